/*
 * Watches one directory for files created in it or moved into it, and logs every event it
 * receives. For each such event that carries a file name, it posts a DispatchRunnable holding this
 * watcher and the name to the main thread, where the watcher's public context, preferences,
 * notification manager and handler are available to it.
 */
package app.notification;

import app.media.DispatchRunnable;

import android.app.NotificationManager;
import android.content.Context;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import preferences.AppPreferences;

import app.status.StatusFileManager;

public final class FileWatcher extends FileObserver {
    public final Context context;
    public final AppPreferences preferences;
    public final NotificationManager notificationManager;
    public final Handler handler;

    public FileWatcher(Context context, AppPreferences preferences, StatusFileManager fileManager,
                        NotificationManager notificationManager, String dirPath,
                        boolean isWhatsappBusiness) {
        super(dirPath, (MOVED_TO | CREATE));

        this.context = context;
        this.preferences = preferences;
        this.notificationManager = notificationManager;
        handler = new Handler(Looper.getMainLooper());

    }


    @Override
    public final void onEvent(int event, String filePath) {
                Log.d("NotificationService", "File event received: event=" + event + ", filePath=" + filePath);

        if (filePath != null) {
            if (event == MOVED_TO || event == CREATE) {

                    // FileObserver delivers onEvent on its own background thread, so the work is
                    // handed to the main-looper handler here.
                    handler.post(new DispatchRunnable(FileWatcher.this, filePath));
                }

            }
        }

}
