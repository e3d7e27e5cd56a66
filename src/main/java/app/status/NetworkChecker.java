/*
 * Reports whether the device's active network advertises internet capability, using the given
 * ConnectivityManager.
 */
package app.status;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import jvm.Intrinsics;

public class NetworkChecker {
    public final ConnectivityManager connectivityManager;

    public NetworkChecker(ConnectivityManager connectivityManager) {
        // Null is rejected at construction, so isConnected uses the manager without a null check.
        Intrinsics.checkNotNullParameter("connectivityManager", connectivityManager);
        this.connectivityManager = connectivityManager;
    }

    public final boolean isConnected() {
        // No active network, missing capabilities, no internet capability or any exception all
        // give false. Only an active network that has the internet capability gives true.
        try {
            Network network = this.connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    return true;
                }
            }
        } catch (Exception exception) {}
        return false;
    }
}
