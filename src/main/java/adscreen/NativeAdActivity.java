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
        // Sets mCalled directly instead of calling super.onDestroy, as onPause and onResume below
        // also do.
        this.mCalled = true;
    }

    @Override
    public final void onPause() {
        this.mCalled = true;
    }

    @Override
    public void onResume() {
        this.mCalled = true;
    }
}
