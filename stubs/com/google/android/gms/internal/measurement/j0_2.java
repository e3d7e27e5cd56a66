// Stand-in for Firebase Analytics' measurement client (FirebaseAnalytics.a), without a Firebase project:
// c(task) runs an analytics task; an event is only written to the log.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public class j0_2 {
    /** Runs an analytics task. */
    public void c(Runnable task) {
        task.run();
    }

    void record(String name, Bundle params) {
        Log.d("FA", "Logging event: " + name + ", " + params);
    }
}
