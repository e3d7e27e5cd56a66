package statuswatch;

/**
 * An injector view of the service component; app.di.factory.ServiceComponent implements it.
 */
public interface StatusFetcherServiceInjector {
}
