// Stand-in for Google Mobile Ads' overlay event as VersionedHolder's overlay branch reads it
// (play-services-ads is not served): a is the event code, b its text.
package com.google.android.gms.internal.ads;

public class Jt {
    public final int a;
    public final String b;

    public Jt(int code, String text) {
        this.a = code;
        this.b = text;
    }
}
