/*
 * Reacts to ExoPlayer events for either a shorts fragment or a player activity, with kind choosing
 * the branch and target giving the screen to act on. Only three callbacks do anything: the end of
 * playback loops the video on the fragment but rewinds, pauses and shows the play icon on the
 * activity; a position jump on the activity moves its current index and refreshes its title and
 * download button from the file cache; and for kind 0 an error is null-checked. Every other
 * override and private helper leaves the player and both screens untouched. The screen's player
 * helper, and for the activity its play button, must be set before playback can end, or the
 * end-of-playback branch throws.
 */
package app.feed;

import android.widget.ImageView;

import androidx.lifecycle.DialogUtils;
import com.google.android.exoplayer2.PlaybackException;

import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.ExoPlayerActivity;

import java.util.List;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Player.Commands;
import com.google.android.exoplayer2.Player.Events;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * One listener class serves two screens. With kind 0, target must be a ShortsPlayerFragment. With any
 * other value, target must be an ExoPlayerActivity. A mismatch fails with ClassCastException at
 * the first callback that casts target.
 */
public final class PlayerEventListener implements Player.Listener {
    /**
     * Only zero versus non-zero matters: each callback that branches has a case 0 and a default,
     * so a kind of 2 behaves exactly like 1.
     */
    public final int kind;
    /**
     * Kept as Object so one class can hold either screen; the needed type is restored by a cast
     * inside each callback that acts.
     */
    public final Object target;

    public PlayerEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * No branch touches the player or either screen on an error.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        switch (this.kind) {
            case 0:
                // For kind 0, a null error fails the not-null check. Other ids ignore the error
                // entirely.
                runtime.Intrinsics.checkNotNull("error", error);
                return;
            default:
                return;
        }
    }

    /**
     * Methods whose switch has no cases, like this one, have no effect for any kind.
     */
    private final void dropPlaybackParameters(PlaybackParameters playbackParameters) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Play/pause changes, including the one the activity's end-of-playback branch below can
        // cause, are not acted on here.
        switch (this.kind) {
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Only STATE_ENDED is handled; idle, buffering and ready pass through for both kinds.
        switch (this.kind) {
            case 0:
                // On state 4 the video is rewound and played again
                if (playbackState == Player.STATE_ENDED) {
                    // Because the cast sits inside the ended check, kind 0 tolerates a target of
                    // another type in every state except STATE_ENDED, and an uninitialized helper
                    // also goes unnoticed until then.
                    app.common.ExoPlayerCacheHelper cacheHelper = ((ShortsPlayerFragment) this.target).exoPlayerCacheHelper;
                    if (cacheHelper == null) {
                        runtime.Intrinsics.throwUninitialized("exoPlayerCacheHelper");
                        throw null;
                    }
                    com.google.android.exoplayer2.ExoPlayer player = cacheHelper.player;
                    // A helper whose player is null is skipped silently; only a missing helper
                    // throws.
                    if (player != null) {
                        // Playback that has ended does not restart from setPlayWhenReady alone, so
                        // this seek to 0 is what makes the video loop.
                        player.seekTo(0L);
                        player.setPlayWhenReady(true);
                    }
                }
                return;
            default: {
                // On state 4 the video is paused at the start and the play icon is shown
                ExoPlayerActivity activity = (ExoPlayerActivity) this.target;
                if (playbackState == Player.STATE_ENDED) {
                    DialogUtils helper = activity.exoPlayerHelper;
                    if (helper == null) {
                        runtime.Intrinsics.throwUninitialized("exoPlayerHelper");
                        throw null;
                    }
                    com.google.android.exoplayer2.ExoPlayer player = (com.google.android.exoplayer2.ExoPlayer) helper.G;
                    if (player != null) {
                        // Pausing before the seek leaves the player stopped at position 0, the
                        // reverse of the fragment's order, so the activity waits for the user
                        // instead of looping.
                        player.setPlayWhenReady(false);
                        player.seekTo(0L);
                    }
                    // The icon is set even when the player is null, so the button shows play after
                    // any end of playback; a missing playPauseBtn throws before the icon changes.
                    ImageView playPauseBtn = activity.playPauseBtn;
                    if (playPauseBtn == null) {
                        runtime.Intrinsics.throwUninitialized("playPauseBtn");
                        throw null;
                    }
                    playPauseBtn.setImageResource(R.drawable.ic_player_play);
                }
                return;
            }
        }
    }

    @Override
    public final void onCues(List<Cue> cues) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onEvents(Player player, Events events) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        switch (this.kind) {
        }
    }

    private final void dropMediaItemTransition(MediaItem mediaItem, int reason) {
        switch (this.kind) {
        }
    }

    private final void ignorePlaylistMetadata(MediaMetadata playlistMetadata) {
        switch (this.kind) {
        }
    }

    private final void dropPlaylistMetadata(MediaMetadata playlistMetadata) {
        switch (this.kind) {
        }
    }

    private final void ignoreDeviceInfo(DeviceInfo deviceInfo) {
        switch (this.kind) {
        }
    }

    private final void dropDeviceInfo(DeviceInfo deviceInfo) {
        switch (this.kind) {
        }
    }

    private final void ignoreDeviceVolume(int volume, boolean muted) {
        switch (this.kind) {
        }
    }

    private final void dropDeviceVolume(int volume, boolean muted) {
        switch (this.kind) {
        }
    }

    private final void ignoreCommands(Commands commands) {
        switch (this.kind) {
        }
    }

    private final void dropCommands(Commands commands) {
        switch (this.kind) {
        }
    }

    private final void ignoreSuppressionReason(int reason) {
        switch (this.kind) {
        }
    }

    private final void dropSuppressionReason(int reason) {
        switch (this.kind) {
        }
    }

    private final void ignorePlayerErrorChange(PlaybackException error) {
        switch (this.kind) {
        }
    }

    private final void ignoreEvents(Events events) {
        switch (this.kind) {
        }
    }

    private final void dropPlayerErrorChange(PlaybackException error) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        switch (this.kind) {
        }
    }

    private final void ignorePlayerError(PlaybackException error) {
        switch (this.kind) {
        }
    }

    private final void dropEvents(Events events) {
        switch (this.kind) {
        }
    }

    private final void ignorePlayWhenReady(int reason, boolean playWhenReady) {
        switch (this.kind) {
        }
    }

    private final void ignoreCues(List cues) {
        switch (this.kind) {
        }
    }

    private final void dropPlayWhenReady(int reason, boolean playWhenReady) {
        switch (this.kind) {
        }
    }

    private final void ignoreCueGroup(CueGroup cueGroup) {
        switch (this.kind) {
        }
    }

    private final void ignorePositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        switch (this.kind) {
        }
    }

    private final void dropCues(List cues) {
        switch (this.kind) {
        }
    }

    private final void ignoreRenderedFirstFrame() {
        switch (this.kind) {
        }
    }

    private final void dropCueGroup(CueGroup cueGroup) {
        switch (this.kind) {
        }
    }

    private final void dropRenderedFirstFrame() {
        switch (this.kind) {
        }
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        switch (this.kind) {
        }
    }

    private final void ignoreRepeatMode(int repeatMode) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        switch (this.kind) {
            // For kind 0 every discontinuity is ignored, including the seek to 0 that the ended
            // branch above makes to loop the video.
            case 0:
                return;
            default:
                // Each jump, whether to another item or a seek such as the rewind on STATE_ENDED,
                // rewrites currentIndex; a seek within one item writes the same index back.
                // Example: moving from item 2 to item 3 sets currentIndex to 3, then the title and
                // the downloaded state of fileCache entry 3 are shown.
                ExoPlayerActivity activity = (ExoPlayerActivity) this.target;
                activity.currentIndex = newPosition.mediaItemIndex;
                // currentIndex is written first, so the title and the download button follow the
                // item now shown.
                activity.updateVideoTitle();
                // fileCache is read by the player's item index, so its entries must line up
                // one-to-one with the playlist items.
                activity.updateDownloadButton(app.status.StorageUtilsKt.fileCache.get(activity.currentIndex).isDownloaded);
                return;
        }
    }

    private final void dropRepeatMode(int repeatMode) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        switch (this.kind) {
        }
    }

    private final void ignoreSkipSilenceEnabled(boolean enabled) {
        switch (this.kind) {
        }
    }

    private final void ignorePlaybackParameters(PlaybackParameters playbackParameters) {
        switch (this.kind) {
        }
    }

    private final void dropSkipSilenceEnabled(boolean enabled) {
        switch (this.kind) {
        }
    }

    private final void ignoreShuffleModeEnabled(boolean enabled) {
        switch (this.kind) {
        }
    }

    private final void dropIsLoading(boolean isLoading) {
        switch (this.kind) {
        }
    }

    private final void dropShuffleModeEnabled(boolean enabled) {
        switch (this.kind) {
        }
    }

    private final void ignoreSurfaceSize(int width, int height) {
        switch (this.kind) {
        }
    }

    private final void ignoreIsPlaying(boolean isPlaying) {
        switch (this.kind) {
        }
    }

    private final void dropSurfaceSize(int width, int height) {
        switch (this.kind) {
        }
    }

    private final void dropIsPlaying(boolean isPlaying) {
        switch (this.kind) {
        }
    }

    private final void ignoreAudioSessionId(int audioSessionId) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
        switch (this.kind) {
        }
    }

    private final void dropAudioSessionId(int audioSessionId) {
        switch (this.kind) {
        }
    }

    private final void ignoreTrackSelectionParameters(TrackSelectionParameters parameters) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        switch (this.kind) {
        }
    }

    private final void dropTrackSelectionParameters(TrackSelectionParameters parameters) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        switch (this.kind) {
        }
    }

    private final void ignoreTimeline(Timeline timeline) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // The branch body is empty, so timeline changes have no effect for either kind.
        if (this.kind != 0) {
        }
    }

    private final void dropTimeline(Timeline timeline) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        switch (this.kind) {
        }
    }

    private final void ignoreTracks(Tracks tracks) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onAvailableCommandsChanged(Commands commands) {
        switch (this.kind) {
        }
    }

    private final void dropTracks(Tracks tracks) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        switch (this.kind) {
        }
    }

    private final void ignoreVolume(float volume) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        switch (this.kind) {
        }
    }

    private final void dropVolume(float volume) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        switch (this.kind) {
        }
    }

    /**
     * Unlike the other helpers, this one has no switch and does not read kind.
     */
    private final void ignoreIsLoading(boolean isLoading) {
    }

    /**
     * Changes to the player's error, including clearing it, are not acted on here; only
     * onPlayerError reacts, and only for kind 0.
     */
    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        switch (this.kind) {
        }
    }

    /**
     * Like ignoreIsLoading, the body is empty.
     */
    private final void ignoreMediaItemTransition(MediaItem mediaItem, int reason) {
    }
}
