/*
 * Adds nothing to app.status.InternetController; the ConnectivityManager goes straight to its
 * constructor.
 */
package network;

import android.net.ConnectivityManager;

/** Another name of app.status.NetworkChecker (one class in one chain). */
public class InternetController extends app.status.InternetController {
    public InternetController(ConnectivityManager connectivityManager) {
        super(connectivityManager);
    }
}
