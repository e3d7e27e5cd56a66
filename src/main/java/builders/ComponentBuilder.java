/*
 * One-method factory returning the ProviderGroup that a ViewModel component needs.
 */
package builders;

import app.di.factory.ProviderGroup;

/**
 * Builds a new ViewModel component.
 */
public interface ComponentBuilder {
    ProviderGroup build();
}
