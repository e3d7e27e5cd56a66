/*
 * Implementers write only create(). invoke forwards to it on every call, with no caching.
 */
package app.functions;

/** Kotlin's Function0, so a Provider can back a lazy value. */
public interface Provider extends kotlin.jvm.functions.Function0<Object> {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
