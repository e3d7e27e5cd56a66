/*
 * Plays one short video in a PlayerView and drives the play/pause, share and download controls of
 * the injected ShortsPlayerBinding. Q reads the video URL, title and owner from the arguments,
 * creates the ExoPlayerCacheHelper once, and calls preparePlayer, which builds an ExoPlayer into
 * helper.player, prepared but paused. L, P and audio-focus loss go through showPausedState or
 * pausePlayer, M goes through resumePlayer, and H releases both the view's player and
 * helper.player. The helper is shared state: H, preparePlayer, pausePlayer and resumePlayer all
 * throw when Q has not created it yet.
 */
package app.feed;

import android.content.Context;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;


import app.ads.InterstitialAdHelper;
import app.binding.ShortsPlayerBinding;
import app.common.ExoPlayerCacheHelper;
import app.config.AdConfig;
import app.status.ShareAdUtils;
import com.lanrinor.statussaver.savevideos.downloader.R;


public final class ShortsPlayerFragment extends ShortsBaseFragment implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Set by ShortsBaseFragment.inject; getBinding throws while it is null.
     */
    public ShortsPlayerBinding binding;
    public MediaSource.Factory progressiveMediaSourceFactory;
    public MediaSource.Factory defaultMediaSourceFactory;
    /**
     * Created once in Q and kept for the fragment's lifetime; H clears only its player, not the
     * helper itself.
     */
    public ExoPlayerCacheHelper exoPlayerCacheHelper;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays empty when Q gets no arguments, and preparePlayer then builds its media item from the
     * empty string.
     */
    public String videoUrl = "";

    @Override
    public final View G(LayoutInflater inflater, ViewGroup group) {
        // getBinding throws if inject never ran, so this needs a prior attach.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    /**
     * The player on the PlayerView is released before the view is detached. helper.player is then
     * handled on its own.
     */
    @Override
    public final void H() {
        Player player = getBinding().playerView.getPlayer();
        if (player != null) {
            player.release();
        }
        getBinding().playerView.setPlayer(null);
        ExoPlayerCacheHelper helper = this.exoPlayerCacheHelper;
        if (helper == null) {
            b8.Intrinsics.i("exoPlayerCacheHelper");
            throw null;
        }
        try {
            ExoPlayer cachedPlayer = helper.player;
            if (cachedPlayer != null) {
                // Muted before release. If either call throws, the catch below still sets
                // helper.player to null, so either way the helper ends with no player.
                cachedPlayer.setVolume(0.0F);
            }
            ExoPlayer releasedPlayer = helper.player;
            if (releasedPlayer != null) {
                releasedPlayer.release();
            }
            helper.player = null;
        } catch (Exception | OutOfMemoryError e) {
            helper.player = null;
        }
        h0 = true;
    }

    @Override
    public final void L() {
        showPausedState();
        h0 = true;
    }

    @Override
    public final void M() {
        h0 = true;
        // The GL surface, when PlayerView uses one, is resumed before playback restarts;
        // resumePlayer throws if Q never created the helper.
        View surface = getBinding().playerView.getVideoSurfaceView();
        if (surface instanceof GLSurfaceView) {
            ((GLSurfaceView) surface).onResume();
        }
        resumePlayer();
    }

    @Override
    public final void P() {
        h0 = true;
        showPausedState();
    }

    @Override
    public final void Q(View view, Bundle bundle) {
        super.Q(view, bundle);
        try {
            // A failure while setting the touch listener is ignored, so the rest of the setup
            // still runs.
            getBinding().playerView.setOnTouchListener(new ShortsTouchListener(0, this));
        } catch (Exception e) {
        }
        ShortsPlayerBinding playerBinding = getBinding();
        TextView ownerText = playerBinding.ownerText;
        TextView titleText = playerBinding.titleText;
        // Without arguments, the URL, title, owner and click listeners are all skipped; only the
        // helper setup and preparePlayer run.
        BaseBundle arguments = I_3;
        if (arguments != null) {
            String videoId = arguments.getString("videoId");
            String url;
            // A non-empty videoId wins over videoUrl: for videoId "abc" the URL is the prefix
            // string, then "abc", then the suffix string. A null or empty id falls back to the
            // videoUrl argument.
            if (videoId != null && videoId.length() != 0) {
                // The video id sits between two URL parts taken from string resources.
                url = u3.StringConcat.concat(f0().getString(R.string.video_url_prefix), videoId, f0().getString(R.string.video_url_suffix));
            } else {
                url = arguments.getString("videoUrl");
                b8.Intrinsics.b(url);
            }
            videoUrl = url;
            // A missing title becomes "" and takes the else branch, which hides the title, owner
            // and owner icon (8 is View.GONE).
            String videoTitle = arguments.getString("videoTitle", "");
            String videoOwner = arguments.getString("videoOwner");
            // PlayerClickListener gets 0 for the share button, 1 for the download button and 2 for
            // the play/pause button.
            playerBinding.shareButton.setOnClickListener(new PlayerClickListener(this, 0));
            playerBinding.downloadButton.setOnClickListener(new PlayerClickListener(this, 1));
            b8.Intrinsics.b(videoTitle);
            if (videoTitle.length() > 0) {
                titleText.setText(videoTitle);
                ownerText.setText(videoOwner);
            } else {
                titleText.setVisibility(8);
                ownerText.setVisibility(8);
                playerBinding.ownerIcon.setVisibility(8);
            }
            playerBinding.playPauseButton.setOnClickListener(new PlayerClickListener(this, 2));
        }
        // Because the helper survives view re-creation, a second Q reuses it and only builds a new
        // player.
        if (exoPlayerCacheHelper == null) {
            Context context = f0();
            MediaSource.Factory defaultFactory = this.defaultMediaSourceFactory;
            if (defaultFactory == null) {
                b8.Intrinsics.i("defaultMediaSourceFactory");
                throw null;
            }
            MediaSource.Factory progressiveFactory = this.progressiveMediaSourceFactory;
            if (progressiveFactory == null) {
                b8.Intrinsics.i("progressiveMediaSourceFactory");
                throw null;
            }
            exoPlayerCacheHelper = new ExoPlayerCacheHelper(context, defaultFactory, progressiveFactory);
        }
        preparePlayer();
    }

    public final void showInterstitialAd(boolean exitAfterAd) {
        InterstitialAdHelper adHelper = getInterstitialAdHelper();
        i.CompatActivity activity = e0();
        boolean enabled = AdConfig.interstitialEnabled;
        I5.ShortsAdExitListener callback = new I5.ShortsAdExitListener(this, exitAfterAd);
        // exitAfterAd reaches show only inside the ShortsAdExitListener built with this fragment;
        // the key, AdConfig.interstitialFrequency and "Shorts" are passed unchanged.
        adHelper.show(activity, enabled, callback, "KEY_INTER_SHORTS", AdConfig.interstitialFrequency, "Shorts");
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Any loss of audio focus pauses playback.
        if (focusChange <= 0) {
            pausePlayer();
        }
    }

    /**
     * Every call stores a new player in helper.player and attaches it to the view. Setup order is:
     * media source, listener, setPlayWhenReady(false), then prepare.
     */
    public final void preparePlayer() {
        getBinding().titleText.setSelected(true);
        ExoPlayerCacheHelper helper = this.exoPlayerCacheHelper;
        if (helper == null) {
            b8.Intrinsics.i("exoPlayerCacheHelper");
            throw null;
        }
        String url = this.videoUrl;
        PlayerEventListener listener = new PlayerEventListener(0, this);
        try {
            // The builder gets the default factory, but the media source below comes from the
            // progressive factory and is set directly.
            ExoPlayer.Builder builder = new ExoPlayer.Builder((Context) helper.context);
            MediaSource.Factory mediaSourceFactory = helper.defaultMediaSourceFactory;
            builder.setMediaSourceFactory(mediaSourceFactory);
            helper.player = builder.build();
            PlayerView playerView = getBinding().playerView;
            ExoPlayerCacheHelper currentHelper = this.exoPlayerCacheHelper;
            if (currentHelper == null) {
                b8.Intrinsics.i("exoPlayerCacheHelper");
                throw null;
            }
            playerView.setPlayer(currentHelper.player);
            ExoPlayer player = helper.player;
            if (player != null) {
                // REPEAT_MODE_ONE loops the single video.
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
                MediaSource mediaSource = helper.progressiveMediaSourceFactory.createMediaSource(MediaItem.fromUri(url));
                // true resets the playback position to the start of the new source.
                player.setMediaSource(mediaSource, true);
                player.addListener(listener);
                // The player is prepared paused, so buffering starts but nothing plays until
                // resumePlayer sets playWhenReady.
                player.setPlayWhenReady(false);
                player.prepare();
                return;
            }
        } catch (Exception | OutOfMemoryError e) {
            // On any exception or OutOfMemoryError the helper keeps no player, and later pause and
            // resume calls find null and leave playback untouched.
            helper.player = null;
        }
    }

    public final ShortsPlayerBinding getBinding() {
        ShortsPlayerBinding binding = this.binding;
        if (binding == null) {
            b8.Intrinsics.i("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Shows the paused label and download button and hides the loading animation. pausePlayer is guarded
     * because it throws when the helper was never created.
     */
    public final void showPausedState() {
        ShortsPlayerBinding playerBinding = getBinding();
        // 0 is View.VISIBLE and 8 is View.GONE.
        playerBinding.pausedLabel.setVisibility(0);
        playerBinding.downloadButton.setVisibility(0);
        playerBinding.loadingAnimation.setVisibility(8);
        View surface = getBinding().playerView.getVideoSurfaceView();
        if (surface instanceof GLSurfaceView) {
            ((GLSurfaceView) surface).onPause();
        }
        if (exoPlayerCacheHelper != null) {
            pausePlayer();
        }
    }

    /**
     * When getPlayWhenReady() is true, swaps the button icon and calls setVolume(0.0F) and then
     * setPlayWhenReady(false). Otherwise only setVolume(0.0F) runs. Each branch rereads the helper field.
     */
    public final void pausePlayer() {
        ExoPlayerCacheHelper helper = this.exoPlayerCacheHelper;
        if (helper == null) {
            b8.Intrinsics.i("exoPlayerCacheHelper");
            throw null;
        }
        ExoPlayer basePlayer = helper.player;
        // A null player counts as not playing and takes the else branch, which then finds the same
        // null and does nothing.
        if (basePlayer != null ? basePlayer.getPlayWhenReady() : false) {
            getBinding().playPauseButton.setImageResource(R.drawable.ic_shorts_play);
            ExoPlayerCacheHelper currentHelper = this.exoPlayerCacheHelper;
            if (currentHelper == null) {
                b8.Intrinsics.i("exoPlayerCacheHelper");
                throw null;
            }
            ExoPlayer player = currentHelper.player;
            if (player != null) {
                player.setVolume(0.0F);
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    return;
                }
            }
        } else {
            ExoPlayerCacheHelper currentHelper = this.exoPlayerCacheHelper;
            if (currentHelper == null) {
                b8.Intrinsics.i("exoPlayerCacheHelper");
                throw null;
            }
            ExoPlayer player = currentHelper.player;
            if (player != null) {
                player.setVolume(0.0F);
            }
        }
    }

    /**
     * The icon changes whenever the player is null or getPlayWhenReady() is false. setPlayWhenReady(true)
     * and setVolume(1.0F) run only
     * with a player present.
     */
    public final void resumePlayer() {
        ExoPlayerCacheHelper helper = this.exoPlayerCacheHelper;
        if (helper == null) {
            b8.Intrinsics.i("exoPlayerCacheHelper");
            throw null;
        }
        ExoPlayer basePlayer = helper.player;
        // Example: right after preparePlayer playWhenReady is false, so this shows the pause icon,
        // starts playback and restores volume 1.0, which pausePlayer may have set to 0.
        if (basePlayer != null ? !basePlayer.getPlayWhenReady() : true) {
            getBinding().playPauseButton.setImageResource(R.drawable.ic_shorts_pause);
            ExoPlayerCacheHelper currentHelper = this.exoPlayerCacheHelper;
            if (currentHelper == null) {
                b8.Intrinsics.i("exoPlayerCacheHelper");
                throw null;
            }
            ExoPlayer player = currentHelper.player;
            if (player != null && !player.getPlayWhenReady()) {
                player.setPlayWhenReady(true);
                player.setVolume(1.0F);
                return;
            }
        }
    }

    /**
     * Share (true) or download (false) of the shown video: the download path of
     * ConnectionLoadCallback, which checks the connection and the URL first.
     */
    public final void shareOrDownload(boolean share) {
        new ConnectionLoadCallback(this, share).b(Boolean.TRUE);
    }

    /** A tap before any player exists builds and starts one. */
    public final void startPlayback() {
        // preparePlayer leaves playWhenReady false, so resumePlayer then starts the newly built
        // player.
        preparePlayer();
        resumePlayer();
    }
}
