package Q7;

/** kotlin.coroutines.Continuation under its compiled name. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
