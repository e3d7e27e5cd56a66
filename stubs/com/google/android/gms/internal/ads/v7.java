// Stand-in for a Google Mobile Ads feature flag (play-services-ads is not served): a flag with its value;
// the stand-in's flags keep their defaults.
package com.google.android.gms.internal.ads;

public class v7 {
    private final Object value;

    public v7(Object defaultValue) {
        this.value = defaultValue;
    }

    /** The flag's value. */
    public final Object l() {
        return value;
    }
}
