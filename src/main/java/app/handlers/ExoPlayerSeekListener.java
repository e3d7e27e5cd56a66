package app.handlers;

import A4.F0_2;

import androidx.lifecycle.p0_2;
import androidx.media3.ui.DefaultTimeBar;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;

/**
 * Time bar listener: it pauses while dragging, seeks to the bar position and resumes on release.
 */
public final class ExoPlayerSeekListener implements A1.W_2 {

    public final ExoPlayerActivity activity;

    public ExoPlayerSeekListener(ExoPlayerActivity exoPlayerActivity) {
        this.activity = exoPlayerActivity;
    }

    @Override
    public final void B(DefaultTimeBar bar, long j, boolean z) {
        int i = ExoPlayerActivity.START_INDEX;
        this.activity.resumePlayer();
    }

    @Override
    public final void G(DefaultTimeBar bar, long j) {
        ExoPlayerActivity exoPlayerActivity = this.activity;
        p0_2 helper = exoPlayerActivity.exoPlayerHelper;
        if (helper != null) {
            F0_2 player = (E0.E_2) helper.G;
            if (player != null) {
                // With no player, the seek is ignored; with no helper, the call throws.
                player.z(5, j);
                return;
            }
            return;
        }
        b8.h_2.i("exoPlayerHelper");
        throw null;
    }

    @Override
    public final void e(DefaultTimeBar bar, long j) {
        int i = ExoPlayerActivity.START_INDEX;
        this.activity.pausePlayer();
    }
}
