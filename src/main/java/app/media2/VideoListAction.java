package app.media2;

/**
 * An injector view of the fragment component; app.di.factory.ActivityComponent implements it.
 */
public interface VideoListAction {
}
