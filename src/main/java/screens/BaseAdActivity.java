/*
 * Adds a layout kind, fixed per subclass, and thin forwards to the native-ad base screen.
 */
package screens;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The welcome screen's base: a native-ad screen (adscreen.BaseAdActivity) built with its layout
 * kind, injected with the fields every screen has, with the names the welcome screen calls.
 */
public abstract class BaseAdActivity extends adscreen.BaseAdActivity {
    public final int layoutKind;

    public BaseAdActivity(int layoutKind) {
        this.layoutKind = layoutKind;
    }

    @Override
    public void initUi() {
        // initUi only injects, so a subclass that overrides it must call super to keep the
        // injection.
        injectBase();
    }

    /** The context analytics events are logged from. */
    public final Context getAnalytics() {
        // The activity itself serves as that context.
        return this;
    }

    public final void showNativeAd(boolean enabled, LinearLayout frame, int size, String adId, String key) {
        // Forwards every argument unchanged and adds the constant "Welcome" as the sixth.
        loadAd(enabled, frame, size, adId, key, "Welcome");
    }
}
