/*
 * Wraps a set of names and answers membership by the set's contains; the given set is kept, not
 * copied.
 */
package keys;

import java.util.Set;

/**
 * The class names of the ViewModels the container makes.
 */
public class KeySet {
    public final Set<String> keys;

    public KeySet(Set<String> keys) {
        this.keys = keys;
    }

    public final boolean contains(String name) {
        return keys.contains(name);
    }
}
