// Stand-in for Google Mobile Ads' native ad as the app reads its assets: b() headline, a() body, f() call to
// action, c the icon, a the media source (g() its media). The loaded ad is NativeAdImpl, a blank ad.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public abstract class sb extends NativeAd {
    /** The icon, or null when the ad has none. */
    public final Icon c;
    /** Where the media comes from. */
    public final Media a;
    protected final String headline;
    protected final String body;
    protected final String callToAction;

    protected sb(String headline, String body, String callToAction, Icon icon, MediaContent media) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
        this.a = new Media(media);
    }

    /** headline */
    public final String b() {
        return headline;
    }

    /** body */
    public final String a() {
        return body;
    }

    /** call to action */
    public final String f() {
        return callToAction;
    }

    public static final class Icon {
        /** The drawable. */
        public final Drawable F;

        public Icon(Drawable drawable) {
            this.F = drawable;
        }
    }

    public static final class Media {
        private final MediaContent content;

        Media(MediaContent content) {
            this.content = content;
        }

        /** The media content, or null when the ad has none. */
        public MediaContent g() {
            return content;
        }
    }
}
