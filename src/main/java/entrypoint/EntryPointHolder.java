package entrypoint;

/**
 * An entry-point view of the application component; app.di.factory.AppContainer implements it.
 */
public interface EntryPointHolder {
}
