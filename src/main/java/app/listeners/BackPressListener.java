/*
 * Lets a host ask a page whether it handled back; false leaves back to the host.
 */
package app.listeners;

/** Back press: true when the fragment consumed it. */
public interface BackPressListener {
    boolean onBackPressed();
}
