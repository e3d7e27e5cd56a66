package app.di.factory;

import app.generated.GeneratedMarker;
import app.services.NotificationServiceInjector;
import app.status.StatusServiceInjector;

public final class ServiceComponent implements NotificationServiceInjector, StatusServiceInjector,
        GeneratedMarker {
    public final AppContainer appContainer;

    /**
     * Holds only the application container and declares no providers of its own.
     */
    public ServiceComponent(AppContainer appContainer) {
        this.appContainer = appContainer;
    }
}
