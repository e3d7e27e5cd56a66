package adload;

/** The ad SDK's listener of one ad load, as the app's native-ad failure listener extends it. */
public abstract class AdLoader extends com.google.android.gms.ads.AdListener {
}
