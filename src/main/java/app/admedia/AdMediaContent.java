/*
 * Immutable holder that wraps one MediaContent reference; the constructor stores it as given, with
 * no copy and no check.
 */
package app.admedia;

import com.google.android.gms.ads.MediaContent;

/** A native ad's media content, made only when the ad has some. */
public final class AdMediaContent {
    public final MediaContent content;

    public AdMediaContent(MediaContent content) {
        this.content = content;
    }
}
