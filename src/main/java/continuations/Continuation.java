package continuations;

/** kotlin.coroutines.Continuation under the name the compiled suspend lambdas use. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
