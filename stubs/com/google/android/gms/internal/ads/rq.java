// Stand-in for Google Mobile Ads' background executor as AppOpenManager reaches it (play-services-ads is not
// served): b runs tasks on a daemon thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class rq {
    public static final ExecutorService b = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ads-background");
        thread.setDaemon(true);
        return thread;
    });

    private rq() {
    }
}
