/*
 * Sits between the container and the activity components. Each activityComponent call yields a new
 * AppComponent tied to this instance, and all of those reach the same retained-lifecycle provider.
 */
package app.di.factory;

import app.generated.GeneratedMarker;
import app.inject.InstanceProvider;
import app.inject.ProviderCache;
import app.lifecycle.RetainedLifecycleFactory;
import app.managers.ActivityBuilderEntryPoint;
import app.managers.LifecycleEntryPoint;
import appcompat.HostActivity;

public final class RetainedComponent implements ActivityBuilderEntryPoint, LifecycleEntryPoint,
        GeneratedMarker {
    public final AppContainer appContainer;
    public final RetainedComponent selfRetained;
    public final InstanceProvider provider0;

    public RetainedComponent(AppContainer appContainer) {
        this.selfRetained = this;
        this.appContainer = appContainer;
        // provider0 is built once, in this constructor, so every retainedLifecycle() call goes
        // through the same provider object.
        this.provider0 =
                ProviderCache.of(new RetainedLifecycleFactory());
    }

    /**
     * The component of one instance of the activity this retained component belongs to.
     */
    @Override
    public final AppComponent activityComponent(HostActivity activity) {
        return new AppComponent(appContainer, this, activity);
    }

    @Override
    public final Object retainedLifecycle() {
        return provider0.get();
    }
}
