/*
 * Adds nothing to StatusFileManager. The context, coroutine scope, main dispatcher and preferences
 * pass unchanged to its constructor, so StatusFileManager holds all the state whichever subclass
 * is built.
 */
package app.status;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import prefs.AppPreferences;

/**
 * StatusFileManager under the name the player screen keeps it by (its download saves through
 * it): one class in the chain StatusFileManager, this, StatusRepository, ...
 */
public class PlaybackHelper extends StatusFileManager {
    public PlaybackHelper(Context context, CoroutineScope coroutineScope, CoroutineDispatcher mainDispatcher, AppPreferences appPreferences) {
        super(context, coroutineScope, mainDispatcher, appPreferences);
    }
}
