/*
 * Adds no behaviour to status.FetchHelper. It passes the context, coroutine scope, main dispatcher
 * and preferences to the parent constructor in that order.
 */
package helpers;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import prefs.AppPreferences;

/** app.status.StatusFileManager under the name the container builds (end of its chain). */
public class StatusRepository extends status.FetchHelper {
    public StatusRepository(Context context, CoroutineScope coroutineScope, CoroutineDispatcher mainDispatcher, AppPreferences appPreferences) {
        super(context, coroutineScope, mainDispatcher, appPreferences);
    }
}
