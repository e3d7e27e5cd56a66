/*
 * Holds, as a plain Object, the screen whose permission request is still open.
 */
package permission;

/** The screen that asked for a runtime permission, kept while its request is open. */
public final class PermissionHelper {
    public final Object owner;

    public PermissionHelper(Object owner) {
        this.owner = owner;
    }
}
