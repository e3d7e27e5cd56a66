/*
 * Service-level component that only carries the application container, under two names, for the
 * service injector interfaces it implements.
 */
package app.di.factory;

import app.generated.GeneratedMarker;
import app.services.NotificationServiceInjector;
import app.status.StatusServiceInjector;
import observer.StatusBackupServiceInjector;
import statuswatch.StatusFetcherServiceInjector;

public final class ServiceComponent implements NotificationServiceInjector, StatusServiceInjector,
        GeneratedMarker, StatusBackupServiceInjector, StatusFetcherServiceInjector {
    public final AppContainer appContainer;
    /** The application container under the name the services read. */
    public final AppContainer singletonComponent;

    public ServiceComponent(AppContainer appContainer) {
        // Both fields get the same container argument.
        this.appContainer = appContainer;
        this.singletonComponent = appContainer;
    }
}
