/*
 * Builds the component of one Service lazily. The first generatedComponent() call asks the
 * application's component for a service component, and later calls return that same cached object.
 */
package B7;

import android.app.Service;

import app.managers.ServiceBuilderEntryPoint;
import components.GeneratedComponentManager;

/**
 * Component manager of one service: builds the service's component from the application's
 * container on first use and keeps it.
 */
public final class ServiceComponentManager {
    public final Service service;
    public Object component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    public Object generatedComponent() {
        if (component == null) {
            // The application must implement GeneratedComponentManager and its component
            // ServiceBuilderEntryPoint, or these casts throw ClassCastException.
            Object appComponent = ((GeneratedComponentManager) service.getApplication()).generatedComponent();
            component = ((ServiceBuilderEntryPoint) appComponent).serviceComponent();
        }
        return component;
    }
}
