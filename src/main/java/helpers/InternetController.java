/*
 * Subclasses network.InternetController without adding anything, passing the ConnectivityManager
 * straight to its constructor.
 */
package helpers;

import android.net.ConnectivityManager;

/** Another name of app.status.NetworkChecker (one class in one chain). */
public class InternetController extends network.InternetController {
    public InternetController(ConnectivityManager connectivityManager) {
        super(connectivityManager);
    }
}
