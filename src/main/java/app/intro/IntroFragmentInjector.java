package app.intro;

/**
 * Injects a fragment; the fragment component (ActivityComponent) implements it.
 */
public interface IntroFragmentInjector {
}
