/*
 * Opens the home screen for whichever tab is picked, then finishes the welcome screen so Back does
 * not return to it.
 */
package screens;

import android.content.Intent;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;

import models.TabItem;

/** A tab picked on the welcome screen opens the home screen, and the welcome screen closes. */
public final class WelcomeTabListener {
    public final android.app.Activity activity;

    public WelcomeTabListener(android.app.Activity activity) {
        this.activity = activity;
    }

    public void onTabSelected(TabItem item) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
