package Q7;

/** kotlin.coroutines.Continuation, as the compiled lambdas take it. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
