package app.entry;

/**
 * The application-wide component, as entry points look it up.
 */
public interface SingletonEntryPoint {
}
