package functions;

/** kotlin.jvm.functions.Function1 under its other name. */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
