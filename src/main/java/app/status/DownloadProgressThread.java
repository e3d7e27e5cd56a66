/*
 * Polls DownloadManager for a single download id every 500 ms on its own thread. Each pass reads
 * the status column. A successful or failed status ends the loop with one callback posted through
 * runOnUiThread. Pending, running or paused statuses lead to a sleep and another poll.
 */
package app.status;

import android.app.Activity;
import android.app.DownloadManager;
import android.database.Cursor;

import downloads.DownloadCompleteCallback;

/**
 * Watches one DownloadManager download until it succeeds or fails, then tells the callback on the
 * main thread. Interrupting the thread stops the watch without a callback.
 */
public final class DownloadProgressThread extends Thread {
    public final Activity activity;
    public final DownloadManager downloadManager;
    public final long downloadId;
    public final DownloadCompleteCallback callback;

    public DownloadProgressThread(Activity activity, DownloadManager downloadManager, long downloadId,
            DownloadCompleteCallback callback) {
        this.activity = activity;
        this.downloadManager = downloadManager;
        this.downloadId = downloadId;
        this.callback = callback;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            // -1 is not a DownloadManager status, so it never ends the loop by itself.
            int status = -1;
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                // A null or empty cursor means there is no row for this id.
                if (cursor != null && cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                } else {
                    // The download was removed.
                    status = DownloadManager.STATUS_FAILED;
                }
            } catch (Exception e) {
                // A query error or a missing status column is reported as a failed download
                // instead of ending the thread with no callback.
                status = DownloadManager.STATUS_FAILED;
            } finally {
                if (cursor != null) {
                    // Closed on every pass so that polling does not leave cursors open.
                    cursor.close();
                }
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                // Captured as a final local so the posted Runnable can read it.
                final boolean success = status == DownloadManager.STATUS_SUCCESSFUL;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(success);
                    }
                });
                // The loop ends right after posting, so each thread gives at most one callback.
                return;
            }
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                // Catching the interrupt clears the thread's flag, so the loop test would not see
                // it. Returning here is what stops the watch.
                return;
            }
        }
    }
}
