package app.feed;

/**
 * An injector view of the fragment component; app.di.factory.ActivityComponent implements it.
 */
public interface ShortsPlayerFragmentInjector {
}
