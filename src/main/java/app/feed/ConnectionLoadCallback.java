/*
 * Starts a video download from a ShortsPlayerFragment and restores its layout when the download
 * reports back. A kind-1 instance receives a connection flag and checks the fragment's
 * NetworkChecker and videoUrl. Unless sharing, it swaps the LinearLayout for a
 * LottieAnimationView, then calls downloadFile with a new kind-0 instance as the completion
 * callback. That kind-0 instance makes the LinearLayout visible again and hides the animation,
 * again only when not sharing, so both instances work on the same owner fragment's binding.
 */
package app.feed;

import K3.ShortsPlayerViews;

import android.content.Context;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrinor.statussaver.savevideos.downloader.R;

import app.status.NetworkChecker;
import app.status.ShareAdUtils;

public final class ConnectionLoadCallback implements a8.Function1 {

    /**
     * Selects the branch in b: 1 from the fragment-first constructor, 0 from the share-first one;
     * the two constructors differ only in parameter order.
     */
    public final int kind;
    /**
     * True when the download feeds a share instead of a save; it skips every layout change and
     * fixes the file name.
     */
    public final boolean share;
    public final ShortsPlayerFragment owner;

    public ConnectionLoadCallback(ShortsPlayerFragment shortsPlayerFragment, boolean share) {
        this.kind = 1;
        this.owner = shortsPlayerFragment;
        this.share = share;
    }
    public ConnectionLoadCallback(boolean share, ShortsPlayerFragment shortsPlayerFragment) {
        this.kind = 0;
        this.share = share;
        this.owner = shortsPlayerFragment;
    }


    @Override
    public final Object b(Object value) {
        // Kind 0 drops the result of booleanValue, so the layout is restored whatever Boolean the
        // download reports.
        switch (this.kind) {
            case 0: {
                Boolean isConnected = (Boolean) value;
                ShortsPlayerFragment fragment = owner;
                boolean share = this.share;
                isConnected.booleanValue();
                if (!share) {
                    ShortsPlayerViews shortsBinding = fragment.getBinding();
                    ((LinearLayout) shortsBinding.g).setVisibility(0);
                    ((LottieAnimationView) shortsBinding.d).setVisibility(8);
                }
                return M7.Unit.a;
            }
            default: {
                Boolean connected = (Boolean) value;
                ShortsPlayerFragment fragment = owner;
                boolean share = this.share;
                // A false value starts nothing; even when true, the fragment's own NetworkChecker
                // is asked again before starting.
                if (connected.booleanValue()) {
                    try {
                        NetworkChecker checker = fragment.internetController;
                        if (checker == null) {
                            b8.Intrinsics.i("internetController");
                            throw null;
                        }
                        if (!checker.isConnected()) {
                            Context hostContext = fragment.f0();
                            String message = fragment.u(R.string.str_unknown_error_text);
                            b8.Intrinsics.d("getString(...)", message);
                            ShareAdUtils.showToast(hostContext, message);
                            return M7.Unit.a;
                        }
                        if (fragment.videoUrl.length() <= 0) {
                            Context hostContext = fragment.f0();
                            String message = fragment.u(R.string.msg_no_data_available);
                            b8.Intrinsics.d("getString(...)", message);
                            ShareAdUtils.showToast(hostContext, message);
                            return M7.Unit.a;
                        }
                        if (!share) {
                            ShortsPlayerViews shortsBinding = fragment.getBinding();
                            ((LinearLayout) shortsBinding.g).setVisibility(8);
                            ((LottieAnimationView) shortsBinding.d).setVisibility(0);
                        }
                        // Shares reuse one fixed name; saves take the millisecond clock, so a
                        // clock reading of N gives the name N.mp4.
                        String fileName = share ? "short_video.mp4" : System.currentTimeMillis() + ".mp4";
                        // The callback is built with share-first argument order, which makes it
                        // kind 0.
                        fragment.downloadFile(fragment.videoUrl, fileName, share, new ConnectionLoadCallback(share, fragment));
                    } catch (Exception exc) {
                        // a failed download start is ignored
                    }
                }
                return M7.Unit.a;
            }
        }
    }
}
