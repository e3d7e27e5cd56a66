/*
 * Looks up the ConnectivityManager on each call and leaves the check itself to NetworkChecker.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;

import app.status.NetworkChecker;

/** Connectivity check from a context (the splash screen's); the work is NetworkChecker's. */
public final class NetworkHelper {
    public final Context context;

    public NetworkHelper(Context context) {
        this.context = context;
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service reads as offline, and a fresh NetworkChecker is built on
        // every call.
        return manager != null && new NetworkChecker(manager).isConnected();
    }
}
