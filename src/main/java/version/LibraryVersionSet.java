/*
 * Renders library versions as one space-separated string of name/version tokens. It joins a fixed
 * part, computed once at construction, with whatever the registry holds when describe is called.
 */
package version;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String versionString;
    public final VersionedHolder registry;

    public LibraryVersionSet(Set<LibraryVersion> libraryVersions, VersionedHolder registry) {
        this.versionString = joinVersions(libraryVersions);
        this.registry = registry;
    }

    /**
     * For example, entries (a, 1) and (b, 2) give "a/1 b/2" in the set's iteration order, with a
     * space only between entries; an empty set gives an empty string.
     */
    public static String joinVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder result = new StringBuilder();
        Iterator<LibraryVersion> it = libraryVersions.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = it.next();
            result.append(libraryVersion.libraryName);
            result.append('/');
            result.append(libraryVersion.version);
            if (it.hasNext()) {
                result.append(' ');
            }
        }
        return result.toString();
    }

    public final String describe() {
        String versions = this.versionString;
        VersionedHolder registry = this.registry;
        Set<LibraryVersion> registered = registry.snapshot();
        // The registry is snapshotted again for the join, so its contents are read twice.
        return registered.isEmpty()
                ? versions
                : versions + " " + joinVersions(registry.snapshot());
    }
}
