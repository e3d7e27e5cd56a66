package app.feed;

import base.BasePlayer;

import android.view.View;

/**
 * One handler class serves several buttons. classId picks the action: 0 shares, 1 downloads, and
 * any other value toggles playback. The view passed to onClick is never read.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int classId;
    public final PlayerFragment fragment;

    /**
     * classId must match the button this listener is attached to, because nothing else tells the
     * actions apart.
     */
    public PlayerClickListener(PlayerFragment playerFragment, int classId) {
        this.classId = classId;
        this.fragment = playerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                PlayerFragment fragment = this.fragment;
                analytics.EventLogger.logEvent(fragment.requireContext(), "shorts_share_btn_clck");
                // The flag selects the path: true for share, and false in the download case below.
                fragment.shareOrDownload(true);
                return;
            }
            case 1: {
                PlayerFragment fragment = this.fragment;
                analytics.EventLogger.logEvent(fragment.requireContext(), "shorts_download_btn_clck");
                fragment.shareOrDownload(false);
                return;
            }
            default: {
                // Toggles playback, or starts it when no player exists yet
                PlayerFragment fragment = this.fragment;
                cache.CacheHelper cacheHelper = fragment.exoPlayerCacheHelper;
                // If the cache helper was never set, the click ends in an uninitialized-property
                // error instead of starting playback.
                if (cacheHelper != null) {
                    BasePlayer player = (exoplayer.PlayerImpl) cacheHelper.player;
                    if (player != null) {
                        boolean isPlaying;
                        if (player != null) {
                            isPlaying = player.isPlaying();
                        } else {
                            isPlaying = false;
                        }
                        if (isPlaying) {
                            fragment.pausePlayer();
                            return;
                        } else {
                            fragment.resumePlayer();
                            return;
                        }
                    } else {
                        // A helper with no player yet means playback has not begun, so a tap
                        // starts it rather than resuming.
                        fragment.startPlayback();
                        return;
                    }
                } else {
                    runtime.Intrinsics.throwUninitialized("exoPlayerCacheHelper");
                    throw null;
                }
            }
        }
    }
}
