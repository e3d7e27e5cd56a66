package app.feed;

import com.google.android.exoplayer2.Player;

import app.common.ExoPlayerCacheHelper;
import app.status.ShareAdUtils;

import android.view.View;

/**
 * One handler class serves several buttons. kind picks the action: 0 shares, 1 downloads, and
 * any other value toggles playback. The view passed to onClick is never read.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final ShortsPlayerFragment fragment;

    /**
     * kind must match the button this listener is attached to, because nothing else tells the
     * actions apart.
     */
    public PlayerClickListener(ShortsPlayerFragment playerFragment, int kind) {
        this.kind = kind;
        this.fragment = playerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ShortsPlayerFragment fragment = this.fragment;
                ShareAdUtils.logEvent(fragment.requireContext(), "shorts_share_btn_clck");
                // The flag selects the path: true for share, and false in the download case below.
                fragment.shareOrDownload(true);
                return;
            }
            case 1: {
                ShortsPlayerFragment fragment = this.fragment;
                ShareAdUtils.logEvent(fragment.requireContext(), "shorts_download_btn_clck");
                fragment.shareOrDownload(false);
                return;
            }
            default: {
                // Toggles playback, or starts it when no player exists yet
                ShortsPlayerFragment fragment = this.fragment;
                ExoPlayerCacheHelper cacheHelper = fragment.exoPlayerCacheHelper;
                // If the cache helper was never set, the click ends in an uninitialized-property
                // error instead of starting playback.
                if (cacheHelper != null) {
                    Player player = cacheHelper.player;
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
