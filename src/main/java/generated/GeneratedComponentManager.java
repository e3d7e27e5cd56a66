package generated;

/** components.GeneratedComponentManager under the name the services use. */
public interface GeneratedComponentManager extends components.GeneratedComponentManager {
}
