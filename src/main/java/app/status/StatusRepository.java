/*
 * Adds nothing to PlaybackHelper. Its four constructor arguments pass straight up to
 * StatusFileManager, which holds all the state.
 */
package app.status;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import prefs.AppPreferences;

/**
 * Another name of StatusFileManager (one class in one chain: StatusFileManager, PlaybackHelper, this,
 * status.FetchHelper, helpers.StatusRepository, the one the container builds).
 */
public class StatusRepository extends PlaybackHelper {
    public StatusRepository(Context context, CoroutineScope coroutineScope, CoroutineDispatcher mainDispatcher, AppPreferences appPreferences) {
        super(context, coroutineScope, mainDispatcher, appPreferences);
    }
}
