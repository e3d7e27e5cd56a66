/*
 * One callback carrying whether the home content is now visible.
 */
package listeners;

/** A home page that is told when the home content shows again (MainActivity.showHomeContent). */
public interface PageSelectionListener {
    void setHomeVisible(boolean visible);
}
