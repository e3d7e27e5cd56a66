/*
 * Adds a main-thread handler and a bottom banner to the injected screen base. Back presses are
 * routed to a method screens can override. The banner is paused, resumed and destroyed along with
 * the screen.
 */
package base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;


import com.google.android.gms.ads.AdView;

import prefs.AppPreferences;

/**
 * The home screen's base: app.di.factory.BaseActivity with the banner at the foot of the screen,
 * the back handling under the name the screens override, and the names the screens call.
 */
public abstract class BaseActivity extends app.di.factory.BaseActivity {
    /** The layout kind the screen was built with (0 when none is given). */
    public final int layoutKind;
    /**
     * Runs posted work on the main thread, whichever thread the caller posts from.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean showBanner;
    public ViewGroup bannerContainer;
    public String bannerAdUnitId = "";
    /**
     * loadBanner does nothing until a screen sets this to true.
     */
    public boolean bannerRequested;
    public AdView bannerView;

    public BaseActivity() {
        this(0);
    }

    public BaseActivity(int layoutKind) {
        this.layoutKind = layoutKind;
    }

    /** Fills the injected fields every screen has. */
    @Override
    public void initUi() {
        injectBase();
    }

    @Override
    public final void handleBack() {
        // Back handling always ends in handleBackPressed, whose default finishes the screen.
        handleBackPressed();
    }

    public void handleBackPressed() {
        finish();
    }

    public final Context getContext() {
        return this;
    }

    public final AppPreferences getAppPreferences() {
        return getPrefRepository();
    }

    /** Loads the banner once the screen has set showBanner, bannerContainer and bannerAdUnitId. */
    public final void loadBanner() {
        if (!bannerRequested) {
            return;
        }
        // The premium flag is read from preferences at this call, so a later purchase does not
        // remove a banner that has already loaded.
        bannerView = BannerLoader.load(this, bannerContainer, bannerAdUnitId, showBanner, getPrefRepository().isPremium());
        // Runs right after the request is sent, not when the ad arrives; the AdListener in
        // BannerLoader handles the arrival.
        onAdLoaded();
    }

    /** Called once the banner request is out; screens that wait for it override this. */
    public void onAdLoaded() {
    }

    @Override
    public void onPause() {
        // The banner is paused before super and resumed after it, so it only runs between the
        // screen's own resume and pause.
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // destroy returns null, so the field is cleared and a later call finds nothing to destroy.
        bannerView = BannerLoader.destroy(bannerView);
        super.onDestroy();
    }
}
