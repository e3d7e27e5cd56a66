/*
 * Captures what a finished download needs. onComplete rebuilds the saved file's path under public
 * Download storage, stores it in the shared ValueRef, and then reports the outcome. Nothing at all
 * happens once the fragment is detached, including the callback.
 */
package downloads;

import android.os.Environment;

import java.io.File;

import app.feed.ConnectionLoadCallback;
import app.di.factory.MediaDownloadBase;
import app.status.ShareAdUtils;
import checks.ValueRef;

/**
 * Runs when a download of a MediaDownloadBase fragment (the shorts player page) ends. In share
 * mode (overwrite) the progress dialog is closed and the saved video is shared; the caller's
 * callback then gets whether the download succeeded.
 */
public final class DownloadCompleteCallback {
    public final boolean overwrite;
    public final MediaDownloadBase fragment;
    public final ValueRef result;
    public final String fileName;
    public final ConnectionLoadCallback callback;

    public DownloadCompleteCallback(boolean overwrite, MediaDownloadBase fragment, ValueRef result,
            String fileName, ConnectionLoadCallback callback) {
        this.overwrite = overwrite;
        this.fragment = fragment;
        this.result = result;
        this.fileName = fileName;
        this.callback = callback;
    }

    public final void onComplete(boolean success) {
        MediaDownloadBase fragment = this.fragment;
        // A detached fragment has no host activity to dismiss the dialog or share from. The
        // callback is skipped as well, so the caller gets no result in that case.
        if (!fragment.isAdded()) {
            return;
        }
        // The path is rebuilt from the name rather than received. For example, fileName clip.mp4
        // resolves to the app's folder under Download in external storage, ending in clip.mp4.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/WStatusSaver/" + fileName);
        // The file is stored even when the download failed, so the holder of result sees the
        // expected path whether or not the file exists.
        result.element = file;
        if (overwrite) {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss(fragment.getHostActivity());
            }
            // Sharing needs both a reported success and the file on disk. A success with no file
            // shares nothing but still reports true below.
            if (success && file.exists()) {
                ShareAdUtils.shareVideo(fragment.getHostActivity(), file);
            }
        }
        callback.b(Boolean.valueOf(success));
    }
}
