package app.di.factory;

/**
 * Wraps one SwitchingProvider, fixed at construction because the field is final.
 */
public final class ComponentHolder {
    public final SwitchingProvider provider;

    public ComponentHolder(SwitchingProvider provider) {
        this.provider = provider;
    }
}
