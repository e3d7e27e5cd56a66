/*
 * View-model scoped group of three providers, one per view model, each a ServiceProvider over the
 * shared container with its own index. viewModelMap keys them by the same class names
 * AppComponent.createViewModelFactoryBundle marks as available.
 */
package app.di.factory;

import app.generated.GeneratedMarker;
import app.scope.ViewModelScope;

import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.view_models.GAGViewModel;
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.viewModels.TrendVideoViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import viewmodels.MessageViewModel;

public final class ProviderGroup implements ViewModelScope,
        GeneratedMarker {
    public final ServiceProvider provider0;
    public final ServiceProvider provider1;
    public final ServiceProvider provider2;
    public final AppContainer appContainer;

    public ProviderGroup(AppContainer appContainer, RetainedComponent retainedComponent) {
        this.appContainer = appContainer;
        // Indexes 0, 1 and 2 select GAGViewModel, MessageViewModel and TrendVideoViewModel in
        // ServiceProvider.get; any other index would throw there.
        this.provider0 =
                new ServiceProvider(appContainer, this, 0);
        this.provider1 =
                new ServiceProvider(appContainer, this, 1);
        this.provider2 =
                new ServiceProvider(appContainer, this, 2);
    }

    /**
     * The ViewModel providers by ViewModel class name, the keys AppComponent.createViewModelFactoryBundle
     * lists.
     */
    public final Map<String, Provider<?>> viewModelMap() {
        // Builds a new HashMap on each call, but the providers in it are the same three fields
        // every time.
        Map<String, Provider<?>> map = new HashMap<String, Provider<?>>();
        map.put(GAGViewModel.class.getName(), provider0);
        map.put(MessageViewModel.class.getName(), provider1);
        map.put(TrendVideoViewModel.class.getName(), provider2);
        return map;
    }
}
