/*
 * Exposes a single accessor, viewModelFactoryParts, to code that holds the activity component.
 */
package viewmodels;

import factories.ViewModelFactoryParts;

/**
 * The activity component, as the ViewModel factory looks it up.
 */
public interface ActivityEntryPoint {
    ViewModelFactoryParts viewModelFactoryParts();
}
