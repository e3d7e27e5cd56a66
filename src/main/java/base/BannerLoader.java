/*
 * Builds one adaptive banner, attaches it to a given container and requests an ad for it. The
 * container is hidden whenever no ad should or could show. Screens keep the returned AdView and
 * later hand it to destroy.
 */
package base;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads one adaptive banner into a screen's container. Without the remote flag, for premium
 * users, or when the load fails, the container is hidden.
 */
public final class BannerLoader {
    private BannerLoader() {
    }

    public static AdView load(Activity activity, ViewGroup container, String adUnitId, boolean enabled, boolean premium) {
        // A null container means the screen has no banner slot, so nothing is created or hidden.
        if (container == null) {
            return null;
        }
        if (!enabled || premium || adUnitId == null || adUnitId.isEmpty()) {
            container.setVisibility(View.GONE);
            return null;
        }
        final ViewGroup frame = container;
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Screen width in dp, truncated: 1080 px at density 2.75 gives 392.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                frame.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                frame.setVisibility(View.VISIBLE);
            }
        });
        // Clearing the frame first keeps a repeated load from stacking banners in it.
        frame.removeAllViews();
        frame.addView(adView);
        // The container's visibility stays as it was until one of the listener callbacks sets it.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /** Destroys the screen's banner, if any; the screen keeps the null returned. */
    public static AdView destroy(AdView adView) {
        if (adView != null) {
            adView.destroy();
        }
        return null;
    }
}
