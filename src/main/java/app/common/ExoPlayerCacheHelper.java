/*
 * The context and both factories are final and fixed at construction. player is a mutable field
 * that is overwritten whenever a player is built, so it holds only the latest one and is null
 * until the first is built.
 */
package app.common;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * The short player's parts: the context and the two media source factories (both reading
 * through the shared video cache) it builds players from, and the player it built last.
 */
public final class ExoPlayerCacheHelper {
    public final Context context;
    public final MediaSource.Factory defaultMediaSourceFactory;
    public final MediaSource.Factory progressiveMediaSourceFactory;
    public ExoPlayer player;

    public ExoPlayerCacheHelper(Context context, MediaSource.Factory defaultMediaSourceFactory, MediaSource.Factory progressiveMediaSourceFactory) {
        this.context = context;
        this.defaultMediaSourceFactory = defaultMediaSourceFactory;
        this.progressiveMediaSourceFactory = progressiveMediaSourceFactory;
    }
}
