/*
 * Captures the app container and one retained component at construction. Each build() call makes a
 * new ProviderGroup from that same pair, so calling it twice gives two separate groups with the
 * same parents.
 */
package app.builder;

import app.di.factory.AppContainer;
import app.di.factory.ProviderGroup;
import app.di.factory.RetainedComponent;
import builders.ComponentBuilder;

/**
 * Builds a ViewModel component (ProviderGroup) for one activity's retained component.
 */
public final class ModelComponentBuilder implements ComponentBuilder {
    public final AppContainer appContainer;
    public final RetainedComponent retainedComponent;

    public ModelComponentBuilder(AppContainer appContainer, RetainedComponent retainedComponent) {
        this.appContainer = appContainer;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ProviderGroup build() {
        return new ProviderGroup(appContainer, retainedComponent);
    }
}
