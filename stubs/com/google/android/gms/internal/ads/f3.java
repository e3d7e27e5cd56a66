// Stand-in for the media-chunk type that a library callback of TaskWrapper takes as a parameter (ExoPlayer's
// chunk source, reached under a Google SDK name); TaskWrapper only receives it.
package com.google.android.gms.internal.ads;

public abstract class f3 {
}
