/*
 * Adds nothing to MediaAdapter; the constructor passes the activity, preferences and image request
 * manager straight to it.
 */
package app.messages.ui;

import com.bumptech.glide.RequestManager;

import app.host.HostActivity;

import prefs.AppPreferences;

/** The status list adapter under the name the container builds it by. */
public final class ListItemClickEventController extends MediaAdapter {
    public ListItemClickEventController(HostActivity hostActivity, AppPreferences appPreferences, RequestManager requestManager) {
        super(hostActivity, appPreferences, requestManager);
    }
}
