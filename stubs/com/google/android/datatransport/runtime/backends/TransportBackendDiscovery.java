// Stand-in for Google's data-transport backend discovery service (not served), whose manifest metadata a
// library branch of TaskWrapper reads; it is not declared here, so the registry finds no backends.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
