/*
 * Click listener that closes the UseThisFolder activity. With actionId 0 it just finishes; any
 * other value first logs the "permission_use_folder_clck" analytics event, then finishes.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.UseThisFolder;
import app.status.ShareAdUtils;

public final class FolderClickListener implements View.OnClickListener {
    public final int actionId;
    public final UseThisFolder activity;

    public FolderClickListener(UseThisFolder activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.actionId;
        Activity activity = this.activity;
        switch (action) {
            case 0: {
                activity.finish();
                return;
            }
            default: {
                ShareAdUtils.logAnalyticsEvent(activity, "permission_use_folder_clck");
                activity.finish();
                return;
            }
        }
    }
}
