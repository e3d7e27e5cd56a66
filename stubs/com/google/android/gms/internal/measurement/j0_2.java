// Stand-in for Firebase Analytics' measurement client as the app reaches it (FirebaseAnalytics.a), without a
// Firebase project: c(task) runs an analytics task; the events logged stay in events, in order, for this
// process (each is also written to the log). c (the field) holds the registered event listeners; f, the
// remote measurement service, does not exist here.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class j0_2 {
    public final ArrayList c = new ArrayList();
    public Service f;
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    /** Runs an analytics task. */
    public void c(Runnable task) {
        task.run();
    }

    void record(String name, Bundle params) {
        events.add(new Pair<>(name, params == null ? new Bundle() : new Bundle(params)));
        Log.d("FA", "Logging event: " + name + ", " + params);
    }

    public interface Service {
        void registerOnMeasurementEventListener(g0_2 listener) throws RemoteException;
    }
}
