/*
 * Casts the container's untyped audio service to AudioManager and hands it to AudioFocusHandler. A
 * wrong type fails with ClassCastException at construction.
 */
package helpers;

import android.media.AudioManager;

import app.status.AudioFocusHandler;

/** The container's audio focus service (provider 10): the player screen's AudioFocusHandler. */
public final class AudioController extends AudioFocusHandler {
    public AudioController(Object audioManager) {
        super((AudioManager) audioManager);
    }
}
