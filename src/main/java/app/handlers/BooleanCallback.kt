/*
 * Collects premium-state values for PremiumActivity and closes the screen on true. When the screen
 * came from the splash, it first opens MainActivity with fromSplash set.
 */
package app.handlers

import android.content.Intent
import com.lanrinor.statussaver.savevideos.downloader.MainActivity
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.PremiumActivity

/**
 * The premium screen's reaction to the purchase state: once the user is premium there is nothing
 * left to buy, so the screen closes (to MainActivity when it was opened from the splash).
 */
class BooleanCallback(private val activity: PremiumActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        // false does nothing. Once finish() runs, isFinishing is true, so a repeated true cannot
        // start MainActivity twice.
        if (value && !activity.isFinishing) {
            if (activity.fromSplash) {
                activity.startActivity(Intent(activity, MainActivity::class.java).putExtra("fromSplash", true))
            }
            activity.finish()
        }
    }
}
