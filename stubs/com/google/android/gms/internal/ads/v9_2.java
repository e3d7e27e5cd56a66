// Stand-in for Google Mobile Ads' app-open ad as AppOpenManager reaches it: the blank ad a load answers
// with. b holds its full-screen content callback; a.l1(activity, b) shows it, and the callback hears it
// shown and then dismissed.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class v9_2 extends AppOpenAd {
    public final Presenter a = new Presenter();
    public final w9_2 b = new w9_2();

    public static final class Presenter {
        private boolean shown;

        /** Shows the ad over the (wrapped) activity and reports to the callbacks' G. */
        public void l1(Object wrappedActivity, w9_2 callbacks) {
            boolean again = shown;
            shown = true;
            StandInAds.showFullScreen(callbacks.G, again);
        }
    }
}
