package app.feed;

import K3.ShortsPlayerViews;

import android.content.Context;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrinor.statussaver.savevideos.downloader.R;

import app.status.NetworkChecker;
import app.status.ShareAdUtils;

/**
 * Kind 1 checks the connection and starts a download; kind 0 is the callback handed to
 * downloadFile and restores the layout kind 1 hid.
 */
public final class ConnectionLoadCallback implements a8.Function1 {

    public final int kind;
    public final boolean loading;
    public final ShortsPlayerFragment owner;

    /**
     * Parameter order alone selects the kind: (fragment, flag) gives 1, (flag, fragment) gives 0.
     */
    public ConnectionLoadCallback(ShortsPlayerFragment shortsPlayerFragment, boolean loading) {
        this.kind = 1;
        this.owner = shortsPlayerFragment;
        this.loading = loading;
    }
    public ConnectionLoadCallback(boolean loading, ShortsPlayerFragment shortsPlayerFragment) {
        this.kind = 0;
        this.loading = loading;
        this.owner = shortsPlayerFragment;
    }


    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean isConnected = (Boolean) obj;
                ShortsPlayerFragment fragmentBase = owner;
                boolean loadingState = loading;
                isConnected.booleanValue();
                // With the flag false, layout g is shown again and animation d hidden, undoing
                // kind 1.
                if (!loadingState) {
                    ShortsPlayerViews shortsBinding = fragmentBase.getBinding();
                    ((LinearLayout) shortsBinding.g).setVisibility(0);
                    ((LottieAnimationView) shortsBinding.d).setVisibility(8);
                }
                return M7.Unit.a;
            }
            default: {
                Boolean connected = (Boolean) obj;
                ShortsPlayerFragment fragmentActivity = owner;
                boolean shouldLoad = loading;
                // A false value does nothing; true still has the controller checked again before
                // loading.
                if (connected.booleanValue()) {
                    try {
                        NetworkChecker checker = fragmentActivity.internetController;
                        if (checker == null) {
                            b8.Intrinsics.i("internetController");
                            throw null;
                        }
                        if (!checker.isConnected()) {
                            Context hostContext = fragmentActivity.f0();
                            String string = fragmentActivity.u(R.string.str_unknown_error_text);
                            b8.Intrinsics.d("getString(...)", string);
                            ShareAdUtils.showToast(hostContext, string);
                            return M7.Unit.a;
                        }
                        // An empty videoUrl stops here with a no-data toast.
                        if (fragmentActivity.videoUrl.length() <= 0) {
                            Context hostContext2 = fragmentActivity.f0();
                            String string2 = fragmentActivity.u(R.string.msg_no_data_available);
                            b8.Intrinsics.d("getString(...)", string2);
                            ShareAdUtils.showToast(hostContext2, string2);
                            return M7.Unit.a;
                        }
                        // Only when the flag is false is layout g hidden and animation d shown
                        // during the download.
                        if (!shouldLoad) {
                            ShortsPlayerViews shortsBinding2 = fragmentActivity.getBinding();
                            ((LinearLayout) shortsBinding2.g).setVisibility(8);
                            ((LottieAnimationView) shortsBinding2.d).setVisibility(0);
                        }
                        // With the flag set, the fixed name "short_video.mp4" is reused each time;
                        // otherwise the current millis, e.g. "1234.mp4".
                        String fileName = shouldLoad ? "short_video.mp4" : System.currentTimeMillis() + ".mp4";
                        fragmentActivity.downloadFile(fragmentActivity.videoUrl, fileName, shouldLoad, new ConnectionLoadCallback(shouldLoad, fragmentActivity));
                    } catch (Exception exc2) {
                        // a failed download start is ignored
                    }
                }
                return M7.Unit.a;
            }
        }
    }
}
