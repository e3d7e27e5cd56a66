package app.launch;

/**
 * Injects the launch screen; the activity component (AppComponent) implements it.
 */
public interface LaunchActivityInjector {
}
