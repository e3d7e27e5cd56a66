/*
 * Maps the generic home-visibility callback onto tab swiping by passing the flag straight through:
 * visible content turns swiping on and hidden content turns it off.
 */
package app.listeners;

/**
 * A tabbed page host whose tab swiping can be switched off (while selecting). MainActivity tells
 * it through PageSelectionListener.setHomeVisible when the home content shows again.
 */
public interface PageListener extends listeners.PageSelectionListener {
    void setSwipeEnabled(boolean enabled);

    @Override
    default void setHomeVisible(boolean visible) {
        setSwipeEnabled(visible);
    }
}
