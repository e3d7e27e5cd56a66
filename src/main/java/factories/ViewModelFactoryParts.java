/*
 * Stores the injected view-model key set and the component builder as untyped final fields set
 * once at construction.
 */
package factories;

/**
 * What an activity's ViewModel factory is made of: the key set of the injected ViewModels and the
 * builder of their component.
 */
public class ViewModelFactoryParts {
    public final Object keys;
    public final Object componentBuilder;

    public ViewModelFactoryParts(Object keys, Object componentBuilder) {
        this.keys = keys;
        this.componentBuilder = componentBuilder;
    }
}
