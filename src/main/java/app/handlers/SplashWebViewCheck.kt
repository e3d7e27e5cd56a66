/*
 * After a one-second delay, probes for the WebView package and moves on from the splash screen
 * with the result.
 */
package app.handlers

import android.content.pm.PackageManager
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity
import kotlinx.coroutines.delay

internal suspend fun checkSplashWebView(activity: SplashActivity) {
    delay(1000)
    val installed = try {
        activity.webViewPackage(activity.packageManager)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
    // Passes whether the WebView package is missing
    activity.proceedFromSplash(!installed)
}
