// Stand-in for Google Mobile Ads' MediaContent (play-services-ads is not served): a blank ad has no video.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    float getAspectRatio();
}
