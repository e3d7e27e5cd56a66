package activityhelpers;

/**
 * An injector view of the activity component; app.di.factory.AppComponent implements it.
 */
public interface AppLanguageComponent {
}
