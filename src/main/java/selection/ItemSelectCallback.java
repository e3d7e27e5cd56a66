/*
 * Keeps the language screen as a plain Object for reporting picks.
 */
package selection;

/** Tells the language screen (owner) which language row was picked. */
public final class ItemSelectCallback {
    public final Object owner;

    public ItemSelectCallback(Object owner) {
        this.owner = owner;
    }
}
