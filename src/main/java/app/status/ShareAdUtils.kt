/*
 * Holds app-wide state and helpers: mutable flags and LiveData switches, fixed folder paths and
 * URIs, and a shared media list. Its functions bind a native ad into one of five layouts, share a
 * status or video by intent, log analytics and debug events, show toasts and hide the keyboard.
 * Most helpers catch their own exceptions and either drop them or turn them into a toast, a stack
 * trace or a crash report. The members after the alias comment are second names for the ones
 * above: the vals copy values at object init, and the LiveData aliases are the same objects.
 */
package app.status

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.AppMutableLiveData
import app.adlog.AdLogger
import app.admedia.AdMediaContent
import app.crash.CrashReporter
import app.model.StatusMediaItem
import app.prefs.AppPreferences
import app.toast.ToastFactory
import app.ui.HostActivity
import com.lanrinor.statussaver.savevideos.downloader.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.sb
import com.google.android.gms.internal.measurement.d0_2
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File

/**
 * As a Kotlin object it has a single instance, and its properties are initialized top to bottom on
 * first access. Each alias near the end must therefore stay below the member it copies, or it
 * would capture null.
 */
object ShareAdUtils {

    /**
     * Global flag with no synchronization; no code in this object reads or writes it.
     */
    @JvmField
    var isPickingFolder: Boolean = false

    /**
     * Parsed with Color.parseColor to tint the ad call-to-action. A string it rejects throws
     * IllegalArgumentException, which modes 1 to 4 of inflateNativeAd catch, keeping the layout's
     * own tint.
     */
    @JvmField
    var accentColor: String = "#008169"

    /**
     * Holds no value until someone posts one. businessMode and useSecondaryFolder below are this
     * same object, so observers of any of the three see the same updates.
     */
    @JvmField
    val businessModeLiveData = AppMutableLiveData<Boolean>()
    /**
     * Typed Any, so observers must check or cast whatever payload is posted.
     */
    @JvmField
    val adFailLiveData = AppMutableLiveData<Any>()

    const val layoutModeList = 1
    const val layoutModeGrid = 2

    @JvmField
    var isSharing = false

    /**
     * Each of whatsAppMediaUri, businessMediaUri, savedStatusesUri and savedBStatusesUri is this
     * tree URI followed by a /document/ segment, whose document id is an encoded path inside it.
     */
    @JvmField
    val statusTreeUri: Uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")

    /**
     * Plain file URI whose last path segment matches whatsAppFolderSuffix; the business one after
     * it matches businessFolderSuffix in the same way.
     */
    @JvmField
    val whatsAppStatusesUri: Uri = Uri.parse("file:///storage/emulated/0/Android/media/com.lanrinor.statussaver.savevideos.downloader/Whatsapp Statuses/")

    @JvmField
    val businessStatusesUri: Uri = Uri.parse("file:///storage/emulated/0/Android/media/com.lanrinor.statussaver.savevideos.downloader/BWhatsapp Statuses/")

    /**
     * Uri.parse does not check its input, so a mistyped string here would only fail where the URI
     * is opened.
     */
    @JvmField
    val whatsAppMediaUri: Uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")

    @JvmField
    val businessMediaUri: Uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses")

    @JvmField
    val savedStatusesUri: Uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.lanrinor.statussaver.savevideos.downloader%2FWhatsapp Statuses")

    @JvmField
    val savedBStatusesUri: Uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.lanrinor.statussaver.savevideos.downloader%2FBWhatsapp Statuses")

    @JvmField
    val dateFormat: String = "dd/MM/yyyy"
    /**
     * hh is the 12-hour clock, so the a marker is needed to tell morning from evening.
     */
    @JvmField
    val timeFormat: String = "hh:mm a"

    /**
     * Starts and ends with a slash, so it can sit between a root path and a file name without
     * extra separators.
     */
    @JvmField
    val whatsAppFolderSuffix: String = "/Whatsapp Statuses/"

    @JvmField
    val businessFolderSuffix: String = "/BWhatsapp Statuses/"

    /**
     * Unlike the two suffixes above it has no trailing slash, so a caller appending a file name
     * must add its own separator.
     */
    @JvmField
    val statusesFolderSuffix: String = "/Statuses"

    /**
     * Plain ArrayList shared by every caller. It is not synchronized, so reads and writes from
     * different threads need outside coordination.
     */
    @JvmField
    val mediaList = ArrayList<StatusMediaItem>()

    /**
     * Holds no value until the first post, so an observer sees nothing before then.
     */
    @JvmField
    val selectionCountLiveData = AppMutableLiveData<Int>()

    @JvmField
    val basePackageName: String = "com.example.statussaver.savevideos"

    /**
     * Null until a caller stores a list; its elements are Any?, so readers cast each one.
     */
    @JvmField
    var cachedTrendItems: ArrayList<Any?>? = null


    /**
     * Modes 1 to 5 each inflate their own layout resource and bind the ad into it. Modes 2 and 3
     * share one binding branch because both are looked up through native_ad_view with the same
     * child ids. The bound view then replaces whatever adFrame held.
     */
    @JvmStatic
    fun inflateNativeAd(hostActivity: HostActivity, adFrame: LinearLayout, mode: Int, nativeAd: sb) {
        // Read once up front and used by modes 2 to 5; mode 1 never binds an icon view.
        val icon = nativeAd.c
        // Inflated with a null root, so the view has no parent. A mode outside 1 to 5 yields null,
        // and every binding branch below is skipped.
        val nativeAdView: NativeAdView? = when (mode) {
            1 -> {
                LayoutInflater.from(hostActivity).inflate(R.layout.small_ad_view, null) as NativeAdView
            }
            2 -> {
                LayoutInflater.from(hostActivity).inflate(R.layout.medium_top_ad_view, null) as NativeAdView
            }
            3 -> {
                LayoutInflater.from(hostActivity).inflate(R.layout.medium_small_ad_view, null) as NativeAdView
            }
            4 -> {
                LayoutInflater.from(hostActivity).inflate(R.layout.medium_left_ad_view, null) as NativeAdView
            }
            5 -> {
                LayoutInflater.from(hostActivity).inflate(R.layout.larg_ad_view, null) as NativeAdView
            }
            else -> null
        }

        if (nativeAdView != null) {
            try {
                val parent = nativeAdView.parent
                if (parent != null) {
                    (parent as ViewGroup).removeAllViews()
                }
            } catch (e: Exception) {
            }

            when (mode) {
                1 -> {
                    // Each branch finds its NativeAdView by id inside the inflated root. The !!
                    // throws NullPointerException, not caught here, if the layout lacks that id.
                    val adView = nativeAdView.findViewById<NativeAdView>(R.id.ad_view)!!

                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)!!
                    adView.callToActionView = callToActionView

                    try {
                        // The tint failure is caught, so a bad accentColor leaves the rest of the
                        // binding running.
                        callToActionView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(accentColor))
                    } catch (e: Exception) {
                    }

                    (adView.headlineView!! as TextView).text = nativeAd.b()

                    val mediaView = adView.findViewById<MediaView>(R.id.media_view)!!
                    adView.mediaView = mediaView
                    // When an ImageView child is added to the MediaView, it is given full width
                    // and wrap-content height. With adjustViewBounds and FIT_CENTER, its height
                    // then follows the image's aspect ratio.
                    mediaView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                        override fun onChildViewAdded(parent: View?, child: View?) {
                            if (child is ImageView) {
                                child.adjustViewBounds = true
                                child.scaleType = ImageView.ScaleType.FIT_CENTER
                                child.layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                        }

                        override fun onChildViewRemoved(parent: View?, child: View?) {}
                    })

                    // This pattern repeats for each asset here and below: a null source hides the
                    // view, and a value shows it and sets its text.
                    if (nativeAd.a() == null) {
                        if (adView.bodyView != null) adView.bodyView!!.visibility = View.GONE
                    } else {
                        if (adView.bodyView != null) adView.bodyView!!.visibility = View.VISIBLE
                        (adView.bodyView!! as TextView).text = nativeAd.a()
                    }

                    // In this mode the call-to-action is only hidden on null; with a value it
                    // keeps whatever visibility the layout gave it.
                    if (nativeAd.f() == null) {
                        if (adView.callToActionView != null) adView.callToActionView!!.visibility =
                            View.GONE
                    } else {
                        (adView.callToActionView!! as Button).text = nativeAd.f()
                    }

                    // Runs after every asset view of this branch has been assigned on adView.
                    adView.setNativeAd(nativeAd)
                }
                2, 3 -> {
                    val adView = nativeAdView.findViewById<NativeAdView>(R.id.native_ad_view)!!

                    val mediaView = adView.findViewById<MediaView>(R.id.media_view)!!
                    adView.mediaView = mediaView

                    mediaView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                        override fun onChildViewAdded(parent: View?, child: View?) {
                            if (child is ImageView) {
                                child.adjustViewBounds = true
                                child.scaleType = ImageView.ScaleType.FIT_CENTER
                                child.layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                        }

                        override fun onChildViewRemoved(parent: View?, child: View?) {}
                    })

                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.iconView = adView.findViewById(R.id.adicon)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)!!
                    adView.callToActionView = callToActionView


                    try {
                        callToActionView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(accentColor))
                    } catch (e: Exception) {
                    }

                    // With no icon the icon view is hidden; otherwise the drawable is set before
                    // the view is made visible.
                    if (icon == null) {
                        if (adView.iconView != null) {
                            adView.iconView!!.visibility = View.GONE
                        }
                    } else {
                        (adView.iconView!! as ImageView).setImageDrawable(icon!!.F as Drawable?)
                        if (adView.iconView != null) {
                            adView.iconView!!.visibility = View.VISIBLE
                        }
                    }

                    if (nativeAd.a() == null) {
                        if (adView.bodyView != null) adView.bodyView!!.visibility = View.GONE
                    } else {
                        if (adView.bodyView != null) adView.bodyView!!.visibility = View.VISIBLE
                        (adView.bodyView!! as TextView).setText(nativeAd.a())
                    }

                    if (nativeAd.b() == null) {
                        if (adView.headlineView != null) adView.headlineView!!.visibility = View.GONE
                    } else {
                        if (adView.headlineView != null) adView.headlineView!!.visibility = View.VISIBLE
                        (adView.headlineView!! as TextView).setText(nativeAd.b())
                    }

                    if (nativeAd.f() == null) {
                        if (adView.callToActionView != null) adView.callToActionView!!.visibility =
                            View.GONE
                    } else {
                        if (adView.callToActionView != null) adView.callToActionView!!.visibility =
                            View.VISIBLE
                        (adView.callToActionView!! as Button).setText(nativeAd.f())
                    }

                    adView.setNativeAd(nativeAd)
                }
                // This layout binds no MediaView, so only headline, body, call to action and icon
                // are filled.
                4 -> {
                    val adView = nativeAdView.findViewById<NativeAdView>(R.id.ad_view_left)!!
                    val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)!!

                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    adView.callToActionView = callToActionView
                    adView.iconView = adView.findViewById(R.id.adicon)

                    try {
                        callToActionView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(accentColor))
                    } catch (e: Exception) {
                    }

                    if (nativeAd.b() == null) {
                        if (adView.headlineView != null) {
                            adView.headlineView!!.visibility = View.GONE
                        }
                    } else {


                        if (adView.headlineView != null) {
                            adView.headlineView!!.visibility = View.VISIBLE
                        }

                        (adView.headlineView!! as TextView).text = nativeAd.b()
                    }

                    if (nativeAd.a() == null) {
                        if (adView.bodyView != null) adView.bodyView!!.visibility = View.GONE
                    } else {
                        if (adView.bodyView != null) adView.bodyView!!.visibility = View.VISIBLE
                        (adView.bodyView!! as TextView).text = nativeAd.a()
                    }

                    if (nativeAd.f() == null) {
                        if (adView.callToActionView != null) adView.callToActionView!!.visibility =
                            View.GONE
                    } else {
                        if (adView.callToActionView != null) adView.callToActionView!!.visibility =
                            View.VISIBLE
                        (adView.callToActionView!! as Button).text = nativeAd.f()
                    }

                    if (icon == null) {
                        if (adView.iconView != null) {
                            adView.iconView!!.visibility = View.GONE
                        }
                    } else {
                        (adView.iconView!! as ImageView).setImageDrawable(icon!!.F as Drawable?)
                        if (adView.iconView != null) {
                            adView.iconView!!.visibility = View.VISIBLE
                        }
                    }

                    adView.setNativeAd(nativeAd)
                }
                5 -> {

                    val adView = nativeAdView.findViewById<NativeAdView>(R.id.native_ad_view)!!

                    val mediaView = adView.findViewById<MediaView>(R.id.media_view)!!
                    adView.mediaView = mediaView

                    // Show the media views only when the ad carries media content
                    val attachedMediaView = adView.mediaView
                    if (attachedMediaView != null) {
                        // Any RemoteException from nativeAd.a is logged through AdLogger and
                        // treated like an ad without media content, so the media view is hidden.
                        val mediaContent: AdMediaContent? = try {
                            val delegate = nativeAd.a
                            if (delegate.g() != null) {
                                AdMediaContent(delegate.g())
                            } else {
                                null
                            }
                        } catch (e: RemoteException) {
                            AdLogger.logError("", e)
                            null
                        }
                        if (mediaContent == null) {
                            mediaView.visibility = View.GONE
                            attachedMediaView.visibility = View.GONE
                        } else {
                            mediaView.visibility = View.VISIBLE
                            attachedMediaView.visibility = View.VISIBLE
                        }
                    }

                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)!!
                    adView.callToActionView = callToActionView
                    adView.iconView = adView.findViewById(R.id.adicon)

                    if (nativeAd.b() == null) {
                        if (adView.headlineView != null) {
                            adView.headlineView!!.visibility = View.GONE
                        }
                    } else {
                        if (adView.headlineView != null) {
                            adView.headlineView!!.visibility = View.VISIBLE

                            (adView.headlineView!! as TextView).text = nativeAd.b()

                            // In this mode the tint is applied only inside the headline branch, so
                            // an ad without a headline keeps the layout's tint.
                            callToActionView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(accentColor))
                        }
                    }

                    if (nativeAd.f() == null) {
                        if (adView.callToActionView != null) {
                            adView.callToActionView!!.visibility = View.GONE
                        }
                    } else {
                        if (adView.callToActionView != null) {
                            adView.callToActionView!!.visibility = View.VISIBLE

                            (adView.callToActionView!! as Button).setText(nativeAd.f())
                        }
                    }

                    if (nativeAd.a() == null) {
                        if (adView.bodyView != null) adView.bodyView!!.visibility = View.GONE
                    } else {
                        if (adView.bodyView != null) {
                            adView.bodyView!!.visibility = View.VISIBLE

                            (adView.bodyView!! as TextView).setText(nativeAd.a())
                        }
                    }

                    // Here the iconView null check wraps both cases, so a layout without an icon
                    // view skips icon binding entirely.
                    if (adView.iconView != null) {
                        if (icon == null) {
                            adView.iconView!!.visibility = View.GONE
                        } else {
                            (adView.iconView!! as ImageView).setImageDrawable(icon!!.F as Drawable?)
                            adView.iconView!!.visibility = View.VISIBLE
                        }
                    }

                    adView.setNativeAd(nativeAd)
                }
            }
        }

        // The frame is shown and emptied before the new view is added, so it holds only the latest
        // ad.
        adFrame.visibility = View.VISIBLE

        try {
            adFrame.removeAllViews()
        } catch (e: Exception) {
        }

        adFrame.addView(nativeAdView)
    }

    @JvmStatic
    fun getShareText(hostActivity: HostActivity): String {
        // The string resource is followed by a space, a line break and the app's store listing
        // link.
        return hostActivity.getString(R.string.share_msg) + " \nhttps://play.google.com/store/apps/details?id=com.lanrinor.statussaver.savevideos.downloader"
    }

    @JvmStatic
    fun hideKeyboard(hostActivity: HostActivity, editText: EditText) {
        try {
            // input_method is the system service name for InputMethodManager. Flag 0 hides the
            // keyboard unconditionally, and any failure, such as a cast or lookup error, is
            // dropped.
            val inputMethodManager =
                hostActivity.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun logDebug(event: String) {
        // Fixed tag, so these lines can be filtered by it in logcat.
        Log.d("AdsLib: ", event)
    }

    /**
     * Shares one status into the single target app chosen by appPrefs.isBusinessApp(), setting the
     * share_type and jid extras for images and videos. A missing target, or any exception, ends in
     * a toast.
     */
    @JvmStatic
    fun shareStatus(hostActivity: HostActivity, appPrefs: AppPreferences, statusItem: StatusMediaItem, isImage: Boolean) {
        try {
            val contentUri = when {
                // A path under /storage/emulated becomes a content URI from the FileProvider whose
                // authority is the package name plus .provider. Any other path, such as one
                // already in content form, is parsed as-is.
                statusItem.path.startsWith("/storage/emulated") -> {
                    FileProvider.getUriForFile(
                        hostActivity,
                        hostActivity.applicationContext.packageName + ".provider",
                        File(statusItem.path)
                    )
                }
                else -> {
                    Uri.parse(statusItem.path)
                }
            }

            val mimeType = if (isImage) {
                "image/*"
            } else if (statusItem.isVideo()) {
                "video/*"
            } else {
                "audio/*"
            }

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.addFlags(1)
            shareIntent.addFlags(268435456)
            shareIntent.setType(mimeType)
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)

            // Audio shares carry only the stream; images and videos also get the source package,
            // the share text and the status target extras.
            if (isImage || statusItem.isVideo()) {
                shareIntent.putExtra("source_app_package_name", hostActivity.packageName)
                shareIntent.putExtra(Intent.EXTRA_TEXT, getShareText(hostActivity))
                shareIntent.putExtra("jid", "status@broadcast")
                shareIntent.putExtra("share_type", "SHARE_TO_STATUS")
            }

            // Restricting the package means no chooser appears, and the intent goes only to that
            // app.
            shareIntent.setPackage(if (appPrefs.isBusinessApp()) "com.whatsapp.w4b" else "com.whatsapp")

            // resolveActivity returns null when no activity of that package handles the intent,
            // which leads to the not-installed message for the same app choice.
            if (shareIntent.resolveActivity(hostActivity.packageManager) != null) {
                hostActivity.startActivity(shareIntent)
            } else {
                val errorMsg = hostActivity.getString(
                    if (appPrefs.isBusinessApp()) R.string.business_not_installed else R.string.whatsapp_not_installed
                )
                showToast(hostActivity, errorMsg)
            }
        } catch (e: Exception) {
            // Any failure, e.g. FileProvider throwing IllegalArgumentException for a path outside
            // its configured roots, becomes one generic error toast.
            showToast(hostActivity, hostActivity.getString(R.string.str_unknown_error_text))
        }
    }

    /**
     * Both arguments are asserted non-null, so a null throws NullPointerException, which the catch
     * prints. The event name is trimmed and sent with an empty Bundle through firebaseAnalytics.a.
     */
    @JvmStatic
    fun logAnalyticsEvent(context: Context?, eventName: String?) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
            val trim = eventName!!.trim()
            val bundle = Bundle()
            val analyticsClient = firebaseAnalytics.a
            analyticsClient.c(
                d0_2(
                    analyticsClient,
                    null,
                    trim,
                    bundle,
                    false
                )
            )
        } catch (e: Exception) {
            e.printStackTrace() // Log the error for debugging
        }
    }

    /**
     * Only swaps GONE and VISIBLE: an INVISIBLE view is left as it is whichever way isVisible
     * points.
     */
    @JvmStatic
    fun toggleVisibility(view: View, isVisible: Boolean) {
        if (isVisible) {
            if (view.visibility == View.GONE) {
                view.visibility = View.VISIBLE
            }
        } else {
            if (view.visibility == View.VISIBLE) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Unlike shareStatus, this lets the user pick any app through a chooser and adds no extras
     * besides the stream. Failures go to CrashReporter, not to a toast.
     */
    @JvmStatic
    fun shareVideo(hostActivity: HostActivity, videoFile: File) {
        try {
            val videoUri = FileProvider.getUriForFile(
                hostActivity,
                hostActivity.packageName + ".provider",
                videoFile
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "video/*"
                putExtra(Intent.EXTRA_STREAM, videoUri)
            }

            // The chooser title is a fixed string, not a resource, so it is not translated.
            val chooserIntent = Intent.createChooser(shareIntent, "Share video via")
            hostActivity.startActivity(chooserIntent)

        } catch (e: Exception) {
            // Only the caught exception's message is kept, wrapped in a new Exception, so its
            // stack trace is lost.
            CrashReporter.getInstance().recordException(Exception("shareSingleVideo exception  :  \n " + e.message.toString()))
        }
    }

    @JvmStatic
    fun showToast(context: Context, message: String?) {
        // A failure to create or show the toast is dropped.
        try {
            ToastFactory.create(context, message).show()
        } catch (e: Exception) {
        }
    }

    // Other names the callers use for the members above.

    @JvmField
    val tag: String = "StatusSaver"

    /**
     * Copied from tag at init; since tag is a val, TAG and currentTag always equal it.
     */
    @JvmField
    val TAG: String = tag

    @JvmField
    val currentTag: String = tag

    /** Save folders below the storage root (below API 30) or the app media folder (API 30+). */
    @JvmField
    val statusFolder: String = whatsAppFolderSuffix

    @JvmField
    val businessStatusFolder: String = businessFolderSuffix

    /**
     * primaryFolder and secondaryFolder copy statusFolder and businessStatusFolder, which
     * themselves copy the suffix constants, so all of them resolve to the same two strings.
     */
    @JvmField
    val primaryFolder: String = statusFolder

    @JvmField
    val secondaryFolder: String = businessStatusFolder

    /**
     * Both folder URI aliases hold the same Uri objects as whatsAppStatusesUri and
     * businessStatusesUri.
     */
    @JvmField
    val statusFolderUri: Uri = whatsAppStatusesUri

    @JvmField
    val businessStatusFolderUri: Uri = businessStatusesUri

    /** The WhatsApp Business switch: TRUE selects the business folders. */
    @JvmField
    val businessMode = businessModeLiveData

    /**
     * Same LiveData instance as businessMode and businessModeLiveData, not a copy; posting through
     * any of these names reaches every observer.
     */
    @JvmField
    val useSecondaryFolder = businessModeLiveData

    /** Sort orders of the message detail list. */
    const val defaultOrder = 0
    const val reverseOrder = 1

    /** Like isSharing: set while the user leaves for another app, so no ad follows. */
    @JvmField
    var isTrackingOn = false

    /**
     * These getters return the same vals as the fields, for callers that use getter syntax.
     */
    @JvmStatic
    fun getSavedStatusesUri(): Uri = savedStatusesUri

    @JvmStatic
    fun getSavedBStatusesUri(): Uri = savedBStatusesUri

    @JvmStatic
    fun getWhatsAppFolderSuffix(): String = whatsAppFolderSuffix

    @JvmStatic
    fun getBusinessFolderSuffix(): String = businessFolderSuffix

    /**
     * Reads the var at call time, so a later change to accentColor is seen here.
     */
    @JvmStatic
    fun getAccentColor(): String = accentColor

    @JvmStatic
    fun getDateFormat(): String = dateFormat

    @JvmStatic
    fun getTimeFormat(): String = timeFormat

    /**
     * Each of these four forwards its arguments unchanged to the helper above.
     */
    @JvmStatic
    fun logEvent(context: Context?, eventName: String?) = logAnalyticsEvent(context, eventName)

    @JvmStatic
    fun logRawEvent(event: String) = logDebug(event)

    @JvmStatic
    fun showMessage(context: Context, message: String?) = showToast(context, message)

    @JvmStatic
    fun repostStatus(hostActivity: HostActivity, appPrefs: AppPreferences, statusItem: StatusMediaItem, isImage: Boolean) =
        shareStatus(hostActivity, appPrefs, statusItem, isImage)

}
