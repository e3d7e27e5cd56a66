/*
 * The component is built on the first generatedComponent call and cached in a volatile field under
 * double-checked locking, so concurrent first calls still build it once.
 */
package managers;

import android.app.Service;

import app.di.factory.AppContainer;
import components.GeneratedComponentManager;

/**
 * Builds a service's component once, from the application's container (the services' injector).
 */
public final class ServiceComponentManager implements GeneratedComponentManager {
    public final Service service;
    private volatile Object component;
    private final Object lock = new Object();

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    // The service's Application must be a GeneratedComponentManager whose
                    // component is an AppContainer, or a cast throws.
                    AppContainer container = (AppContainer) ((GeneratedComponentManager) service.getApplication()).generatedComponent();
                    component = container.serviceComponent();
                }
            }
        }
        return component;
    }
}
