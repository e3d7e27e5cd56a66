/*
 * A single-method callback; implementations run their follow-up work in onFinished.
 */
package listeners;

/** Told when a dialog ad has finished (closed or failed to show). */
public interface CompletionListener {

    void onFinished();
}
