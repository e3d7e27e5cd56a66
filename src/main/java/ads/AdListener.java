/*
 * Callback contract that hands over a native ad once it has loaded.
 */
package ads;

import com.google.android.gms.internal.ads.NativeAdImpl;

public interface AdListener {
    void onLoaded(NativeAdImpl me);
}
