// Stand-in for Google Mobile Ads' loaded native ad: the blank ad that AdLoader answers with (no headline,
// body, call to action, icon or media).
package com.google.android.gms.internal.ads;

public class NativeAdImpl extends sb {
    public NativeAdImpl() {
        super(null, null, null, null, null);
    }
}
