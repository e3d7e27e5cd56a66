/*
 * Tracks network connectivity for the base tracker. readState supplies the current value from the
 * system connectivity service, and createIntentFilter limits incoming broadcasts to connectivity
 * changes. Each such broadcast reaches onBroadcast, which passes freshly read state to setState.
 */
package app.constraints

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger
import app.helpers.CacheHelper

/**
 * Network connectivity observation via [ConnectivityManager].
 *
 * Tracks state changes from connectivity broadcasts.
 */
class NetworkConstraintTracker(
    context: Context,
    cacheHelper: CacheHelper?
) : ConstraintTracker<NetworkConnectivityState>(context, cacheHelper) {
    private val connectivityManager: ConnectivityManager =
        this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun readState(): NetworkConnectivityState? {
        return ConnectivityStates.fromManager(connectivityManager)
    }

    override fun createIntentFilter(): IntentFilter? {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun onBroadcast(intent: Intent) {
        // Other actions are ignored. The state is re-read from the manager, not taken from the
        // intent's extras.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger.get().debug(ConnectivityStates.TAG, "Network broadcast received")
            setState(ConnectivityStates.fromManager(connectivityManager))
        }
    }
}
