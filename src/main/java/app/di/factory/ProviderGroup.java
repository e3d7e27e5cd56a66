package app.di.factory;

import app.generated.GeneratedMarker;
import app.scope.ViewModelScope;

public final class ProviderGroup implements ViewModelScope,
        GeneratedMarker {
    public final ServiceProvider provider0;
    public final ServiceProvider provider1;
    public final ServiceProvider provider2;
    public final AppContainer appContainer;

    /**
     * Ids 0, 1 and 2 must match the cases in ServiceProvider.get; any other id fails there with an
     * AssertionError.
     */
    public ProviderGroup(AppContainer appContainer, RetainedComponent retainedComponent) {
        this.appContainer = appContainer;
        this.provider0 =
                new ServiceProvider(appContainer, this, 0);
        this.provider1 =
                new ServiceProvider(appContainer, this, 1);
        this.provider2 =
                new ServiceProvider(appContainer, this, 2);
    }
}
