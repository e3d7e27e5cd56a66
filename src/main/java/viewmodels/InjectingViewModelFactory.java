/*
 * Chooses a source for each request. Class names listed in keys are built from a component's
 * viewModelMap, and everything else goes to delegate together with the caller's extras. The
 * one-argument create funnels into the two-argument form, so both paths share one check.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import builders.ComponentBuilder;
import keys.KeySet;

/**
 * Makes the ViewModels the container knows (by class name) from a new ViewModel component;
 * every other ViewModel comes from the default factory.
 */
public final class InjectingViewModelFactory implements ViewModelProvider.Factory {
    public final KeySet keys;
    public final ViewModelProvider.Factory delegate;
    public final ComponentBuilder componentBuilder;

    public InjectingViewModelFactory(KeySet keys, ViewModelProvider.Factory delegate, ComponentBuilder componentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // CreationExtras.Empty stands in for extras the caller did not supply.
        return create(modelClass, CreationExtras.Empty.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (keys.contains(modelClass.getName())) {
            // Calls componentBuilder.build() on every such request, looks up the entry under the
            // class name and calls get() on it; the unchecked cast relies on that entry producing
            // modelClass.
            return (T) componentBuilder.build().viewModelMap().get(modelClass.getName()).get();
        }
        return delegate.create(modelClass, extras);
    }
}
