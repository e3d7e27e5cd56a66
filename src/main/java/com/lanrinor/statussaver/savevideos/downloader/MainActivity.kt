/*
 * Hosts the app's main screen: a four-page ViewPager2 driven by a custom bottom tab bar, plus
 * storage-access prompts, an exit dialog with a rating bar, the main banner ad and a one-time
 * app-open ad registration. initUi fills the injected fields before onCreate, and onCreate
 * inflates the binding, checks storage access, sets up the banner, colours, mode labels, layout
 * direction, pager and click listeners, then selects the first tab and observes the selection
 * count. selectTab keeps the tab bar, header views and pager page in step, and handleBackPressed
 * uses it to go back home. The lateinit dialog and page fields are only touched after an
 * isInitialized check, and allSelected, currentTab and previousTab are public state shared with
 * the listener classes.
 */
package com.lanrinor.statussaver.savevideos.downloader

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrinor.statussaver.savevideos.downloader.ui.base.BaseApplication
import config.AdSettings
import dagger.hilt.android.AndroidEntryPoint
import dialogs.PermissionSettingsBinding
import g.ResultContract
import i8.StringsKt
import app.ads.interstitial.InterstitialAdManager
import javax.inject.Inject
import app.di.factory.AppComponent
import billing.ProductsPurchaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.PageSelectionListener
import permission.DialogPermissionBinding
import rating.RatingBinding
import app.di.factory.BaseFragment
import selection.FileSelectionListener
import app.status.ShareAdUtils.isPickingFolder
import app.status.ShareAdUtils.logAnalyticsEvent
import app.status.pendingSave
import app.status.ShareAdUtils.selectionCountLiveData
import app.status.ShareAdUtils.statusTreeUri
import app.tabs.DelegatingObserver
import app.tabs.HomeClickListener
import app.tabs.HomePagerAdapter
import app.tabs.PageListenerDispatcher
import app.tabs.PermissionAllowListener
import app.tabs.PermissionClickListener
import app.tabs.PermissionResultCallback
import app.tabs.RatingChangeListener
import app.tabs.WhatsAppToggleListener
import viewbinding.MainBinding

/**
 * Every view is reached through the injected binding, so binding must be set before onCreate calls
 * setContentView; initUi, run earlier, does that through the AppComponent.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity() {

    @Inject lateinit var binding: MainBinding
    @Inject lateinit var interstitialAdManager: InterstitialAdManager

    /**
     * Starts at -1, the same value onCreate posts to selectionCountLiveData before its observer
     * attaches, so it holds -1 until a selection count arrives.
     */
    @JvmField var previousTab = -1
    /**
     * Stays -1 until selectTab first runs at the end of onCreate, then holds the position last
     * passed to selectTab.
     */
    @JvmField var currentTab = -1

    /**
     * Assigned only in showPermissionSettingsDialog, and each call replaces it, so only the most
     * recent settings dialog can be dismissed through it; readers must check isInitialized first,
     * as both permission checks do.
     */
    lateinit var permissionSettingAlertDialog: AlertDialog
    @JvmField var allSelected: Boolean = false
    /**
     * Both colours stay 0 (fully transparent) until onCreate reads them from resources; selectTab
     * uses them, so it must not run before that.
     */
    var activeColor: Int = 0
    var inactiveColor: Int = 0
    /**
     * Nullable, and showHomeContent reaches it with a safe call, so with no page registered that
     * notification is skipped.
     */
    @JvmField var pageListener: PageSelectionListener? = null
    /**
     * lateinit with no assignment in this class; handleBackPressed checks isInitialized before
     * every use, so back presses still work before a page sets it.
     */
    lateinit var fileSelectionListener: BaseFragment
    lateinit var selectionListener: BaseFragment

    /**
     * The launchers hand their results to PermissionResultCallback (READ 0, WRITE 1, tree 2,
     * settings 3), which takes the tree grant as persistable. These are field initializers because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    val folderAccessLauncher = registerForActivityResult(ResultContract(1), PermissionResultCallback(this, 2))
    @JvmField val settingsLauncher = registerForActivityResult(ResultContract(1), PermissionResultCallback(this, 3))
    val writePermissionLauncher = registerForActivityResult(ResultContract(2), PermissionResultCallback(this, 1))
    val readPermissionLauncher = registerForActivityResult(ResultContract(2), PermissionResultCallback(this, 0))

    /** The launchers under the names the dialogs' listeners use. */
    @JvmField val permissionLauncher = readPermissionLauncher
    @JvmField val folderLauncher = writePermissionLauncher
    val documentLauncher get() = folderAccessLauncher

    lateinit var productsPurchaseHelper: ProductsPurchaseHelper

    var injected = false

    /** Injects the screen's fields once; the base's context listener calls it before onCreate. */
    override fun initUi() {
        // The flag makes later calls no-ops, so the instances from the first injection are kept
        // for the activity's lifetime.
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the generated component is not an
            // AppComponent, and nothing here catches it.
            val component = generatedComponent() as AppComponent
            component.injectMainActivity(this)
            productsPurchaseHelper = component.appContainer.productsPurchaseHelperProvider.get() as ProductsPurchaseHelper
        }
    }

    fun binding(): MainBinding = binding

    /** The empty status list's "watch now": WhatsApp (or Business) opens, where statuses are watched. */
    fun openWatchNow(activity: android.app.Activity) = openWhatsApp(activity)

    /**
     * When READ_EXTERNAL_STORAGE is held, any settings dialog still open is dismissed. Otherwise
     * the permission dialog is shown with true, whatever the rationale check returns. Any
     * exception is dropped silently, so a failure shows no dialog.
     */
    fun checkReadStoragePermission() {
        try {
                if (ContextCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                        // lifecycleScope runs this on the main thread and cancels it once the
                        // activity is destroyed, so dismissDialog never runs after destroy.
                        lifecycleScope.launch {
                            if (::permissionSettingAlertDialog.isInitialized) {
                                dismissDialog(permissionSettingAlertDialog)
                            }
                        }
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this@MainActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        showPermissionDialog(true)
                    } else {
                        showPermissionDialog(true)
                    }
                }
        } catch (e: Exception) {
        }
    }
    /**
     * On Android 11 and later, access means a persisted grant on statusTreeUri with both read and
     * write, and lacking it opens the tree-access dialog. Below 11, it chains the write check,
     * then the read check, and shows the settings dialog when a rationale is due or the first-time
     * dialog when none is.
     */
    fun checkStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A persisted grant that is only read or only write does not count, so the dialog
            // still appears; with no grants at all, any() is false.
            val hasAccess = contentResolver.persistedUriPermissions.any { permission ->
                permission.uri == statusTreeUri && permission.isWritePermission && permission.isReadPermission
            }

            if (hasAccess) return // Already granted

            try {
                val builder = AlertDialog.Builder(this)
                val dialogBinding = DialogPermissionBinding.inflate(LayoutInflater.from(getContext()))
               val alertDialog = builder.setView(dialogBinding.root).create()
                alertDialog.setCanceledOnTouchOutside(true)
                alertDialog.setCancelable(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
                    dialogBinding.messageText.text = getString(R.string.grant_access_some_non_native)
                }

                // The two buttons use different constructor orders: cancel passes (dialog,
                // activity, 2) and allow passes (activity, dialog, 3).
                dialogBinding.cancelButton.setOnClickListener(PermissionClickListener(alertDialog, this, 2))
                dialogBinding.allowButton.setOnClickListener(PermissionClickListener(this,alertDialog, 3))

                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.show()
                // The same event name is logged by showPermissionDialog, so this event counts
                // appearances of either dialog.
                logAnalyticsEvent(getContext(), "permission_pop_appear")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else{
            if (ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                // Permission already granted
                lifecycleScope.launch {
                    if (::permissionSettingAlertDialog.isInitialized) {
                        dismissDialog(permissionSettingAlertDialog)
                    }
                }
                // The read check is reached only after write is held, so below Android 11 the read
                // prompt can only follow a granted write permission.
                checkReadStoragePermission()
            } else {
                // Below Android 11, request WRITE_EXTERNAL_STORAGE permission
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this@MainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // Show the dialog again if the user denied the permission before
                    showPermissionSettingsDialog()
                } else {
                    // Show the permission dialog for the first time
                    showPermissionDialog(false)
                }
            }
        }
    }
    /**
     * Back cancels an active file selection first. After that it returns to tab 0 from any other
     * page, and only on page 0 with no selection does it open the exit dialog. For example, page 2
     * with a selection needs three presses: cancel, go home, then exit dialog. Exceptions are
     * dropped, so a failure makes back do nothing.
     */
    override fun handleBackPressed() {
        try {
            if (binding.viewPager.currentItem == 3) {
                if (::fileSelectionListener.isInitialized && fileSelectionListener.isSelectionActive()) {
                    fileSelectionListener.onCancel()
                } else {
                    selectTab(0)
                }

            }
            else {
                if (::fileSelectionListener.isInitialized && fileSelectionListener.isSelectionActive()) {
                    fileSelectionListener.onCancel()
                } else if(binding.viewPager.currentItem == 0) {
                    showExitDialog()
                }
                else{
                    selectTab(0)
                }

            }
        } catch (e: Exception) {
        }
    }
    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when the activity comes back from stopped, not on first start, which
        // is why onCreate calls the same sync itself.
        collectProductsOnResume()
    }
    override fun onResume() {
        super.onResume()
        // The flag defaults to true when never written, so the hint shows until selectTab(1)
        // stores false; checking it on every resume hides the hint after a return to this screen.
        if(getAppPreferences().prefs.getBoolean("isFirstTime", true)){
            binding.firstTimeHint.visibility=View.VISIBLE
        }
        else{
            binding.firstTimeHint.visibility=View.GONE
        }
        // Reset on every resume, so a folder pick that ends by returning here always clears the
        // flag.
        isPickingFolder=false
    }
    /**
     * The mode is read on the calling thread, and the switch is set on Main after a hop through
     * IO. The switch shows checked for the non-business mode. Setting isChecked to the value it
     * already has does not fire the WhatsAppToggleListener attached in onCreate, so a plain resync
     * never toggles the mode.
     */
    private fun  collectProductsOnResume() {
        val isBusinessMode = getAppPreferences().isBusinessMode()
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                binding.appSwitch.isChecked = !isBusinessMode
            }
        }
    }
    fun dismissDialog(alertDialog: AlertDialog) {
        try {
            // Dismissing only while the activity is alive and the dialog is showing avoids
            // dismissing a window that no longer has a live activity; any exception is still
            // dropped.
            if (!isFinishing && !isDestroyed && alertDialog.isShowing) {
                if (!isFinishing && !isDestroyed && alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
            }
        } catch (e: Exception) {
        }
    }
    fun showExitDialog() {
        try {
            // The dim view is made visible before the dialog is built, and this method does not
            // hide it again, including when building throws.
            binding.exitDimView.visibility=View.VISIBLE

            val builder = AlertDialog.Builder(getContext())
            val dialogBinding = RatingBinding.inflate(LayoutInflater.from(getContext()))
            val ratingBar = dialogBinding.ratingBar
            val alertDialog = builder.create()
            alertDialog.setView(dialogBinding.cardRoot)
            // Not cancelable, so back or an outside tap cannot close it; it closes only through
            // its buttons (codes 0 and 1) or the rating listener, which all get the dialog.
            alertDialog.setCancelable(false)

            val isRated = getAppPreferences().isRated()
            // Once the user has rated, the bar is hidden and no rating listener is attached.
            if (isRated) {
                ratingBar.visibility = View.GONE
            }
            else{
                ratingBar.onRatingBarChangeListener =RatingChangeListener(this,alertDialog, dialogBinding)
            }

            dialogBinding.okButton.setOnClickListener(PermissionClickListener(this,alertDialog,0))
            dialogBinding.cancelButton.setOnClickListener(PermissionClickListener(this,alertDialog,1))

            if(alertDialog.window!=null){
                alertDialog.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
            }
            alertDialog.show()

        }catch (exception : Exception){
            // The wrapping Exception carries only the message, so the stack trace Crashlytics
            // records is this line's, not the failure's.
            FirebaseCrashlytics.getInstance().recordException(Exception("dialogExit tvOk  exception main activity : \n ${exception.message}"))
        }

    }

    fun showPermissionSettingsDialog() {
        try {
           val builder = AlertDialog.Builder(this)
            val dialogBinding = PermissionSettingsBinding.inflate(LayoutInflater.from(getContext()))
            val allowButton = dialogBinding.allowButton

            // Replaces the stored field, which the two permission checks later dismiss once access
            // is granted.
            permissionSettingAlertDialog = builder.create()
            permissionSettingAlertDialog.setCanceledOnTouchOutside(true)
            permissionSettingAlertDialog.setCancelable(true)
            permissionSettingAlertDialog.setView(dialogBinding.cardRoot)
            dialogBinding.titleText.text = getString(R.string.permission_required)
            dialogBinding.messageText.text = getString(R.string.storage_permission_message)
            allowButton.text = getString(R.string.allow_always)
            // Both buttons go through HomeClickListener with codes 4 and 5 and get only the
            // activity, not this dialog.
            dialogBinding.closeButton.setOnClickListener(HomeClickListener(this,4))
            allowButton.setOnClickListener(HomeClickListener(this,5))
            permissionSettingAlertDialog.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            permissionSettingAlertDialog.show()
        } catch (e: Exception) {
        }
    }
    /**
     * isAndroidSixMin goes straight to PermissionAllowListener: the read check passes true and the
     * pre-Android-11 write path passes false. Unlike the settings dialog, this one is not kept in
     * a field, so only its buttons or the user can close it.
     */
    fun showPermissionDialog( isAndroidSixMin: Boolean) {
        try {
            val builder = AlertDialog.Builder(this)
            val dialogBinding = DialogPermissionBinding.inflate(layoutInflater)
            val allowButton = dialogBinding.allowButton
            builder.setView(dialogBinding.root)
            val alertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(true)
            alertDialog.setCancelable(true)

            dialogBinding.cancelButton.setOnClickListener(PermissionClickListener(alertDialog,this,4))
            allowButton.setOnClickListener(PermissionAllowListener(this,isAndroidSixMin,alertDialog))

            alertDialog.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT))

            alertDialog.show()

            logAnalyticsEvent(getContext(), "permission_pop_appear")

        } catch (e: java.lang.Exception) {
        }
    }
    /**
     * allSelected and the select-all button's icon are kept in step.
     */
    fun clearAllSelected() {
        allSelected = false
        binding.selectAllButton.setImageResource(R.drawable.moon_24)
    }
    fun markAllSelected() {
        allSelected = true
        binding.selectAllButton.setImageResource(R.drawable.ic_daylight)
    }


/**
 * Sets currentTab first, then colours the chosen tab's icon and label with activeColor and all
 * others with inactiveColor, and shows only the chosen tab's indicator. Last, it moves the pager.
 * Tab 1 leaves contentLayout, appLogo, toolbar, menu button and ad container as the previous tab
 * left them. A position outside 0..3 matches no branch and only moves the pager.
 */
fun selectTab(position: Int) {
    currentTab = position
    // SRC_IN keeps each icon's shape from its alpha and replaces its colour with the filter
    // colour.
    val mode = PorterDuff.Mode.SRC_IN

    when (currentTab) {
        0 -> {
            binding.contentLayout.visibility = View.VISIBLE
            binding.homeTabIndicator.visibility = View.VISIBLE
            binding.homeTabIcon.setColorFilter(activeColor, mode)
            binding.homeTabLabel.setTextColor(activeColor)
            binding.secondTabIcon.setColorFilter(inactiveColor, mode)
            binding.secondTabLabel.setTextColor(inactiveColor)
            binding.thirdTabIcon.setColorFilter(inactiveColor, mode)
            binding.fourthTabIcon.setColorFilter(inactiveColor, mode)
            binding.fourthTabLabel.setTextColor(inactiveColor)
            binding.fourthTabIndicator.visibility = View.GONE
            binding.thirdTabLabel.setTextColor(inactiveColor)
            binding.secondTabIndicator.visibility = View.GONE
            binding.appLogo.visibility = View.VISIBLE
            binding.thirdTabIndicator.visibility = View.GONE
            binding.logoImage.setImageResource(R.drawable.home)
            binding.toolbarView.visibility = View.VISIBLE
            binding.menuButton.visibility = View.VISIBLE
            // The ad container is only ever hidden here, never shown, so after a purchase it stays
            // gone on every tab.
            if (getAppPreferences().isPurchased()) {
                binding.adContainer.visibility = View.GONE
            }
        }
        1 -> {
            lifecycleScope.launch {
                binding.firstTimeHint.visibility = View.GONE
            }
            // Storing false here is what stops onResume from showing the first-time hint again.
            val editor = getAppPreferences().prefs.edit()
            editor.putBoolean("isFirstTime", false)
            editor.apply()
            binding.fourthTabIcon.setColorFilter(inactiveColor, mode)
            binding.fourthTabLabel.setTextColor(inactiveColor)
            binding.fourthTabIndicator.visibility = View.GONE
            binding.secondTabIcon.setColorFilter(activeColor, mode)
            binding.secondTabLabel.setTextColor(activeColor)
            binding.homeTabIcon.setColorFilter(inactiveColor, mode)
            binding.homeTabLabel.setTextColor(inactiveColor)
            binding.thirdTabIcon.setColorFilter(inactiveColor, mode)
            binding.thirdTabLabel.setTextColor(inactiveColor)
            binding.firstTimeHint.visibility = View.GONE
            binding.thirdTabIndicator.visibility = View.GONE
            binding.homeTabIndicator.visibility = View.GONE
            binding.secondTabIndicator.visibility = View.VISIBLE
        }
        2 -> {
            binding.contentLayout.visibility = View.VISIBLE
            binding.secondTabIcon.setColorFilter(inactiveColor, mode)
            binding.secondTabLabel.setTextColor(inactiveColor)
            binding.homeTabIcon.setColorFilter(inactiveColor, mode)
            binding.homeTabLabel.setTextColor(inactiveColor)
            binding.thirdTabIcon.setColorFilter(activeColor, mode)
            binding.thirdTabLabel.setTextColor(activeColor)
            binding.logoImage.setImageResource(R.drawable.home_24_copy_2)
            binding.fourthTabIcon.setColorFilter(inactiveColor, mode)
            binding.fourthTabLabel.setTextColor(inactiveColor)
            binding.fourthTabIndicator.visibility = View.GONE
            binding.thirdTabIndicator.visibility = View.VISIBLE
            binding.homeTabIndicator.visibility = View.GONE
            binding.secondTabIndicator.visibility = View.GONE
            binding.fourthTabIndicator.visibility = View.GONE
            binding.appLogo.visibility = View.VISIBLE
            binding.toolbarView.visibility = View.VISIBLE
            binding.menuButton.visibility = View.VISIBLE
            if (getAppPreferences().isPurchased()) {
                binding.adContainer.visibility = View.GONE
            }
        }
        3 -> {
            binding.contentLayout.visibility = View.VISIBLE
            binding.secondTabIcon.setColorFilter(inactiveColor, mode)
            binding.secondTabLabel.setTextColor(inactiveColor)
            binding.homeTabIcon.setColorFilter(inactiveColor, mode)
            binding.homeTabLabel.setTextColor(inactiveColor)
            binding.thirdTabIcon.setColorFilter(inactiveColor, mode)
            binding.thirdTabLabel.setTextColor(inactiveColor)
            binding.fourthTabIcon.setColorFilter(activeColor, mode)
            binding.fourthTabLabel.setTextColor(activeColor)
            binding.fourthTabIndicator.visibility = View.VISIBLE
            binding.fourthTabIndicator.visibility = View.VISIBLE
            binding.thirdTabIndicator.visibility = View.GONE
            binding.homeTabIndicator.visibility = View.GONE
            binding.secondTabIndicator.visibility = View.GONE
            binding.appLogo.visibility = View.VISIBLE
            binding.toolbarView.visibility = View.VISIBLE
            binding.menuButton.visibility = View.VISIBLE
            if (getAppPreferences().isPurchased()) {
                binding.adContainer.visibility = View.GONE
            }
        }
    }

    // smoothScroll is false, so the page jumps without animation. Swipes are disabled in onCreate,
    // so page changes come from calls such as this one, and the registered PageListenerDispatcher
    // is notified.
    binding.viewPager.setCurrentItem(position, false)
}

fun showHomeContent() {
    // Going back to the home content always leaves the all-selected state off.
    clearAllSelected()
    // Hides the overlay and restores the content and navigation layouts, then tells the registered
    // page listener that home is visible.
    binding.overlayLayout.visibility=View.GONE
    binding.contentLayout.visibility=View.VISIBLE
    binding.navigationLayout.visibility=View.VISIBLE
    pageListener?.setHomeVisible(true)
}
override fun onCreate(savedInstanceState: Bundle?) {
    // super.onCreate must come first because the base runs initUi before onCreate, which injects
    // binding, and setContentView needs it.
    super.onCreate(savedInstanceState)

    setContentView(binding.root)
    // Written on every create, not only the first launch, so the flag reads false from the first
    // time this screen opens.
    val editor = getAppPreferences().prefs.edit()
    editor.putBoolean("isFirstTimeLaunch", false)
    editor.apply()
    pendingSave=false
    try {
        (getContext() as MainActivity).checkStorageAccess()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    // Banner ad setup handled by the base activity
    showBanner = AdSettings.mainBannerEnabled
    bannerContainer = binding.adContainer
    bannerAdUnitId = getString(R.string.banner_main)
    bannerRequested = true
    loadBanner()
    selectionCountLiveData.k(-1)
    val app = BaseApplication.appContext
    val baseApp =(app as BaseApplication)
    // isAppOpenRegistered lives on the application object, so a recreated activity does not add a
    // second lifecycle observer for the same app-open manager.
    if (AdSettings.appOpenEnabled && !baseApp.isAppOpenRegistered) {
        baseApp.isAppOpenRegistered=true
        val appOpenManager = baseApp.appOpenManager
        appOpenManager.appClass = baseApp
        try {
            ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }
    binding.consentButton.setOnClickListener(HomeClickListener(this, 6))

    binding.apply {
    // Loaded here, before selectTab(INITIAL_TAB) near the end of onCreate, which depends on them.
    inactiveColor = ContextCompat.getColor(getContext(), R.color.inactiveColor)
    activeColor = ContextCompat.getColor(getContext(), R.color.activeColor)

    // ImageView.setColorFilter(int) uses SRC_ATOP; selectTab later sets the same icon again with
    // SRC_IN.
    homeTabIcon.setColorFilter(activeColor)
    homeTabLabel.setTextColor(activeColor)

    // The label for the current mode gets button_background and activeColor, and the other label
    // gets no background (resource 0) and white text; the logo drawable also differs by mode.
    if (getAppPreferences().isBusinessMode()) {
        binding.appLogo.setImageResource(R.drawable.back)
            val colorWhite = ContextCompat.getColor(getContext(), R.color.whiteColor)
        binding.whatsAppLabel.setBackgroundResource(0)
        binding.whatsAppLabel.setTextColor(colorWhite)
            val colorAccent = ContextCompat.getColor(getContext(), R.color.activeColor)
        binding.businessLabel.setBackgroundResource(R.drawable.button_background)
        binding.businessLabel.setTextColor(colorAccent)
    } else {
        binding.appLogo.setImageResource(R.drawable.back_light)
        val colorAccent = ContextCompat.getColor(getContext(), R.color.activeColor)
        binding.whatsAppLabel.setBackgroundResource(R.drawable.button_background)
        binding.whatsAppLabel.setTextColor(colorAccent)
            val colorWhite = ContextCompat.getColor(getContext(), R.color.whiteColor)
        binding.businessLabel.setBackgroundResource(0)
        binding.businessLabel.setTextColor(colorWhite)
    }
    // Right-to-left layout for Urdu, Arabic and Hebrew
    val languageCode = (androidx.datastore.preferences.protobuf.ViewBindings.m()[getAppPreferences().prefs.getInt("KEY_SELECTED_LANGUAGE", 0)] as app.model.AppLanguageModel).titleAbr
    // contains matches a substring, not the whole code, and ignoreCase is false, so "AR" would not
    // match but any code containing "ar" would.
    if (StringsKt.contains(languageCode, "ur", false)
        || StringsKt.contains(languageCode, "ar", false)
        || StringsKt.contains(languageCode, "iw", false)) {
        // Only these three views are flipped; the tab bar keeps its own direction.
        binding.headerLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
        binding.menuButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
        binding.contentLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else {
        binding.headerLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.menuButton.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.contentLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

        binding.appSwitch.apply {
            // isChecked is set before the listener is attached, so this first assignment cannot
            // fire a mode switch.
            isChecked = !getAppPreferences().isBusinessMode()
            setOnCheckedChangeListener(WhatsAppToggleListener(
                this@MainActivity,
                binding
            ))
        }

    viewPager.apply {
        // Swipes are off, so the tab bar and selectTab are the way pages change from this screen.
        isUserInputEnabled = false
        adapter = HomePagerAdapter(supportFragmentManager, lifecycle, 0)
        registerOnPageChangeCallback(PageListenerDispatcher(0, this@MainActivity))
    }

    // Hides the banner container at start for purchasers; selectTab repeats this on tabs 0, 2 and
    // 3.
    lifecycleScope.launch {
        if (getAppPreferences().isPurchased()) {
            binding.adContainer.visibility = View.GONE
        }
    }

        binding.apply {
            // All these controls share HomeClickListener, told apart only by the integer code; the
            // four tab buttons use 9, 11, 12 and 10 in home-to-fourth order.
            navHome.setOnClickListener(HomeClickListener(this@MainActivity, 9))
            navSecond.setOnClickListener(HomeClickListener(this@MainActivity, 11))
            navThird.setOnClickListener(HomeClickListener(this@MainActivity, 12))
            navFourth.setOnClickListener(HomeClickListener(this@MainActivity, 10))
            actionButton.setOnClickListener(HomeClickListener(this@MainActivity, 13))
            menuButton.setOnClickListener(HomeClickListener(this@MainActivity, 0))
            shareButton.setOnClickListener(HomeClickListener(this@MainActivity, 1))
            selectAllButton.setOnClickListener(HomeClickListener(this@MainActivity, 2))
            moreButton.setOnClickListener(HomeClickListener(this@MainActivity, 3))
            logoImage.setOnClickListener(HomeClickListener(this@MainActivity, 7))
            appLogo.setOnClickListener(HomeClickListener(this@MainActivity, 8))
        }

    // Runs after the colours are loaded and the adapter is set, so both the tab bar colours and
    // setCurrentItem have what they need.
    selectTab(INITIAL_TAB)
        // The selection count (-1 while nothing is being selected) is what the header's share and
        // delete read as previousTab.
        selectionCountLiveData.observe(this@MainActivity, DelegatingObserver({
            previousTab = it as Int
            Log.d("refreshLiveData", "observing home in activity")
        }, 0))

    // Resyncs the switch after the listener is attached; since the value normally matches, this
    // does not fire a toggle.
    collectProductsOnResume()

    }
}

    companion object {
        /**
         * Page 0 is home: handleBackPressed opens the exit dialog only there and returns to it
         * from every other page.
         */
        const val INITIAL_TAB = 0
    }

}

/** The registered page's selection state: only a page that selects files (FileSelectionListener) has one. */
private fun BaseFragment.isSelectionActive(): Boolean = (this as? FileSelectionListener)?.isActive() ?: false

/**
 * Does nothing for a fragment that is not a FileSelectionListener, matching isSelectionActive's
 * false for such pages, so handleBackPressed calls it only when a selection is really active.
 */
private fun BaseFragment.onCancel() {
    (this as? FileSelectionListener)?.onCancel()
}
