/*
 * Builds the activity component's ViewModel factory parts from a key set and a component builder,
 * both passed to ViewModelFactoryParts.
 */
package app.factories;

import app.builder.ModelComponentBuilder;
import app.holder.TaggedValue;
import factories.ViewModelFactoryParts;

/**
 * The ViewModel factory parts of one activity component.
 */
public final class ModelFactoryBundle extends ViewModelFactoryParts {
    public ModelFactoryBundle(TaggedValue keys, ModelComponentBuilder builder, int flags, boolean unused) {
        super(keys, builder);
    }
}
