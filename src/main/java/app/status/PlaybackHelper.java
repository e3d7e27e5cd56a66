package app.status;

/** The player screen's injected playback service; the screen keeps it and needs no members. */
public final class PlaybackHelper {
    public PlaybackHelper() {
    }
}
