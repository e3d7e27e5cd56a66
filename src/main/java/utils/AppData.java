/*
 * Both list references are final, so code must change their contents rather than swap in new
 * lists; ArrayList itself does no locking between threads.
 */
package utils;

import java.util.ArrayList;

/** Process-wide lists shared by the screens and workers. */
public final class AppData {
    /** The welcome screen's tabs, filled once. */
    public static final ArrayList welcomeTabs = new ArrayList();
    /** The notification items of the restart worker. */
    public static final ArrayList notificationItems = new ArrayList();

    private AppData() {
    }
}
