package adscreen;

import com.google.android.gms.internal.ads.NativeAdImpl;

public abstract class NativeAdActivity extends HiltFragment {
    public NativeAdImpl adView;

    @Override
    public final void onDestroy() {
        try {
            NativeAdImpl tmp = this.adView;
            if (tmp != null) {
                tmp.destroy();
            }
            this.adView = null;
        } catch (Exception e) {
        }
        // The fragment's own destroy step runs after the ad is dropped, as onPause and onResume
        // below run theirs.
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
