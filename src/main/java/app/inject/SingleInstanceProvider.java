/*
 * Memoizes a provider's value safely across threads, using the volatile fields with a lock taken
 * only while empty.
 */
package app.inject;

import javax.inject.Provider;

/**
 * Asks its source once and keeps the answer (double-checked; EMPTY until the first get).
 */
public final class SingleInstanceProvider<T> implements InstanceProvider<T> {
    public static final Object EMPTY = new Object();

    public volatile Object instance = EMPTY;
    public volatile Provider<T> source;

    public SingleInstanceProvider() {
    }

    public SingleInstanceProvider(Provider<T> source) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        // The unlocked read is the fast path. The second check under the lock stops two threads
        // from both calling source.
        if (result == EMPTY) {
            synchronized (this) {
                result = instance;
                if (result == EMPTY) {
                    result = source.get();
                    instance = result;
                    // Dropping source after success lets it be collected. If source.get() throws,
                    // instance stays EMPTY and the next get retries, while a null result is kept
                    // as null.
                    source = null;
                }
            }
        }
        return (T) result;
    }
}
