/*
 * Turns any provider into one that asks its source once and keeps the answer.
 */
package app.inject;

import javax.inject.Provider;

/**
 * Wraps a provider so it is asked once and its answer is kept.
 */
public final class ProviderCache {
    private ProviderCache() {
    }

    @SuppressWarnings("unchecked")
    public static <T> InstanceProvider<T> of(Provider<T> source) {
        // A source that already caches is returned as is, so wrapping twice never adds a second
        // layer.
        if (source instanceof SingleInstanceProvider) {
            return (SingleInstanceProvider<T>) source;
        }
        return new SingleInstanceProvider<T>(source);
    }
}
