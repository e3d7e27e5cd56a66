package functions;

/** Kotlin's Function2 over objects. */
public interface Lambda2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
