// Stand-in for a helper the app reaches under a Google SDK name: y(service) takes the service out of the
// foreground and removes its notification (androidx ServiceCompat.stopForeground).
package com.google.android.gms.internal.ads;

import android.app.Service;

import androidx.core.app.ServiceCompat;

public final class Nu {
    private Nu() {
    }

    public static void y(Service service) {
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE);
    }
}
