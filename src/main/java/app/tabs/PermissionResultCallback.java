/*
 * Receives the results of MainActivity's permission and folder-access launchers and turns them
 * into follow-up calls on that activity. The action index fixes the expected result type: 0 and 1
 * take a Boolean grant, and every other value takes an ActivityResult. A mismatched object throws
 * ClassCastException. Failures while handling folder results are caught and sent to the crash
 * reporter rather than propagated.
 */
package app.tabs;

import android.content.Intent;
import android.net.Uri;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;

import app.status.ShareAdUtils;
import crash.CrashReporter;
import text.StringFormatter;
import activityresult.ResultCallback;
import androidx.activity.result.ActivityResult;
import intrinsics.Intrinsics;

/**
 * Result callback for MainActivity's storage permission requests and folder access grant.
 */
public final class PermissionResultCallback implements ResultCallback  {

    public final int action;
    public final MainActivity activity;

    public PermissionResultCallback(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        int action=this.action;
        MainActivity activity=this.activity;
        switch (action) {
            case 0: {
                // A grant needs nothing further; only a denial opens the settings dialog.
                boolean granted=((Boolean)obj).booleanValue();
                if (!granted) {
                    activity.showPermissionSettingsDialog();
                }
                return;
            }
            case 1: {
                // A grant moves on to checkReadStoragePermission; a denial opens the settings
                // dialog, as in case 0.
                boolean isGranted=((Boolean)obj).booleanValue();
                if (isGranted) {
                    activity.checkReadStoragePermission();
                } else {
                    activity.showPermissionSettingsDialog();
                }
                return;
            }
            case 2: {
                ActivityResult result=(ActivityResult)obj;
                Intrinsics.checkParameter("result", result);
                try {
                    Intent intent=result.getData();
                    // A result with no intent, or an intent with no URI, is ignored without any
                    // call.
                    if (intent!=null) {
                        Uri uri=intent.getData();
                        if (uri!=null) {
                            // Only the exact expected tree URI gets the persisted grant; any other
                            // picked folder goes back through checkStorageAccess.
                            boolean equals=uri.equals(ShareAdUtils.statusTreeUri);
                            if (equals) {
                                // Flag 3 combines the platform's read and write URI grant flags,
                                // so access to the tree is kept across restarts.
                                activity.getBaseActivity().getContentResolver().takePersistableUriPermission(uri,3);
                                // The lists reload on the stored mode (businessModeLiveData is the business mode).
                                ShareAdUtils.businessModeLiveData.setValue(activity.getPrefRepository().isBusinessMode());
                            } else {
                                activity.checkStorageAccess();
                            }
                        }
                    }
                } catch (Exception e) {
                    // The report carries only the caught exception's message in a new Exception,
                    // and nothing is rethrown.
                    CrashReporter.getInstance().report(new Exception(StringFormatter.concat("androidQPermissionIntent exception main activity :  \n ", e.getMessage())));
                }
                return;
            }
            default: {
                ActivityResult result=(ActivityResult)obj;
                Intrinsics.checkParameter("<unused var>", result);
                try {
                    // The result's contents are never read; every return from this launcher
                    // re-runs the storage access check.
                    activity.checkStorageAccess();
                } catch (Exception e) {
                    CrashReporter.getInstance().report(new Exception(StringFormatter.concat("customPermissionIntent exception main activity :  \n ", e.getMessage())));
                }
                return;
            }
        }
    }
}
