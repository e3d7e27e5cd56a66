/*
 * Narrows Kotlin's Function1 to Object in and out and redeclares invoke.
 */
package app.functions;

/** Kotlin's Function1 over objects. */
public interface Function extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    Object invoke(Object argument);
}
