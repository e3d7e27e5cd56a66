/*
 * Forwards new-file events in one status folder, given as a path, to the watch service.
 */
package statuswatch;

import android.os.FileObserver;

import com.lanrinor.statussaver.savevideos.downloader.ui.service.StatusFetcherService;

/**
 * Watches one status folder, given by path (before API 29), for new files and reports each event
 * to the watch service; which is 0 for WhatsApp and 1 for WhatsApp Business.
 */
public final class LegacyStatusFileObserver extends FileObserver {
    public final StatusFetcherService service;
    public final int which;

    @SuppressWarnings("deprecation")
    public LegacyStatusFileObserver(StatusFetcherService service, String path, int which) {
        // Counts both files written in place and files renamed into the folder. This path
        // constructor is deprecated from API 29.
        super(path, FileObserver.CREATE | FileObserver.MOVED_TO);
        this.service = service;
        this.which = which;
    }

    @Override
    public void onEvent(int event, String path) {
        // The file name is dropped, and which becomes true only for 1. FileObserver calls this on
        // its own thread, not the main thread.
        StatusFetcherService.onStatusEvent(service, event, which == 1);
    }
}
