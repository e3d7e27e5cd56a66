package app.generated;

/**
 * Marks a component class of the app's container.
 */
public interface GeneratedMarker {
}
