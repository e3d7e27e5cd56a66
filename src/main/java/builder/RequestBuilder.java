/*
 * An AdRequest.Builder whose constructor ignores both arguments, so each instance starts as an
 * empty builder.
 */
package builder;

import com.google.android.gms.ads.AdRequest;

/**
 * The app's name for AdRequest.Builder. The two arguments are the marker of an obfuscated
 * constructor and carry no setting.
 */
public class RequestBuilder extends AdRequest.Builder {

    public RequestBuilder(int marker, byte unused) {
    }
}
