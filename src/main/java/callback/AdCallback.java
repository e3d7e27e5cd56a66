/*
 * One-method callback; onComplete covers both the shown case and the failed case.
 */
package callback;

/** Told when an app-open ad has closed or could not be shown, so the app goes on. */
public interface AdCallback {
    void onComplete();
}
