/*
 * Redeclares javax.inject.Provider's get, so container values share one type.
 */
package app.inject;

import javax.inject.Provider;

/**
 * A provider of one of the container's values.
 */
public interface InstanceProvider<T> extends Provider<T> {
    @Override
    T get();
}
