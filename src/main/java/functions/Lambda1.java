package functions;

/** Kotlin's Function1 over objects. */
public interface Lambda1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
