/*
 * Adds nothing to NetworkChecker; it only passes the ConnectivityManager up.
 */
package app.status;

import android.net.ConnectivityManager;

/** Another name of app.status.NetworkChecker (one class in one chain). */
public class InternetController extends NetworkChecker {
    public InternetController(ConnectivityManager connectivityManager) {
        super(connectivityManager);
    }
}
