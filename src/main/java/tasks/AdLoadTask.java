/*
 * Packs what one app-open ad load needs into a Runnable, so a caller can hand it to another thread
 * or executor. run builds the loader from these fields and starts it at once.
 */
package tasks;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.ea_2;

import request.AdRequest;

/** Starts one app-open ad load off the calling thread. */
public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final int orientation;
    public final int kind;

    public AdLoadTask(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback, int orientation, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
        this.orientation = orientation;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The loader gets request.data, not the AdRequest, and is not kept after d() is called, so
        // each run starts its own separate load.
        new ea_2(context, adUnitId, request.data, orientation, callback).d();
    }
}
