package app.handlers;

/**
 * Injects an activity; the activity component (AppComponent) implements it.
 */
public interface PermissionActivityInjector {
}
