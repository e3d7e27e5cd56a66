/*
 * Builds objects on demand for a dependency container, chosen by two indices fixed at
 * construction. get() switches on outerIndex. When it is 0, it casts the container to AppComponent
 * and inflates one screen layout into a view binding picked by innerIndex. Any other value casts
 * the container to AppContainer and builds a service, system manager, media factory, network
 * client or database object picked by innerIndex. Service cases get their own dependencies by
 * calling get() on other providers held by the container. Nothing is stored here, so each get()
 * call runs its case again.
 */
package app.di.factory

import android.app.DownloadManager
import android.app.NotificationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.datastore.preferences.protobuf.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import adsmanager.AdManager
import api.ApiService
import billing.ProductsPurchaseHelper
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import component.BaseComponent
import consent.GoogleMobileAdsConsentManager
import retrofit2.converter.gson.GsonConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.room.Room
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import helpers.AudioController
import app.status.DataStoreManager
import helpers.InternetController
import helpers.StatusRepository
import retrofit2.Retrofit
import app.ads.interstitial.InterstitialAdManager
import network.NetworkHelper
import app.notification.NotificationHelper
import prefs.AppPreferences
import remote.SharingApi
import repository.SharingRepository
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import androidx.work.WorkManager

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lanrinor.statussaver.savevideos.downloader.db.AppDataBase
import com.lanrinor.statussaver.savevideos.downloader.dtpv.DoubleTapPlayerView
import com.lanrinor.statussaver.savevideos.downloader.dtpv.youtube.YouTubeOverlay

import javax.inject.Provider

import ui.viewbinding.CardDetailsBinding
import ui.viewbinding.DetailBinding
import ui.viewbinding.EditTextBinding
import ui.viewbinding.GroupBinding
import ui.viewbinding.MainBinding
import ui.viewbinding.PagerBinding
import ui.viewbinding.SearchBarBinding
import ui.viewbinding.ShapeableImageBinding
import ui.viewbinding.SplashBinding
import ui.viewbinding.TabbedCardBinding
import ui.viewbinding.VideoPlayerBinding
import ui.viewbinding.WebBinding
import ui.viewbinding.WebProgressBinding
import com.lanrinor.statussaver.savevideos.downloader.R

/**
 * The container and index pair are not checked when the provider is built. A bad pair fails only
 * when get() runs: a ClassCastException if the container has the wrong type, or an AssertionError
 * if innerIndex matches no case in the chosen branch. T is not tied to the pair in any way the
 * compiler can check.
 */
class SwitchingProvider<T : Any>(
    val container: BaseComponent,
    val innerIndex: Int,
    val outerIndex: Int
) : Provider<T> {

    /**
     * On the JVM the cast to T is erased, so it checks nothing here. If the caller's T does not
     * match what the index pair builds, the ClassCastException appears later, where the caller
     * uses the value as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Only 0 selects the view-binding branch. Every other value, negative ones included,
        // selects the service branch, so a mistyped outerIndex builds a service rather than
        // failing.
        return when (outerIndex) {
            // The container cast runs before any case. For outerIndex 0 the container must be an
            // AppComponent; for any other value it must be an AppContainer. Otherwise a
            // ClassCastException is thrown and nothing is inflated or built.
            0 -> bindingFor(container as AppComponent) as T
            else -> serviceFor(container as AppContainer) as T
        }
    }

    // Looks up a required child view and fails like a generated view binding when it is missing.
    @Suppress("UNCHECKED_CAST")
    private fun <V : View> View.findViewByIdOrThrow(id: Int): V {
        // The lookup result is nullable. The cast to V is unchecked inside this method, so it does
        // not confirm the view's class. Only a null result is treated as a failure.
        val found: View? = ViewBindings.k(this, id)
        // The message is built with resources.getResourceName(id). If the id is not a resource at
        // all, that call throws Resources.NotFoundException, which replaces the
        // NullPointerException.
        return found as V?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Every case inflates with a null parent and attachToRoot false. The returned root is
     * therefore detached and gets no layout params from a parent; whoever uses the binding must
     * attach it. Each case looks up some views and discards them, so every required id must still
     * exist in the layout or the whole binding fails. Each case also casts the inflated root to
     * ConstraintLayout, which throws ClassCastException if the layout's root is another type.
     */
    private fun bindingFor(container: AppComponent): Any = when (innerIndex) {
        0 -> { // MainBinding
            // The layout resource and the binding class must agree. A layout that lacks one of the
            // ids below fails here with the NullPointerException from findViewByIdOrThrow, not
            // later when the view is first used.
            val view = container.handle.layoutInflater.inflate(R.layout.activity_main, null, false)
            val adContainer = view.findViewByIdOrThrow<LinearLayout>(R.id.ad_banner_container)
            // Ids written as plain integers go through the same check as R.id references. All
            // lookups search the same inflated tree, so their order does not change which views
            // are found.
            val premiumButton = view.findViewByIdOrThrow<RelativeLayout>(2131361989)
            // This lookup only confirms that the view exists. The result is dropped and has no
            // slot in MainBinding.
            view.findViewByIdOrThrow<CardView>(2131362106)
            val toolbarView = view.findViewByIdOrThrow<View>(2131362267)
            val appLogo = view.findViewByIdOrThrow<ImageView>(2131362268)
            val homeTabIcon = view.findViewByIdOrThrow<ImageView>(2131362307)
            val secondTabIcon = view.findViewByIdOrThrow<ImageView>(2131362314)
            val thirdTabIcon = view.findViewByIdOrThrow<ImageView>(2131362318)
            val fourthTabIcon = view.findViewByIdOrThrow<ImageView>(2131362319)
            val selectAllButton = view.findViewByIdOrThrow<ImageView>(2131362336)
            val logoImage = view.findViewByIdOrThrow<ImageView>(2131362348)
            val shareButton = view.findViewByIdOrThrow<ImageView>(2131362352)
            val moreButton = view.findViewByIdOrThrow<ImageView>(2131362353)
            val toggleIcon = view.findViewByIdOrThrow<ImageView>(2131362363)
            val contentLayout = view.findViewByIdOrThrow<ConstraintLayout>(2131362368)
            // The root is cast only after the lookups above succeed. A missing child is therefore
            // reported before a wrong root type.
            val root = view as ConstraintLayout
            val viewPager = view.findViewByIdOrThrow<ViewPager2>(R.id.vp_main)
            val menuButton = view.findViewByIdOrThrow<ImageView>(2131362473)
            val loadingAnimation = view.findViewByIdOrThrow<LottieAnimationView>(2131362528)
            val overlayLayout = view.findViewByIdOrThrow<RelativeLayout>(2131362559)
            val navigationLayout = view.findViewByIdOrThrow<ConstraintLayout>(2131362593)
            val exitDimView = view.findViewByIdOrThrow<View>(2131362600)
            val actionButton = view.findViewByIdOrThrow<ImageView>(2131362601)
            val appSwitch = view.findViewByIdOrThrow<SwitchCompat>(R.id.switch_business)
            view.findViewByIdOrThrow<ConstraintLayout>(2131362708)
            val homeTabLabel = view.findViewByIdOrThrow<TextView>(2131362743)
            val secondTabLabel = view.findViewByIdOrThrow<TextView>(2131362748)
            val thirdTabLabel = view.findViewByIdOrThrow<TextView>(2131362759)
            val fourthTabLabel = view.findViewByIdOrThrow<TextView>(2131362790)
            val whatsAppLabel = view.findViewByIdOrThrow<TextView>(2131362796)
            val businessLabel = view.findViewByIdOrThrow<TextView>(2131362797)
            val firstTimeHint = view.findViewByIdOrThrow<TextView>(2131362817)
            val headerLayout = view.findViewByIdOrThrow<ConstraintLayout>(2131362824)
            val homeTabIndicator = view.findViewByIdOrThrow<View>(2131362837)
            val secondTabIndicator = view.findViewByIdOrThrow<View>(2131362838)
            val thirdTabIndicator = view.findViewByIdOrThrow<View>(2131362839)
            val fourthTabIndicator = view.findViewByIdOrThrow<View>(2131362841)
            val tabDivider = view.findViewByIdOrThrow<View>(2131362842)
            val bottomDivider = view.findViewByIdOrThrow<View>(2131362845)
            // The arguments are positional, so their order must match the MainBinding constructor
            // exactly. The same root object is passed twice, first and again after contentLayout,
            // so both slots refer to one view.
            MainBinding(
                root,
                adContainer,
                premiumButton,
                toolbarView,
                appLogo,
                homeTabIcon,
                secondTabIcon,
                thirdTabIcon,
                fourthTabIcon,
                selectAllButton,
                logoImage,
                shareButton,
                moreButton,
                toggleIcon,
                contentLayout,
                root,
                viewPager,
                menuButton,
                loadingAnimation,
                overlayLayout,
                navigationLayout,
                exitDimView,
                actionButton,
                appSwitch,
                homeTabLabel,
                secondTabLabel,
                thirdTabLabel,
                fourthTabLabel,
                whatsAppLabel,
                businessLabel,
                firstTimeHint,
                headerLayout,
                homeTabIndicator,
                secondTabIndicator,
                thirdTabIndicator,
                fourthTabIndicator,
                tabDivider,
                bottomDivider,
            )
        }
        // Seven child lookups are made here. Three only verify presence, and the binding keeps the
        // root plus four children.
        1 -> { // ShapeableImageBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_app_language, null, false)
            val nativeAdContainer = view.findViewByIdOrThrow<LinearLayout>(R.id.ad_banner_container)
            // This lookup verifies the ad holder but drops it. Only the banner container above
            // reaches the binding.
            view.findViewByIdOrThrow<ConstraintLayout>(R.id.ad_holder)
            val backButton = view.findViewByIdOrThrow<ImageView>(R.id.btn_back)
            val doneButton = view.findViewByIdOrThrow<ShapeableImageView>(R.id.iv_done)
            val languageList = view.findViewByIdOrThrow<RecyclerView>(R.id.rv_list)
            view.findViewByIdOrThrow<TextView>(R.id.tv_title)
            view.findViewByIdOrThrow<TextView>(2131362819)
            // Unlike case 0, the root cast comes after every lookup. Any missing id is reported
            // before the root type is checked.
            val root = view as ConstraintLayout
            ShapeableImageBinding(
                root,
                nativeAdContainer,
                backButton,
                doneButton,
                languageList,
            )
        }
        // Nine child lookups are made here. The binding keeps six of them plus the root: the
        // banner container, both navigation controls, the back button, the tab indicator and the
        // pager.
        2 -> { // TabbedCardBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_app_tutorial, null, false)
            val nativeAdContainer = view.findViewByIdOrThrow<LinearLayout>(R.id.ad_banner_container)
            view.findViewByIdOrThrow<ConstraintLayout>(R.id.ad_holder)
            val nextButton = view.findViewByIdOrThrow<MaterialButton>(R.id.btn_next)
            val skipButton = view.findViewByIdOrThrow<MaterialCardView>(R.id.card_skip)
            val backButton = view.findViewByIdOrThrow<ImageView>(R.id.btn_back)
            val indicator = view.findViewByIdOrThrow<TabLayout>(R.id.tabs)
            // This lookup only checks that the view exists. It is not passed on to the binding.
            view.findViewByIdOrThrow<AppCompatTextView>(2131362791)
            view.findViewByIdOrThrow<TextView>(R.id.tv_title)
            val viewPager = view.findViewByIdOrThrow<ViewPager2>(R.id.pager)
            val root = view as ConstraintLayout
            TabbedCardBinding(
                root,
                nativeAdContainer,
                nextButton,
                skipButton,
                backButton,
                indicator,
                viewPager,
            )
        }
        // Every view looked up in this case is kept. The player view and overlay are app-defined
        // classes, so the unchecked cast in findViewByIdOrThrow does not confirm that the layout
        // declares exactly those types.
        3 -> { // VideoPlayerBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_exo_player, null, false)
            val brightnessLabel = view.findViewByIdOrThrow<Button>(2131362005)
            val exoContentFrame = view.findViewByIdOrThrow<FrameLayout>(2131362237)
            val videoView = view.findViewByIdOrThrow<DoubleTapPlayerView>(R.id.player_view)
            val title = view.findViewByIdOrThrow<TextView>(2131362724)
            val volumeLabel = view.findViewByIdOrThrow<Button>(2131362855)
            val youtubeOverlay = view.findViewByIdOrThrow<YouTubeOverlay>(R.id.overlay_double_tap)
            val root = view as ConstraintLayout
            VideoPlayerBinding(
                root,
                brightnessLabel,
                exoContentFrame,
                videoView,
                title,
                volumeLabel,
                youtubeOverlay,
            )
        }
        // Ten lookups are made here and five children are kept. Unlike cases 1 and 2, the banner
        // container is only checked for presence and is not passed to the binding.
        4 -> { // EditTextBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_feedback, null, false)
            view.findViewByIdOrThrow<LinearLayout>(R.id.ad_banner_container)
            view.findViewByIdOrThrow<ConstraintLayout>(R.id.ad_holder)
            val cancelButton = view.findViewByIdOrThrow<TextView>(2131362011)
            val submitButton = view.findViewByIdOrThrow<TextView>(2131362017)
            val feedbackInput = view.findViewByIdOrThrow<EditText>(R.id.et_feedback)
            val backButton = view.findViewByIdOrThrow<ImageView>(R.id.btn_back)
            view.findViewByIdOrThrow<RelativeLayout>(2131362385)
            val hint = view.findViewByIdOrThrow<TextView>(2131362729)
            view.findViewByIdOrThrow<TextView>(2131362812)
            view.findViewByIdOrThrow<TextView>(R.id.tv_title)
            val root = view as ConstraintLayout
            EditTextBinding(
                root,
                cancelButton,
                submitButton,
                feedbackInput,
                backButton,
                hint,
            )
        }
        // Of the seven lookups, the ad holder and title are only checked. The input, the three
        // buttons and the character counter go into the binding.
        5 -> { // SearchBarBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_full_screen_direct_message, null, false)
            view.findViewByIdOrThrow<ConstraintLayout>(R.id.ad_holder)
            val messageInput = view.findViewByIdOrThrow<EditText>(R.id.et_message)
            val backButton = view.findViewByIdOrThrow<ImageView>(R.id.btn_back)
            val sendButton = view.findViewByIdOrThrow<AppCompatImageView>(2131362310)
            val callButton = view.findViewByIdOrThrow<AppCompatImageView>(2131362351)
            val characterCount = view.findViewByIdOrThrow<TextView>(R.id.tv_char_count)
            view.findViewByIdOrThrow<TextView>(R.id.tv_title)
            val root = view as ConstraintLayout
            SearchBarBinding(
                root,
                messageInput,
                backButton,
                sendButton,
                callButton,
                characterCount,
            )
        }
        // Fifteen lookups are made here but only five children are kept. Any one of the ten
        // discarded ids missing from the layout still makes this binding throw.
        6 -> { // CardDetailsBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_premium, null, false)
            val contentLayout = view.findViewByIdOrThrow<ConstraintLayout>(2131362101)
            view.findViewByIdOrThrow<MaterialCardView>(2131362102)
            val firstIcon = view.findViewByIdOrThrow<AppCompatImageView>(2131362283)
            view.findViewByIdOrThrow<ImageView>(2131362284)
            val secondIcon = view.findViewByIdOrThrow<AppCompatImageView>(2131362307)
            view.findViewByIdOrThrow<AppCompatImageView>(2131362326)
            view.findViewByIdOrThrow<TextView>(2131362680)
            view.findViewByIdOrThrow<TextView>(2131362681)
            view.findViewByIdOrThrow<TextView>(2131362737)
            view.findViewByIdOrThrow<TextView>(2131362738)
            view.findViewByIdOrThrow<AppCompatTextView>(2131362775)
            view.findViewByIdOrThrow<TextView>(2131362776)
            val firstText = view.findViewByIdOrThrow<TextView>(2131362814)
            val secondText = view.findViewByIdOrThrow<TextView>(2131362777)
            view.findViewByIdOrThrow<TextView>(2131362798)
            val root = view as ConstraintLayout
            // The kept views are passed in variable order, not id order. firstText is passed
            // before secondText even though its id is the larger number.
            CardDetailsBinding(
                root,
                contentLayout,
                firstIcon,
                secondIcon,
                firstText,
                secondText,
            )
        }
        // Both lookups in this case are kept. If either view is missing, the binding cannot be
        // built.
        7 -> { // WebProgressBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_privacy_policy, null, false)
            val progressBar = view.findViewByIdOrThrow<ProgressBar>(R.id.progress_loading)
            val webView = view.findViewByIdOrThrow<WebView>(R.id.web_privacy)
            val root = view as ConstraintLayout
            WebProgressBinding(
                root,
                progressBar,
                webView,
            )
        }
        // This case makes fifty-seven lookups and keeps fourteen children plus the root. Because
        // every discarded id is still checked, removing any of the forty-three unused views from
        // the layout breaks this binding.
        8 -> { // DetailBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_setting, null, false)
            view.findViewByIdOrThrow<ConstraintLayout>(R.id.ad_holder)
            view.findViewByIdOrThrow<ConstraintLayout>(2131362044)
            val languageRow = view.findViewByIdOrThrow<ConstraintLayout>(2131362045)
            val notificationRow = view.findViewByIdOrThrow<ConstraintLayout>(2131362049)
            view.findViewByIdOrThrow<ConstraintLayout>(2131362050)
            view.findViewByIdOrThrow<ConstraintLayout>(2131362052)
            val shareAppRow = view.findViewByIdOrThrow<ConstraintLayout>(2131362053)
            val rateUsRow = view.findViewByIdOrThrow<ConstraintLayout>(2131362059)
            view.findViewByIdOrThrow<ConstraintLayout>(2131362062)
            view.findViewByIdOrThrow<ConstraintLayout>(2131362063)
            val privacyPolicyRow = view.findViewByIdOrThrow<ConstraintLayout>(2131362065)
            val feedbackRow = view.findViewByIdOrThrow<ConstraintLayout>(2131362066)
            val premiumRow = view.findViewByIdOrThrow<ConstraintLayout>(2131362067)
            val moreAppsRow = view.findViewByIdOrThrow<ConstraintLayout>(2131362068)
            val themeRow = view.findViewByIdOrThrow<ConstraintLayout>(2131362070)
            view.findViewByIdOrThrow<ConstraintLayout>(2131362071)
            // Unlike the ConstraintLayout rows around it, this view is looked up as a TextView.
            // The matching DetailBinding parameter must accept a TextView.
            val tutorialRow = view.findViewByIdOrThrow<TextView>(2131362074)
            view.findViewByIdOrThrow<ImageView>(2131362301)
            val backButton = view.findViewByIdOrThrow<ImageView>(R.id.btn_back)
            view.findViewByIdOrThrow<ImageView>(2131362309)
            view.findViewByIdOrThrow<ImageView>(2131362320)
            view.findViewByIdOrThrow<ImageView>(2131362321)
            view.findViewByIdOrThrow<ImageView>(2131362324)
            view.findViewByIdOrThrow<ImageView>(2131362325)
            view.findViewByIdOrThrow<ImageView>(2131362335)
            view.findViewByIdOrThrow<ImageView>(2131362339)
            view.findViewByIdOrThrow<ImageView>(2131362344)
            view.findViewByIdOrThrow<ImageView>(2131362345)
            view.findViewByIdOrThrow<ImageView>(2131362354)
            view.findViewByIdOrThrow<ImageView>(2131362357)
            view.findViewByIdOrThrow<ImageView>(2131362358)
            view.findViewByIdOrThrow<ImageView>(2131362360)
            view.findViewByIdOrThrow<MaterialButton>(2131362404)
            val notificationSwitch = view.findViewByIdOrThrow<SwitchCompat>(R.id.switch_notification)
            view.findViewByIdOrThrow<TextView>(2131362723)
            view.findViewByIdOrThrow<TextView>(2131362745)
            view.findViewByIdOrThrow<TextView>(2131362746)
            view.findViewByIdOrThrow<TextView>(2131362749)
            val languageText = view.findViewByIdOrThrow<TextView>(2131362750)
            view.findViewByIdOrThrow<TextView>(2131362757)
            view.findViewByIdOrThrow<TextView>(2131362758)
            view.findViewByIdOrThrow<TextView>(2131362767)
            view.findViewByIdOrThrow<TextView>(2131362768)
            view.findViewByIdOrThrow<TextView>(2131362777)
            view.findViewByIdOrThrow<TextView>(2131362778)
            view.findViewByIdOrThrow<TextView>(2131362779)
            view.findViewByIdOrThrow<TextView>(2131362780)
            view.findViewByIdOrThrow<TextView>(2131362785)
            view.findViewByIdOrThrow<TextView>(2131362788)
            view.findViewByIdOrThrow<TextView>(2131362789)
            view.findViewByIdOrThrow<AppCompatTextView>(2131362795)
            view.findViewByIdOrThrow<TextView>(R.id.tv_title)
            view.findViewByIdOrThrow<TextView>(2131362800)
            view.findViewByIdOrThrow<TextView>(2131362801)
            view.findViewByIdOrThrow<AppCompatTextView>(2131362802)
            view.findViewByIdOrThrow<TextView>(2131362803)
            val versionText = view.findViewByIdOrThrow<TextView>(2131362804)
            val root = view as ConstraintLayout
            // The fifteen arguments are positional. The order of the rows here must match the
            // DetailBinding constructor, or views of the same type would land in the wrong slots
            // without any compile error.
            DetailBinding(
                root,
                languageRow,
                notificationRow,
                shareAppRow,
                rateUsRow,
                privacyPolicyRow,
                feedbackRow,
                premiumRow,
                moreAppsRow,
                themeRow,
                tutorialRow,
                backButton,
                notificationSwitch,
                languageText,
                versionText,
            )
        }
        // Eleven lookups are made here and four are kept: the logo image, two separate progress
        // bars and the progress text. The other seven only confirm that the layout contains them.
        9 -> { // SplashBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_splash, null, false)
            view.findViewByIdOrThrow<ConstraintLayout>(2131362048)
            // Here the root is cast between lookups. A wrong root type is reported before the
            // later children are checked.
            val root = view as ConstraintLayout
            view.findViewByIdOrThrow<MaterialCardView>(2131362105)
            val ivSplash = view.findViewByIdOrThrow<ImageView>(R.id.iv_logo)
            view.findViewByIdOrThrow<ShapeableImageView>(2131362355)
            val pbLogoLoading = view.findViewByIdOrThrow<ProgressBar>(R.id.progress_intro)
            val pbLoading = view.findViewByIdOrThrow<ProgressBar>(R.id.progress_loading)
            view.findViewByIdOrThrow<TextView>(2131362675)
            val tvLoading = view.findViewByIdOrThrow<TextView>(R.id.tv_progress)
            view.findViewByIdOrThrow<TextView>(2131362784)
            view.findViewByIdOrThrow<TextView>(2131362792)
            view.findViewByIdOrThrow<TextView>(2131362793)
            SplashBinding(
                root,
                ivSplash,
                pbLogoLoading,
                pbLoading,
                tvLoading,
            )
        }
        // The root is passed as both the first and third arguments. The view stored as toolbar is
        // the one found under R.id.ad_holder.
        10 -> { // PagerBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_swipeable_photos, null, false)
            val toolbar = view.findViewByIdOrThrow<ConstraintLayout>(R.id.ad_holder)
            val root = view as ConstraintLayout
            val backButton = view.findViewByIdOrThrow<ImageView>(R.id.btn_back)
            val downloadButton = view.findViewByIdOrThrow<ImageView>(R.id.btn_download)
            val repostButton = view.findViewByIdOrThrow<ImageView>(2131362347)
            val shareButton = view.findViewByIdOrThrow<ImageView>(2131362353)
            view.findViewByIdOrThrow<LinearLayout>(2131362384)
            val downloadLabel = view.findViewByIdOrThrow<AppCompatTextView>(2131362743)
            view.findViewByIdOrThrow<AppCompatTextView>(2131362783)
            view.findViewByIdOrThrow<AppCompatTextView>(2131362787)
            view.findViewByIdOrThrow<TextView>(R.id.tv_title)
            val viewPager = view.findViewByIdOrThrow<ViewPager2>(R.id.pager)
            // There are nine positional arguments, two of them the same root. Reordering the
            // constructor's parameters would need the same change here.
            PagerBinding(
                root,
                toolbar,
                root,
                backButton,
                downloadButton,
                repostButton,
                shareButton,
                downloadLabel,
                viewPager,
            )
        }
        // The root is cast before any lookup, so a wrong root type is reported first. It is then
        // passed as the binding's first two arguments.
        11 -> { // GroupBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_use_this_folder, null, false)
            val root = view as ConstraintLayout
            // A ConstraintLayout Group controls only the visibility of the views it references.
            // Toggling these groups shows or hides those views together, without them being
            // separate parents.
            val statusInfoGroup = view.findViewByIdOrThrow<Group>(2131362254)
            val recoveryInfoGroup = view.findViewByIdOrThrow<Group>(2131362256)
            view.findViewByIdOrThrow<AppCompatImageView>(2131362323)
            view.findViewByIdOrThrow<ShapeableImageView>(2131362340)
            view.findViewByIdOrThrow<LottieAnimationView>(2131362391)
            view.findViewByIdOrThrow<TextView>(2131362674)
            view.findViewByIdOrThrow<AppCompatTextView>(2131362794)
            val useFolderButton = view.findViewByIdOrThrow<MaterialButton>(R.id.btn_use_folder)
            // Only the two groups and the folder button are kept beside the root. The five other
            // lookups only check presence.
            GroupBinding(
                root,
                root,
                statusInfoGroup,
                recoveryInfoGroup,
                useFolderButton,
            )
        }
        // The ad holder and title are checked but dropped. The back button, progress bar, divider
        // and web view are passed to the binding.
        12 -> { // WebBinding
            val view = container.handle.layoutInflater.inflate(R.layout.activity_web_view_whats_app, null, false)
            view.findViewByIdOrThrow<ConstraintLayout>(R.id.ad_holder)
            val backButton = view.findViewByIdOrThrow<ImageView>(R.id.btn_back)
            val progressBar = view.findViewByIdOrThrow<ProgressBar>(2131362536)
            view.findViewByIdOrThrow<TextView>(R.id.tv_title)
            val divider = view.findViewByIdOrThrow<View>(2131362834)
            val webView = view.findViewByIdOrThrow<WebView>(R.id.web_whatsapp)
            val root = view as ConstraintLayout
            WebBinding(
                root,
                backButton,
                progressBar,
                divider,
                webView,
            )
        }
        else -> throw AssertionError(innerIndex)
    }

    /**
     * Cases that need another object call get() on the container's providers, such as
     * networkChecker, appPreferences, scope or appDb, instead of calling this method directly.
     * Whether such a dependency is shared or built again depends on how the container holds that
     * provider.
     */
    private fun serviceFor(container: AppContainer): Any = when (innerIndex) {
        // This case passes the provider itself, with its container and index pair, to
        // ComponentHolder. Nothing else is built in this case.
        0 -> ComponentHolder(this)
        1 -> {
            val context = container.appModule.context
            // NoOpCacheEvictor removes nothing. Cached media stays in cacheDir until something
            // outside this cache deletes it.
            val evictionPolicy = NoOpCacheEvictor()
            val applicationContext = context.applicationContext
            val databaseHelper = StandaloneDatabaseProvider(applicationContext) // file "exoplayer_internal.db"
            // A SimpleCache locks its directory for the life of the process. A second call to this
            // case, while an earlier SimpleCache on context.cacheDir has not been released, throws
            // IllegalStateException.
            val cache = SimpleCache(context.cacheDir, evictionPolicy, databaseHelper)
            val httpFactory = DefaultHttpDataSource.Factory()
            // This lets redirects switch between http and https. Without it, DefaultHttpDataSource
            // refuses such redirects.
            httpFactory.setAllowCrossProtocolRedirects(true)
            // DefaultDataSource sends http and https URIs to httpFactory and handles local schemes
            // such as file, asset and content itself.
            val upstreamFactory = DefaultDataSource.Factory(context, httpFactory)
            val sinkFactory = CacheDataSink.Factory()
            sinkFactory.setCache(cache)
            val fileFactory = FileDataSource.Factory()
            val cacheDataSourceFactory = CacheDataSource.Factory()
            cacheDataSourceFactory.setCache(cache)
            // Cache hits are read back through FileDataSource. Misses are fetched from
            // upstreamFactory and written into the cache through the sink. All three paths share
            // the one cache built above.
            cacheDataSourceFactory.setCacheWriteDataSinkFactory(sinkFactory)
            cacheDataSourceFactory.setCacheReadDataSourceFactory(fileFactory)
            cacheDataSourceFactory.setUpstreamDataSourceFactory(upstreamFactory)
            cacheDataSourceFactory.setFlags(2)
            // This case returns the configured factory rather than a data source. Consumers create
            // sources from it per playback.
            cacheDataSourceFactory
        }
        2 -> AppPreferences(container.appModule.context)
        3 -> InternetController(container.connectivityManager.get())
        // getSystemService returns null for an unknown service name, and the non-null cast would
        // then throw. The literal names used in this method match the platform's Context service
        // name constants.
        4 -> container.appModule.context.getSystemService("connectivity") as ConnectivityManager
        5 -> GoogleMobileAdsConsentManager(container.appModule.context)
        6 -> {
            // The dependencies are fetched in a different order from the constructor's parameter
            // list. The constructor takes the consent manager first and the network checker last.
            val internetController = container.networkChecker.get()
            val myPref = container.appPreferences.get()
            val consentManager = container.consentManager.get()
            InterstitialAdManager(consentManager, myPref, internetController)
        }
        7 -> ProductsPurchaseHelper(
            container.appModule.context,
            container.networkChecker.get(),
            container.appPreferences.get(),
            container.scope.get()
        )
        // Each call makes a new scope on the IO dispatcher. No Job is passed, so CoroutineScope
        // adds a fresh one, and cancelling one scope from this case does not cancel another.
        8 -> CoroutineScope(Dispatchers.IO)
        9 -> {
            val context = container.appModule.context
            // Glide picks the lifecycle of the returned RequestManager from the type of context it
            // is given. This one follows whatever context appModule holds.
            Glide.get(context).requestManagerRetriever.get(context)
        }
        10 -> AudioController(container.audioManager.get())
        11 -> container.appModule.context.getSystemService("audio") as AudioManager
        // The coroutine scope, the dispatcher and the preferences all come from container
        // providers. That dispatcher is whatever the container's dispatcher provider returns.
        12 -> StatusRepository(
            container.appModule.context,
            container.scope.get(),
            container.dispatcher.get(),
            container.appPreferences.get()
        )
        13 -> {
            // The main-thread dispatcher.
            val dispatcher = Dispatchers.Main
            G1_2.c(dispatcher)
            dispatcher
        }
        14 -> NetworkHelper(container.appModule.context)
        15 -> DataStoreManager(container.appModule.context)
        // WorkManager.getInstance returns the process-wide instance. Repeated calls to this case
        // give the same object.
        16 -> WorkManager.getInstance(container.appModule.context)
        17 -> NotificationHelper(
            container.appModule.context,
            container.appPreferences.get(),
            container.statusRepository.get(),
            container.notificationManager.get()
        )
        // This cast fails the same way as the other system-service cases if the service is
        // unavailable.
        18 -> container.appModule.context.getSystemService("notification") as NotificationManager
        19 -> {
            // The dependencies are only resolved; the manager itself takes no arguments.
            container.networkChecker.get()
            container.appPreferences.get()
            container.consentManager.get()
            AdManager()
        }
        // This case is resolved by name in the same way as the connectivity and audio managers
        // above.
        20 -> container.appModule.context.getSystemService("download") as DownloadManager
        // Both media source factories read through the cache data source factory, and each gets
        // its own DefaultExtractorsFactory.
        21 -> DefaultMediaSourceFactory(
            container.cacheDataSourceFactory.get(),
            DefaultExtractorsFactory()
        )
        // ProgressiveMediaSource handles only single-stream progressive media. The default factory
        // above can also choose other source types for the same URI.
        22 -> ProgressiveMediaSource.Factory(
            container.cacheDataSourceFactory.get(),
            DefaultExtractorsFactory()
        )
        // This case calls build() on the builder from the retrofit provider, so each ApiService
        // comes from a newly built Retrofit. create throws IllegalArgumentException if ApiService
        // is not an interface.
        23 -> container.retrofit.get().build().create(ApiService::class.java)
        24 -> {
            // Retrofit's baseUrl throws IllegalArgumentException if this string is not a valid
            // http or https URL. It also rejects a URL whose path does not end in a slash.
            val baseUrl = container.appModule.context.getString(R.string.api_base_url)
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.addConverterFactory(GsonConverterFactory.create(Gson()))
            // The builder is returned unbuilt, with only the base URL and a Gson converter set.
            // Consumers must call build() themselves, as case 23 does.
            builder
        }
        25 -> {
            // The database comes from the appDb provider. The DAO is taken from that instance, not
            // from a database built in this case.
            val dao = container.appDb.get().conversationDao()
            G1_2.c(dao)
            dao
        }
        // The third argument is the database file name in the app's databases directory. Each call
        // to this case builds a new AppDataBase object over that same file.
        26 -> Room.databaseBuilder(
            container.appModule.context,
            AppDataBase::class.java,
            "status_database"
        ).build() as AppDataBase
        27 -> {
            val dao = container.appDb.get().messageDao()
            G1_2.c(dao)
            dao
        }
        28 -> SharingRepository(container.sharingApi.get())
        // This mirrors case 23, using the secondary builder: each SharingApi comes from a freshly
        // built Retrofit.
        29 -> container.retrofitSecondary.get().build().create(SharingApi::class.java)
        30 -> {
            // This is the same setup as case 24 with a different base URL resource. It is subject
            // to the same trailing-slash and scheme checks in baseUrl.
            val baseUrl = container.appModule.context.getString(R.string.sharing_api_base_url)
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.addConverterFactory(GsonConverterFactory.create(Gson()))
            // This builder is returned unbuilt as well. Case 29 turns it into a Retrofit before
            // creating the API.
            builder
        }
        // Not cached by the container: each player gets its own track selector.
        31 -> DefaultTrackSelector(container.appModule.context)
        else -> throw AssertionError(innerIndex)
    }
}
