/*
 * Fragment base that downloads a URL into a folder under the public Downloads directory through
 * the system DownloadManager, then asks the media scanner to index the target file. downloadFile
 * shows a progress dialog or a toast, handles an existing file and enqueues the request. It then
 * starts a DownloadProgressThread given the manager, the download id and a
 * DownloadCompleteCallback carrying the overwrite flag, this fragment, a ValueRef, the file name
 * and the caller's callback. downloadManager must be set before the first call.
 */
package app.di.factory;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import app.feed.ConnectionLoadCallback;
import app.status.DownloadProgressThread;
import app.status.ScanCompletedListener;
import appcompat.HostActivity;
import appcompat.HostDialog;
import checks.KotlinChecks;
import checks.ValueRef;
import crashreport.CrashReporter;
import dialogs.ProgressLoadingDialog;
import downloads.DownloadCompleteCallback;
import pathutil.PathUtils;
import textutil.Concat;

import java.io.File;
import com.lanrinor.statussaver.savevideos.downloader.R;

public class MediaDownloadBase extends InjectableFragment {
   /**
    * The latest progress thread; a new download interrupts the previous one before replacing it.
    */
   public DownloadProgressThread downloadThread;
   /**
    * Replaced on each overwrite call, and closed when a non-overwrite call finds the file already
    * present.
    */
   public ProgressLoadingDialog progressDialog;
   public DownloadManager downloadManager;

   /**
    * When overwrite is true, a progress dialog is shown and an existing file is replaced. When it
    * is false, a toast is shown, and the call stops if the file already exists. In that case a
    * progress dialog left from an earlier overwrite call is closed.
    */
   public final void downloadFile(String url, String fileName, boolean overwrite, ConnectionLoadCallback callback) {
      KotlinChecks.checkParameterNotNull("FileName", fileName);
      // Created empty here and handed only to the completion callback.
      ValueRef resultRef = new ValueRef();
      if (overwrite) {
         HostActivity hostActivity = getHostActivity();
         ProgressLoadingDialog loadingDialog = this.progressDialog = new ProgressLoadingDialog(hostActivity);
         Activity activity = getHostActivity();
         Dialog dialog = (HostDialog) loadingDialog.dialog;
         if (dialog != null) {
            try {
               // Shown only when not already visible and while the activity is alive, since a
               // dialog window cannot be added for a finishing or destroyed activity.
               if (!dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                  dialog.show();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } else {
         Toast.makeText(getHostContext(), getString(R.string.download_started), 0).show();
      }

      // The existence check uses this absolute path, which must name the same file as the request
      // destination below. For a.mp4, both resolve to a.mp4 in the WStatusSaver folder of the
      // external Download directory, because File collapses the doubled slash.
      String filePath = Environment.getExternalStorageDirectory() + "/Download//WStatusSaver/" + fileName;
      File file = new File(filePath);
      if (!overwrite) {
         if (file.exists()) {
            Toast.makeText(getHostContext(), getString(R.string.file_already_exists), 0).show();
            // This branch shows no progress dialog; one left from an earlier share is closed.
            ProgressLoadingDialog loadingDialog = this.progressDialog;
            if (loadingDialog != null) {
               loadingDialog.dismiss(getHostActivity());
            }
            return;
         }
      } else if (file.exists()) {
         // When overwriting, the old file is removed first, so the download takes its place.
         file.delete();
      }

      Uri uri = Uri.parse(url);
      DownloadManager.Request request = new DownloadManager.Request(uri);
      request.setAllowedNetworkTypes(3);
      request.setNotificationVisibility(1);
      request.setTitle(fileName);
      request.setVisibleInDownloadsUi(true);
      request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/WStatusSaver/".concat(fileName));
      Thread thread = this.downloadThread;
      if (thread != null) {
         // Only the previous progress thread is interrupted; the earlier download stays enqueued
         // in the manager.
         thread.interrupt();
      }

      HostActivity threadActivity = getHostActivity();
      DownloadManager manager = this.downloadManager;
      if (manager == null) {
         KotlinChecks.throwUninitialized("downloadManager");
         throw null;
      }
      if (manager == null) {
         KotlinChecks.throwUninitialized("downloadManager");
         throw null;
      }
      // enqueue returns the id that is passed to the progress thread for this download.
      long downloadId = manager.enqueue(request);
      // The completion callback reports back to this fragment (the shorts player page).
      MediaDownloadBase fragment = this;
      DownloadCompleteCallback onComplete = new DownloadCompleteCallback(overwrite, fragment, resultRef, fileName, callback);
      (this.downloadThread = new DownloadProgressThread(threadActivity, manager, downloadId, onComplete)).start();

      Context context = getHostActivity();
      File scanFile = file;
      try {
         Uri fileUri = Uri.fromFile(scanFile);
         // A failed broadcast is reported to the crash reporter with its message, and the direct
         // scanFile call below is still attempted.
         context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
      } catch (Exception e) {
         CrashReporter reporter = CrashReporter.getInstance();
         String message = Concat.join("scanImage exception :  \n ", e.getMessage());
         reporter.recordException(new Exception(message));
      }
      try {
         MediaScannerConnection.scanFile(context, new String[]{scanFile.getPath()}, null, new ScanCompletedListener());
      } catch (Exception e) {
      }
   }
}
