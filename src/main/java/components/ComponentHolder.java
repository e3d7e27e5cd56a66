package components;

/** Implemented by a service that hands out the component that injects it. */
public interface ComponentHolder {
    Object generatedComponent();
}
