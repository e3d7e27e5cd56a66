package Q7;

/** kotlin.coroutines.Continuation under its compiled name. */
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
