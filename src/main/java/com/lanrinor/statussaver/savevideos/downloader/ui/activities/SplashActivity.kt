/*
 * Runs the launch screen: it checks that the system WebView can load, gathers ad consent, starts
 * SDKs and remote config, then fills a progress bar while a splash interstitial is shown, and
 * opens MainActivity when the ad callback fires. onCreate resets counters, clears the cache and
 * calls checkWebView; that either shows a dialog or queries update info, and every listener leads
 * to proceedAfterConsent and then initApp. The flags consentChecked, appInitialized and
 * progressStarted let each stage run only once, however many callbacks reach it. onPause and
 * onResume pause and resume the animator and the ad timeout while progress is running.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities

import ads.AdCallback
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.di.factory.AppComponent
import app.di.factory.BaseActivity
import app.ads.interstitial.InterstitialAdManager
import network.NetworkHelper
import billing.ProductsPurchaseHelper
import com.bumptech.glide.RequestManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.lanrinor.statussaver.savevideos.downloader.MainActivity
import com.lanrinor.statussaver.savevideos.downloader.R
import com.lanrinor.statussaver.savevideos.downloader.ui.base.BaseApplication
import config.RemoteValues
import dagger.hilt.android.AndroidEntryPoint
import ui.viewbinding.SplashBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.AppUtils
import views.DialogWebViewBinding

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : BaseActivity() {

    var launchPending = false
    /**
     * Set on the first entry to initApp, so the consent callback and the direct canRequestAds path
     * cannot both initialise.
     */
    var appInitialized = false
    /**
     * Set on the first entry to proceedAfterConsent, so only the first update-info listener to
     * arrive continues.
     */
    var consentChecked = false
    var progressStarted = false
    var animationFinished = false
    lateinit var valueAnimator: ValueAnimator

    @Inject
    lateinit var binding: SplashBinding

    @Inject
    lateinit var productsPurchaseHelper: ProductsPurchaseHelper

    @Inject
    lateinit var requestManager: RequestManager

    var animatorStopped = false

    lateinit var networkHelper: NetworkHelper

    /** The injected interstitial manager and this screen's context, under the names used here. */
    val interstitialManager: InterstitialAdManager get() = interstitialNewController
    val activityContext: SplashActivity get() = this

    var injected = false

    /** Injects the screen's fields once; the base's context listener calls it before onCreate. */
    override fun initUi() {
        // initUi may be called more than once; injection and the NetworkHelper lookup happen only
        // the first time.
        if (!injected) {
            injected = true
            val component = generatedComponent() as AppComponent
            component.injectSplashActivity(this)
            // networkHelper comes from the component's provider14 rather than field injection, and
            // must be set before proceedAfterConsent reads it.
            networkHelper = component.appContainer.provider14.get() as NetworkHelper
        }
    }

    lateinit var appUpdateManager: AppUpdateManager
    /**
     * When an install reports DOWNLOADED, this asks the update manager to finish it; onDestroy
     * unregisters it.
     */
    private val updateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) appUpdateManager.completeUpdate()
    }

    /**
     * Launchers are registered while the activity is being constructed, before it starts, as the
     * result API requires; their results are ignored.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /** Opens the WebView's store page (SplashClickListener case 1). */
    @JvmField
    val webViewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Overridden with an empty body, so back presses routed through handleBack do nothing on this
     * screen.
     */
    override fun handleBack() {}

    fun checkWebView(retryOnFailure: Boolean) {
        val pm = packageManager
        // The WebView package has to be installed and usable
        val isWebViewInstalled = try {
            webViewPackage(pm)
            try {
                // getInstance fails when the WebView provider cannot be loaded, so a package that
                // is present but broken also counts as unusable.
                CookieManager.getInstance()
                true
            } catch (_: Exception) { false }
        } catch (_: PackageManager.NameNotFoundException) { false }

        // When the check fails with retryOnFailure true, the check is run again with
        // false. That second run shows the dialog instead of looping.
        if (!isWebViewInstalled) {
            if (retryOnFailure) {
                // The retry is queued on lifecycleScope, so it runs after this call returns and is
                // dropped if the activity is destroyed; onCreate passes false, so that path never
                // reaches it.
                lifecycleScope.launch { checkWebView(false) }
            } else {
                // A second lookup separates a missing package (webViewMissing true) from one that
                // is installed but failed at CookieManager.
                val isPackageInstalled = try {
                    webViewPackage(pm)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                showWebViewDialog(webViewMissing = !isPackageInstalled)
            }
            return
        }
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            // The update info itself is never read; success, cancel and failure all move on to
            // proceedAfterConsent.
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { proceedAfterConsent() }
                .addOnCanceledListener { proceedAfterConsent() }
                .addOnFailureListener { proceedAfterConsent() }
        } catch (_: Exception) {
            // If creating the manager throws, the update check is skipped and startup continues.
            proceedAfterConsent()
        }
    }

    /**
     * The device's WebView provider package, whatever its name; before API 26, which names it, only
     * Google's package is looked up. Throws NameNotFoundException when there is none.
     */
    fun webViewPackage(pm: PackageManager): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WebView.getCurrentWebViewPackage() ?: throw PackageManager.NameNotFoundException()
        } else {
            pm.getPackageInfo("com.google.android.webview", PackageManager.GET_ACTIVITIES)
        }

    fun proceedAfterConsent() {
        if (consentChecked) return
        consentChecked = true

        // Premium users and offline devices skip the consent flow entirely.
        if (pref.isPremium() || !networkHelper.isNetworkAvailable()) {
            initApp()
            return
        }

        // The callback runs initApp once consent is gathered; if ads can already be requested,
        // initApp runs now and appInitialized makes the later callback a no-op.
        consentManager.gatherConsent(this) { initApp() }
        if (consentManager.canRequestAds) {
            initApp()
        }
    }

    fun initApp() {
        if (appInitialized) return
        appInitialized = true

        (BaseApplication.appContext as BaseApplication).initializeSdks(consentManager.canRequestAds)

        try {
            // Remote config errors are swallowed so the splash still moves on.
            AppUtils.initRemoteConfig()
        } catch (_: Exception) {
        }

        // The language native ad is preloaded only while no language has been saved.
        if (!pref.prefs.getBoolean("isLanguageSelected", false)) {
            addSingleNativeRequestConfig.loadNativeAd(
                this,
                RemoteValues.nativeLanguageEnabled,
                getString(R.string.native_language),
                "KEY_NATIVE_LANGUAGE",
                "Language"
            )
        }


        if (!progressStarted) {
            progressStarted = true

            binding.progressBar.let { bar ->
                binding.introView.visibility = View.GONE
                binding.progressLabel.visibility = View.VISIBLE
                bar.visibility = View.VISIBLE
                bar.max = 100

                // The bar climbs from 0 to 100 over 11000 ms, about one step every 110 ms; at 5500
                // ms it reads 50.
                valueAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
                    duration = 11_000
                    addUpdateListener { anim -> bar.progress = (anim.animatedValue as Float).toInt() }
                    start()
                }

                // Navigation depends only on this ad callback, not on the animation ending: it
                // starts MainActivity and finishes the splash.
                interstitialManager.showSplashAd(this, RemoteValues.splashInterEnabled, AdCallback {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                })
            }
        }
    }

    fun showWebViewDialog(webViewMissing: Boolean) {
        try {
            // Building or showing a dialog for a finishing or destroyed activity is skipped.
            if (isFinishing || isDestroyed) return
            val alertDialog = android.app.AlertDialog.Builder(this).create()
            val dialogView = DialogWebViewBinding.inflate(LayoutInflater.from(this))
            val actionButton = dialogView.actionButton as TextView
            alertDialog.setView(dialogView.root as ConstraintLayout)

            if (webViewMissing) {
                (dialogView.messageText as TextView).text = getString(R.string.install_web_view_permission)
            } else {
                (dialogView.messageText as TextView).text = getString(R.string.install_web_view_wifi_connection)
            }
            // In both cases the button opens Wi-Fi settings; only the message and the label
            // differ.
            actionButton.setOnClickListener { settingsLauncher.launch(Intent(Settings.ACTION_WIFI_SETTINGS)) }
            actionButton.text = if (webViewMissing) getString(R.string.remove) else getString(R.string.setup_wifi)

            (dialogView.cancelButton as TextView).setOnClickListener { finish() }
            if (!alertDialog.isShowing) alertDialog.show()
        } catch (_: Exception) {/* ignore */
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "SplashActivity"

        val application = BaseApplication.appContext as BaseApplication
        val pref = application.pref
        // The saved theme is applied before super.onCreate so it takes effect when views are
        // inflated.
        if (pref.prefs.getBoolean("isThemeSet", false)) application.applyTheme()
        super.onCreate(savedInstanceState)

        // binding is already injected, because initUi runs before onCreate.
        setContentView(binding.root)

        AppUtils.logEvent(activityContext, "splash_launch")
        val p = productsPurchaseHelper

        p.initialize()

        val prefs = this.pref

        // reset the ad and rate-us counters
        prefs.saveInt(0, "KEY_INTER_SHORTS")
        prefs.saveInt(0, "KEY_INTER_DOWNLOAD_ITEM")

        with(prefs.prefs.edit()) {
            putInt("clickCounter_rateUs", 0)
            apply()
        }
        prefs.setAppLaunched(true)

        val imageRequest = requestManager.load(R.drawable.logo)
        imageRequest.into(binding.logoImage)


        // The interstitial manager's state flags are cleared before the splash ad is requested.
        with(interstitialManager) {
            isAdShowing = false
            callback = null
            isPaused = false
            isTimerStarted = false
        }

        try {
            val tempDir = cacheDir
            tempDir.let {
                // Cache contents are deleted in an IO coroutine that is not tied to the lifecycle;
                // a null listFiles result is skipped.
                CoroutineScope(Dispatchers.IO).launch { tempDir.listFiles()?.forEach { file -> file.deleteRecursively() } }
            }
        } catch (_: Exception) {
        }

        // With false, a failed WebView check shows the dialog straight away.
        checkWebView(false)
        AppUtils.isAdDisplayed = false

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // appUpdateManager is set only after the WebView check passes, so it is guarded before
            // use.
            if (this::appUpdateManager.isInitialized) appUpdateManager.unregisterListener(updateListener)
        } catch (_: Exception) { }
        interstitialManager.cancelTimeout()
    }

    override fun onPause() {
        // Pausing only matters while progress is running; the ad manager is marked paused and its
        // timeout cancelled so the timer does not fire in the background.
        if (progressStarted && !animationFinished) {
            if (this::valueAnimator.isInitialized && valueAnimator.isRunning) valueAnimator.pause()
            interstitialManager.run { isPaused = true; cancelTimeout() }
        }
        super.onPause()
    }

    override fun onResume() {
        try {
            if (progressStarted && !animationFinished) {
                // The animator resumes only if it was paused, then resumeSplashAd picks the ad
                // flow back up.
                if (!animatorStopped && this::valueAnimator.isInitialized && valueAnimator.isPaused) valueAnimator.resume()
                val manager = interstitialManager
                manager.resumeSplashAd(this, RemoteValues.splashInterEnabled)
            }
        } catch (_: Exception) { }
        super.onResume()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
