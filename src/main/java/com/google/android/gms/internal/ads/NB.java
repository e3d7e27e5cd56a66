// The container's cached provider under the compiled name the app reaches it by (Dagger's
// DoubleCheck.provider over the generated SwitchingProvider): i(container, id) gives the provider that builds
// service id once and then hands back that same instance, exactly as AppContainer builds provider0 by hand.
package com.google.android.gms.internal.ads;

import app.di.factory.AppContainer;
import app.di.factory.SwitchingProvider;
import app.inject.InstanceProvider;
import app.inject.SingleInstanceProvider;

public final class NB {
    private NB() {
    }

    /**
     * Each call makes a new provider, so two calls with the same id give two separate caches. The
     * single-instance rule holds only within one returned provider.
     */
    public static InstanceProvider i(AppContainer container, int id) {
        SingleInstanceProvider provider = new SingleInstanceProvider();
        // Starts on the EMPTY marker rather than null, and source is set before return, so the
        // provider is complete before any caller can use it.
        provider.instance = SingleInstanceProvider.EMPTY;
        provider.source = new SwitchingProvider(container, id, 1);
        return provider;
    }
}
