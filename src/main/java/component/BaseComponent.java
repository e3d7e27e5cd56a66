package component;

/**
 * A component whose providers a SwitchingProvider serves: AppContainer or AppComponent.
 */
public interface BaseComponent {
}
