package app.continuations;

/** Kotlin's Continuation. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
