package app.functions;

/** Kotlin's Function1 over objects. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
