/*
 * Drives seeking from the player's time bar. Scrub start pauses playback, each scrub move seeks
 * the player to the thumb position, and scrub stop resumes. All three go through the same
 * ExoPlayerActivity, and a move needs its exoPlayerHelper to be set.
 */
package app.handlers;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import androidx.lifecycle.DialogUtils;
import com.google.android.exoplayer2.ui.TimeBar;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;

public final class ExoPlayerSeekListener implements TimeBar.OnScrubListener {

    public final ExoPlayerActivity activity;

    public ExoPlayerSeekListener(ExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrubStop(TimeBar bar, long position, boolean canceled) {
        // Resumes even when canceled is true, so a cancelled scrub plays on from the last position
        // sought during the move.
        this.activity.resumePlayer();
    }

    @Override
    public final void onScrubMove(TimeBar bar, long position) {
        ExoPlayerActivity exoPlayerActivity = this.activity;
        DialogUtils helper = exoPlayerActivity.exoPlayerHelper;
        if (helper != null) {
            Player player = (ExoPlayer) helper.G;
            if (player != null) {
                // Seeking on every move shows the frame under the thumb while dragging. A null
                // player ignores the move.
                player.seekTo(position);
                return;
            }
            return;
        }
        b8.Intrinsics.i("exoPlayerHelper");
        throw null;
    }

    @Override
    public final void onScrubStart(TimeBar bar, long position) {
        this.activity.pausePlayer();
    }
}
