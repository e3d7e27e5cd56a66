/*
 * Requests and releases media audio focus for one listener. On API 26 and above, the built
 * AudioFocusRequest is kept so that abandonAudioFocus can release that same request. Below 26,
 * focus is tied to the listener, so the same listener must be passed to both calls.
 */
package app.status;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Audio focus of the player screen: requested while it plays, given up when it goes. The screen
 * is the focus listener (it pauses on any loss); audioManager also serves its volume gesture.
 */
public class AudioFocusHandler {
    public final AudioManager audioManager;
    private AudioFocusRequest focusRequest;

    public AudioFocusHandler(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    /** Returns true when focus was granted. */
    public final boolean requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        // With a null manager focus is never requested, and the caller gets false.
        if (audioManager == null) {
            return false;
        }
        int result;
        if (Build.VERSION.SDK_INT >= 26) {
            // The media usage and movie content type describe video playback to the system.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build())
                    .setOnAudioFocusChangeListener(listener)
                    .build();
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            result = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // A delayed request and a failed request both count as not granted.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public final void abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        if (audioManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // With no stored request there is nothing to release. Clearing the field means a
            // second abandon does nothing.
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
                focusRequest = null;
            }
        } else {
            audioManager.abandonAudioFocus(listener);
        }
    }
}
