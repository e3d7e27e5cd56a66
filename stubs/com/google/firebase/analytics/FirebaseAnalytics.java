// Stand-in for Firebase Analytics (the served library needs a Firebase project to log anything): one
// instance per process; logEvent hands the event to the measurement client a, which keeps it in a.events.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.j0_2;

public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    public final j0_2 a;

    private FirebaseAnalytics(j0_2 client) {
        this.a = client;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(new j0_2());
                }
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.c(new d0_2(a, null, name, params, false));
    }
}
