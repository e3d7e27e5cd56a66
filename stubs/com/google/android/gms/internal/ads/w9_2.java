// Stand-in for Google Mobile Ads' app-open ad callbacks holder as AppOpenManager reaches it
// (play-services-ads is not served): G is the full-screen content callback the ad reports to.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public class w9_2 {
    public FullScreenContentCallback G;
}
