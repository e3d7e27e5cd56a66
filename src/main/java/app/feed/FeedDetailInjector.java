package app.feed;

/**
 * Injects a fragment; the fragment component (ActivityComponent) implements it.
 */
public interface FeedDetailInjector {
}
