/*
 * Plays the cached list of files in one ExoPlayer screen, with swipes that change brightness and
 * volume. Once initUi has filled the injected fields, onCreate binds the layout, finds the title
 * and buttons and calls setupPlayer. setupPlayer finds the requested path in fileCache, builds one
 * player over every cached file and wires the view, overlay, touch, seek and click listeners. The
 * player is kept on exoPlayerHelper. The lifecycle, audio focus and picture-in-picture callbacks
 * pause and resume it through pausePlayer and resumePlayer, and onDestroy releases it. onScroll
 * turns vertical swipes into a 0 to 30 brightness level, saved to preferences, or into steps of
 * the music stream volume.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities


import ui.viewbinding.VideoPlayerBinding

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.edit
import androidx.lifecycle.DialogUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.lanrinor.statussaver.savevideos.downloader.R

import app.ads.InterstitialNewController
import app.billing.PlanType
import app.callbacks.ControlsVisibilityCallback
import app.consent.ConsentManager
import app.dialogs.BackPromptCallback
import app.gesture.GestureHandler
import app.feed.PlayerEventListener
import prefs.AppPreferences as PrefRepository
import app.ui.OverlayListener

import app.tabs.ActivityDispatchCallback

import app.di.factory.AppComponent
import app.di.factory.BaseActivity

import app.handlers.ExoPlayerClickListener
import app.handlers.ExoPlayerSeekListener
import app.handlers.ExoPlayerTouchListener

import app.status.AppConstants
import app.status.AudioFocusHandler
import app.status.InternetController
import app.status.PlaybackHelper
import app.status.fileCache
import app.status.isAudioFile

import kotlinx.coroutines.CoroutineScope as x_2

import kotlinx.coroutines.CoroutineDispatcher as d_2

import kotlin.math.abs

/**
 * Serves as its own audio focus listener, so any focus loss pauses playback. It is also passed as
 * the gesture listener of the GestureHandler built in onCreate, so scroll events drive brightness
 * and volume.
 */
class ExoPlayerActivity :
    BaseActivity(),
    AudioManager.OnAudioFocusChangeListener,
    GestureDetector.OnGestureListener {
    /**
     * Brightness level on a 0 to 30 scale, where 30 is full window brightness. onResume treats 0
     * as not set.
     */
    var savedBrightness: Int = 0
    /**
     * Mirrors the last volume set by a swipe. onScroll reads the stream again before each step, so
     * this value is never the starting point.
     */
    var savedVolume: Int = 0
    /**
     * Holds the player once setupPlayer creates it. pausePlayer, resumePlayer and onDestroy check
     * its lateinit state before they touch the player.
     */
    lateinit var exoPlayerHelper: DialogUtils
    lateinit var playbackHelper: PlaybackHelper
    lateinit var videoRepository: x_2
    lateinit var eventLogger: d_2
    lateinit var defaultTrackSelector: DefaultTrackSelector

    lateinit var binding: VideoPlayerBinding


    lateinit var videoTitle: TextView
    lateinit var playPauseBtn: ImageButton
    lateinit var fullScreenBtn: ImageButton
    lateinit var gestureHandler: GestureHandler
    /**
     * Vertical scroll distance gathered since the last step or touch-down. A step happens once its
     * size passes 50 pixels.
     */
    var scrollAccumulator: Float = 0f


    lateinit var audioFocusHandler: AudioFocusHandler
    /** The player's loudness effect, released with the player in onDestroy. */
    var loudnessEnhancer: LoudnessEnhancer? = null

    /**
     * Position in fileCache of the item shown. It stays -1 until setupPlayer finds the path or
     * falls back to START_INDEX.
     */
    @JvmField
    var currentIndex = -1
    /**
     * Read by setupPlayer to pick the repeat icon.
     */
    @JvmField
    var isRepeatOn = false
    /**
     * applyResizeMode uses this to choose between fill-and-crop and fit.
     */
    @JvmField
    var isFullScreen = false
    @JvmField
    var isControlsLocked = false
    /**
     * Guards initUi so injection happens only once per instance.
     */
    var isInjected = false

    /**
     * Registers a dispatch callback with code 7. It fires inside super.onCreate, before this
     * class's onCreate reads binding.
     */
    init {
        addOnContextAvailableListener(
            ActivityDispatchCallback(
                this,
                7
            )
        )
    }

    /**
    handleBack
     */
    override fun handleBack() {
        // Preferences are persisted before any branch, so they are written whether the screen
        // closes or a prompt is shown.
        prefRepository.persist()
        // Premium users and sessions with skipBackPrompt set always finish at once. All other
        // users go on to the plan check.
        if (!prefRepository.isPremium && !AppConstants.skipBackPrompt) {
            if (prefRepository.planType == PlanType.SIX_MONTHS) {
                // Only the six-month plan gets the rating prompt instead of closing. This branch
                // does not call finish itself; the prompt's result goes to the callback with code
                // 12.
                dialogUtils.showRatingPrompt(BackPromptCallback(12, this))
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /** This screen as the context the player and audio services are made with. */
    val activityContext: Context get() = this

    /** The preferences under the name the player's listeners call. */
    fun getAppPreferences(): PrefRepository = prefRepository

    /**
    Injects the dependencies once
     */
    override fun initUi() {
        // Every dependency is read from the component's providers on the first call only. onCreate
        // reads binding and later code reads prefRepository, so this must have run before them.
        if (!isInjected) {
            isInjected = true
            val appComponent = appComponent() as AppComponent
            this.addSingleInterRequestConfig = appComponent.createAdsConfig()
            val appContainer = appComponent.appContainer
            this.consentManager = appContainer.consentManagerProvider.get() as ConsentManager
            this.adRequestConfig = appComponent.createAdsConfigCopy()
            this.dialogUtils = appComponent.createDialogUtils()
            this.prefRepository = appContainer.prefRepositoryProvider.get() as PrefRepository
            this.internetController = appContainer.internetControllerProvider.get() as InternetController
            this.interstitialNewController =
                appContainer.interstitialNewControllerProvider.get() as InterstitialNewController
            // binding is assigned here and nowhere else in this class.
            this.binding = appComponent.videoPlayerBinding.get() as VideoPlayerBinding
            // onCreate replaces this handler with a new one built around the system AudioManager.
            this.audioFocusHandler = appContainer.audioFocusHandlerProvider.get() as AudioFocusHandler
            this.playbackHelper = appContainer.playbackHelperProvider.get() as PlaybackHelper
            this.videoRepository = appContainer.videoRepositoryProvider.get() as x_2
            this.eventLogger = appContainer.eventLoggerProvider.get() as d_2
            this.defaultTrackSelector = appContainer.defaultTrackSelectorProvider.get() as DefaultTrackSelector
        }
    }

    /**
    Hides the download button when true (the item is saved), shows it otherwise
     */
    fun updateDownloadButton(isDownloaded: Boolean) {
        // If the view is missing, the non-null assertion throws and the exception is swallowed, so
        // the button stays as it was.
        try {
            val download = findViewById<ImageView>(R.id.screenShot)!!

            if (isDownloaded) {
                download.visibility = View.GONE

            } else {
                download.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }

    /**
    setUpClick listeners
     */
    fun setupClickListeners() {

        // Each view gets an ExoPlayerClickListener with its own integer code, and the listener
        // decides the action for that code.
        val rotateBtn = findViewById<ImageButton>(R.id.next)!!

        val shareBtn = findViewById<ImageView>(R.id.share)!!
        val lockScreen = findViewById<ImageView>(R.id.lockScreen)!!
        val imgBack = findViewById<ImageView>(R.id.back)!!
        val downloadBtn = findViewById<ImageView>(R.id.screenShot)!!
        val repeatBtn = findViewById<ImageButton>(R.id.previous)!!
        val repostBtn = findViewById<ImageView>(R.id.optionsBtn)!!

        rotateBtn.setOnClickListener(ExoPlayerClickListener(this,1))
        shareBtn.setOnClickListener(ExoPlayerClickListener(this,2))
        lockScreen.setOnClickListener(ExoPlayerClickListener(this,0))
        imgBack.setOnClickListener(ExoPlayerClickListener(this,5))
        downloadBtn.setOnClickListener(ExoPlayerClickListener(this,4))
        playPauseBtn.setOnClickListener(ExoPlayerClickListener(this,6))
        repeatBtn.setOnClickListener(ExoPlayerClickListener(this,7))
        fullScreenBtn.setOnClickListener(ExoPlayerClickListener(this,8))
        repostBtn.setOnClickListener(ExoPlayerClickListener(this,3))

        // The callback with code 2 is notified when the player's controls show or hide.
        binding.videoView.setControllerVisibilityListener(ControlsVisibilityCallback(2, this))
    }

    /**
     * Setup player
     */
    fun setupPlayer() {
        // Without extras nothing is played, but the repeat icon at the end is still set.
        val extras = intent.extras
        if (extras != null) {
            val path = extras.getString("path", "")
            val cache = fileCache
            // An empty cache closes the screen. The return skips all player setup, so
            // exoPlayerHelper stays uninitialised.
            if (cache.isEmpty()) {
                finish()
                return
            }
            if (cache.isNotEmpty()) {
                // Example: with three cached files and the second file's path passed in,
                // currentIndex becomes 1. A path not in the cache gives -1, which START_INDEX 0
                // replaces below.
                currentIndex = cache.indexOfFirst { it.path == path }
                // Audio files lock the screen to portrait and show the title over a default
                // background image.
                if (isAudioFile(path)) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    binding.title.visibility = View.VISIBLE
                    binding.videoView.setBackgroundResource(R.drawable.default_ic)
                }
                if (currentIndex == -1) {
                    currentIndex = START_INDEX
                }
            }

            // The helper is created once per activity instance, so a second call reuses it.
            if (!::exoPlayerHelper.isInitialized) {
                exoPlayerHelper = DialogUtils(activityContext, defaultTrackSelector)
            }

            updateVideoTitle()

            // Builds one media item per cached file, in cache order, so playlist positions match
            // fileCache indices.
            val mediaItems = fileCache.map { fileInfo ->
                MediaItem.fromUri(fileInfo.uri)
            }

            val helper = exoPlayerHelper
            val startIndex = currentIndex
            val successListener = PlayerEventListener(1, this)

            // Builds a fresh player for the helper; on failure the helper keeps no player
            try {
                val newPlayer = ExoPlayer.Builder(helper.E as Context)
                    .setTrackSelector(helper.F as DefaultTrackSelector)
                    .build()
                helper.G = newPlayer
                // Playback starts at currentIndex from position 0. playWhenReady stays false, so
                // playback only begins when resumePlayer runs below.
                newPlayer.setMediaItems(mediaItems, startIndex, 0L)
                newPlayer.addListener(successListener)
                newPlayer.playWhenReady = false
                newPlayer.prepare()
            } catch (e: Exception) {
                // Any error, including running out of memory, leaves the helper with no player,
                // and the wiring below is then skipped.
                helper.G = null
            } catch (e: OutOfMemoryError) {
                helper.G = null
            }

            // The view, overlay, touch handler, resize mode, loudness effect and seek bar are
            // wired only when a player was built.
            val player = exoPlayerHelper.G as ExoPlayer?
            if (player != null) {
                val binding = binding
                binding.videoView.player = player
                binding.overlay.overlayListener = OverlayListener(7, binding)
                binding.overlay.player = player
                binding.videoView.setOnTouchListener(ExoPlayerTouchListener(binding, this@ExoPlayerActivity))
                applyResizeMode(player, isFullScreen)
                // The enhancer attaches to the player's audio session and is enabled at once. No
                // gain is set here.
                loudnessEnhancer = LoudnessEnhancer(player.audioSessionId).apply { enabled = true }
                val timeBar = findViewById<DefaultTimeBar>(R.id.exo_progress)!!
                timeBar.addListener(
                    ExoPlayerSeekListener(this@ExoPlayerActivity)
                )

                // Shows the pause icon because resumePlayer is about to start playback.
                playPauseBtn.setImageResource(R.drawable.ic_pause)
            }
            // Runs even when the build failed. With no player it only swaps the icon.
            resumePlayer()
            // Hides the download button when the current file is already downloaded.
            this.updateDownloadButton(fileCache[currentIndex].isDownloaded)
        }
        val imgBtn = findViewById<ImageButton>(R.id.previous)!!

        // The repeat toggle (ExoPlayerClickListener 7) shows the repeat state kept in isRepeatOn.
        if(isRepeatOn)
            imgBtn.setImageResource(R.drawable.ic_repeat_on)
        else
            imgBtn.setImageResource(R.drawable.ic_repeat_off)
    }

    /**
     * Mutes the player, pauses it and shows the play icon. It does nothing before the helper
     * exists or when the player is not playing.
     */
    fun pausePlayer() {
        if (::exoPlayerHelper.isInitialized) {
            val player = exoPlayerHelper.G as ExoPlayer?
            if (player != null && player.isPlaying) {
                playPauseBtn.setImageResource(R.drawable.ic_player_play)
                val current = exoPlayerHelper.G as ExoPlayer?
                if (current != null) {
                    current.volume = 0f
                    if (current.isPlaying) {
                        current.pause()
                    }
                }
            }
        }
    }

    /**
     * Full screen fills the frame and crops the video; otherwise the video fits inside with
     * default scaling. In each mode the button shows the icon for switching back.
     */
    fun applyResizeMode(player: ExoPlayer, isFullScreen: Boolean) {
        if (isFullScreen) {
            binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            player.setVideoScalingMode(
                C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            )
            fullScreenBtn.setImageResource(R.drawable.ic_baseline_fullscreen_exit_24)
        } else {
            binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            player.setVideoScalingMode(
                C.VIDEO_SCALING_MODE_DEFAULT
            )
            fullScreenBtn.setImageResource(R.drawable.ic_baseline_fullscreen_24)
        }
    }

    /**
     * Starts the player, restores full volume to undo the mute from pausePlayer and shows the
     * pause icon. A player that is already playing is left as is.
     */
    fun resumePlayer() {
        if (::exoPlayerHelper.isInitialized) {
            val player = exoPlayerHelper.G as ExoPlayer?
            if (!(player!=null && player.isPlaying)){
                playPauseBtn.setImageResource(R.drawable.ic_pause)
                val current = exoPlayerHelper.G as ExoPlayer?
                if (current != null && !current.isPlaying) {
                    current.play()
                    current.volume = 1f
                }
            }
        }

    }

    /**
     * Maps the level to window brightness by dividing by 30, so 15 gives 0.5 and 30 gives full
     * brightness.
     */
    fun setScreenBrightness(brightness: Int) {
        val layoutParams = window.attributes
        layoutParams.screenBrightness = brightness * (1f / 30f)
        window.attributes = layoutParams

        // Save the brightness value to SharedPreferences
        prefRepository.prefs.edit {
            // Runs on every call, including each swipe step, so onResume can read the last level
            // back.
            putInt("KEY_BRIGHTNESS", brightness)
        }
    }

    /**
     * Shows the file name at currentIndex in both title views and marks them selected, which a
     * marquee-ellipsized TextView needs in order to scroll. An empty cache leaves them unchanged.
     */
    fun updateVideoTitle() {
        val videos = fileCache
        if (videos.size > 0) {
            val videoFile = videos[currentIndex]
            videoTitle.text = videoFile.fileName
            videoTitle.isSelected = true
            binding.title.text = videoFile.fileName
            binding.title.isSelected = true
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Focus loss values are negative and gains are positive, so any loss pauses, whether
        // permanent, transient or duckable. Regaining focus does not resume playback here.
        if (focusChange <= 0) {
            pausePlayer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // binding must already hold the injected layout here, because this is onCreate's first
        // read of it.
        setContentView(binding.root)


        intent.getBooleanExtra("isDownload", false)

        // Rebuilds the focus handler around the system AudioManager. onScroll later uses this
        // handler's audioManager to change the volume.
        val audioSystem =
            activityContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioFocusHandler = AudioFocusHandler(
            audioSystem
        )

        videoTitle = findViewById<TextView>(R.id.title)!!
        playPauseBtn = findViewById<ImageButton>(R.id.play_pause)!!
        fullScreenBtn = findViewById<ImageButton>(R.id.fullScreenBtn)!!

        // This activity is passed as both arguments to the gesture handler.
        gestureHandler = GestureHandler(this, this)

        // A failure in setup is logged and reported instead of closing the screen. Views wired
        // before the failure stay wired.
        try {
            setupPlayer()
            setupClickListeners()
        } catch (e: Exception) {
            Log.d("TAG", "onCreate:${e.message} ")
            crash.CrashReporter.getInstance()
                .recordException(Exception("exoplayer activity 104 line exception :  \n ${e.message}"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // An empty list finishes in onCreate, before the helper exists and before focus is asked.
        if (!::exoPlayerHelper.isInitialized) return
        // Release errors are ignored, so the enhancer release, the clearing of the helper's player
        // and the focus abandonment still run.
        val helper = exoPlayerHelper
        try {
            (helper.G as ExoPlayer?)?.release()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
        loudnessEnhancer?.release()
        helper.G = null
        audioFocusHandler.abandonAudioFocus(this)
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Each new touch starts the scroll count from zero, so steps do not carry over between
        // gestures.
        scrollAccumulator = 0f
        return false
    }

    override fun onPause() {
        // The player is paused whenever the screen leaves the foreground.
        pausePlayer()
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        // The two-argument overload exists only from Android O, so super is called only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }

        // Leaving picture-in-picture pauses playback, while entering it keeps playing.
        if (!isInPictureInPictureMode) {
            pausePlayer()
        }
    }

    override fun onRestart() {
        // Restarting from the stopped state resumes playback. onResume later calls resumePlayer
        // again, which changes nothing if the player is already playing.
        resumePlayer()
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        resumePlayer()
        // Focus is requested on every resume and abandoned only in onDestroy.
        audioFocusHandler.requestAudioFocus(this)
        // The level in memory is applied before the stored one is read below. So a new instance
        // applies nothing on its first resume and uses the stored level from the next resume or
        // swipe on.
        if (savedBrightness != 0) {
            setScreenBrightness(savedBrightness)
        }

        try {
            val storedBrightness = prefRepository.prefs.getInt("KEY_BRIGHTNESS", 0)
            this.savedBrightness = storedBrightness
            // Lets the layout draw behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(window, false)

            val window = this.window
            val view = binding.videoView
            // Hides the system bars; a swipe from the edge shows them for a moment.
            val controller = WindowInsetsControllerCompat(window, view)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } catch (ignored: Exception) {
        }
    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float,
    ): Boolean {
        // distanceY is the previous position minus the current one, so moving the finger up adds a
        // positive amount.
        scrollAccumulator += distanceY
        e1?.let {
            val volumeTv = binding.volumeLabel
            val brightnessTv = binding.brightnessLabel
            try {
                val width = Resources.getSystem().displayMetrics.widthPixels
                val height = Resources.getSystem().displayMetrics.heightPixels
                // Swipes that start within 100 density-pixels of any edge are ignored, and the
                // density is cut to an integer first. Example: density 2.75 gives 2, a 200-pixel
                // margin, so on a 1080 by 2400 screen a swipe must start between x 200 and 880 and
                // between y 200 and 2200.
                val edgeMargin = Resources.getSystem().displayMetrics.density.toInt() * 100
                if (e1.x < edgeMargin || e1.y < edgeMargin || e1.x > width - edgeMargin || e1.y > height - edgeMargin) {
                    return false
                }

                // A step needs a mostly vertical move and more than 50 pixels gathered since the
                // last step. Example: four upward moves of 15 pixels reach 60, which gives one
                // step, and the count then restarts at zero.
                val isVerticalScroll = abs(distanceX) < abs(distanceY)
                if (isVerticalScroll && abs(scrollAccumulator) > 50f) {
                    // Swipes that start on the left half change brightness, and swipes on the
                    // right half change volume.
                    val isBrightnessScroll = e1.x < width / 2
                    if (isBrightnessScroll) {
                        brightnessTv.visibility = View.VISIBLE
                        volumeTv.visibility = View.GONE
                        val newBrightness =
                            if (distanceY > 0f) savedBrightness + 1 else savedBrightness - 1
                        // A step outside 0 to 30 is dropped, so the level holds at either end.
                        if (newBrightness in 0..30) {
                            savedBrightness = newBrightness
                        }
                        brightnessTv.text = savedBrightness.toString()
                        setScreenBrightness(savedBrightness)
                    } else {
                        brightnessTv.visibility = View.GONE
                        volumeTv.visibility = View.VISIBLE
                        val audioManager = audioFocusHandler.audioManager
                        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        // Each step starts from the stream's current volume.
                        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        val newVolume =
                            if (distanceY > 0f) savedVolume + 1 else savedVolume - 1
                        // Steps outside 0 to the stream maximum are dropped. Flag 0 sets the
                        // volume without showing the system volume panel.
                        if (newVolume in 0..maxVolume) {
                            savedVolume = newVolume
                        }
                        volumeTv.text = savedVolume.toString()
                        audioFocusHandler.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0)
                    }
                    scrollAccumulator = 0f
                }
            } catch (e: Exception) {

                // An error during a step is reported, and the event still counts as handled.
                crash.CrashReporter.getInstance()
                    .recordException(Exception("exo player line #479 exception :  \n ${e.message}"))
            }
        }
        // Returns true for every scroll except one that starts inside the edge margin.
        return true
    }

    /**
     * Taps and flings are left unhandled.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float,
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        // Don't care
    }

    override fun onLongPress(e: MotionEvent) {
        // Don't care
    }

    /**
     * Fallback position used when the requested path is not in the cache.
     */
    companion object {
        const val START_INDEX = 0
    }
}
