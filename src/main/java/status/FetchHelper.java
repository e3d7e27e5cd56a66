/*
 * Passes its context, scope, main dispatcher and prefs.AppPreferences unchanged to
 * app.status.StatusRepository, adding nothing of its own.
 */
package status;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import prefs.AppPreferences;

/** Another name of app.status.StatusFileManager (one class in one chain). */
public class FetchHelper extends app.status.StatusRepository {
    public FetchHelper(Context context, CoroutineScope coroutineScope, CoroutineDispatcher mainDispatcher, AppPreferences appPreferences) {
        super(context, coroutineScope, mainDispatcher, appPreferences);
    }
}
