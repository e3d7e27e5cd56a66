// Stand-in for Firebase Analytics (the served library needs a Firebase project): one instance per process,
// whose measurement client a the app hands its events to.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.j0_2;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final j0_2 a = new j0_2();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
