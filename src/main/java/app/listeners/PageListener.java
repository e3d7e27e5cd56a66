package app.listeners;

/** A tabbed page host whose tab swiping can be switched off (while selecting). */
public interface PageListener {
    void setSwipeEnabled(boolean enabled);
}
