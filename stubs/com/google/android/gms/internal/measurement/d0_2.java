// Stand-in for Firebase Analytics' log-event task as the app builds it (d0_2(client, origin, name, params,
// automatic)): run() records the event with the client.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class d0_2 implements Runnable {
    private final j0_2 client;
    private final String name;
    private final Bundle params;

    public d0_2(j0_2 client, String origin, String name, Bundle params, boolean automatic) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.record(name, params);
    }
}
