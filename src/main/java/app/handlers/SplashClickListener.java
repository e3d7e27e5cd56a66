package app.handlers;

import K3.P0_2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.play.core.install.InstallException;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity;

/**
 * Action 0 completes a downloaded update, action 1 opens the store page for the system WebView,
 * and any other id finishes the splash screen.
 */
public final class SplashClickListener implements View.OnClickListener {
    public final int actionId;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int i) {
        this.actionId = i;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.actionId) {
            case 0:
                SplashActivity splashActivity = this.activity;
                i5.d_2 appUpdateManager = splashActivity.appUpdateManager;
                // An unset manager ends in a throw, and nothing below runs.
                if (appUpdateManager == null) {
                    b8.h_2.i("appUpdateManager");
                    throw null;
                }
                i5.i_2 updateService = appUpdateManager.a;
                String packageName = appUpdateManager.c.getPackageName();
                j5.n_2 connection = updateService.a;
                // Without a service connection the call fails with error -9. The error is logged
                // at level 6 (error) only when the PlayCore tag allows it.
                if (connection == null) {
                    P0_2 logger = i5.i_2.e;
                    Object[] args = {-9};
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", P0_2.e(logger.b, "onError(%d)", args));
                    }
                    y1_2.h(new InstallException(-9));
                } else {
                    i5.i_2.e.d("completeUpdate(%s)", packageName);
                    E4.g_2 taskSource = new E4.g_2();
                    i5.e_2 request = new i5.e_2(updateService, taskSource, taskSource, packageName, 1);
                    // The completeUpdate request is posted through connection.a() rather than run
                    // on the click thread. taskSource receives its outcome.
                    connection.a().post(new i5.e_2(connection, taskSource, taskSource, request, 2));
                }
                return;
            case 1:
                SplashActivity splashActivity2 = this.activity;
                f.g_2 launcher = splashActivity2.webViewLauncher;
                b8.h_2.e("launcher", launcher);
                Uri parse = Uri.parse("market://details?id=com.google.android.webview");
                intent = new Intent("android.intent.action.VIEW", parse);
                // 1207959552 is FLAG_ACTIVITY_NO_HISTORY | FLAG_ACTIVITY_MULTIPLE_TASK (0x40000000
                // | 0x08000000), so the store page is not kept in the back stack.
                intent.addFlags(1207959552);
                try {
                    launcher.a(intent);
                } catch (ActivityNotFoundException e) {
                    // No store app: open the store page in a browser
                    launcher.a(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.webview")));
                }
                return;
            default:
                SplashActivity splashActivity3 = this.activity;
                int flag = SplashActivity.DEFAULT_FLAG;
                splashActivity3.finish();
                return;
        }
    }
}
