package components;

/**
 * Implemented by the application, the activities and the fragments: each hands out the component
 * that injects it. It is Hilt's own interface under this name, so Hilt's EntryPoints can read it.
 */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    @Override
    Object generatedComponent();
}
