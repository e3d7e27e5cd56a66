package app.screens;

/**
 * Injects a fragment; the fragment component (ActivityComponent) implements it.
 */
public interface ChatFragmentInjector {
}
