package app.scope;

/**
 * The activity-level component.
 */
public interface ActivityScope {
}
