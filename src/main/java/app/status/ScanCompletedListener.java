/*
 * Logs each finished media scan and does nothing else.
 */
package app.status;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs a finished media scan.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan failed, and the concatenation then prints "null".
        Log.d("MediaScan", "scanned " + path + " -> " + uri);
    }
}
