/*
 * Bridges two continuation types. The kotlin coroutine machinery calls create(receiver,
 * completion), which wraps the kotlin completion as a continuations.Continuation and hands it to
 * the subclass's create(continuation, receiver). Subclasses supply that create and the
 * invokeSuspend body that ContinuationImpl drives.
 */
package lambdas;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import continuations.Continuation;

/**
 * The base of the compiled suspend lambdas that name their continuation continuations.Continuation
 * and declare create(continuation, receiver). It is a coroutine continuation (ContinuationImpl),
 * so launch builds a fresh instance through create(receiver, completion) and runs invokeSuspend;
 * the arity is the lambda's, kept for its constructor's form only.
 */
public abstract class SuspendLambda extends ContinuationImpl implements Continuation<Object> {
    /**
     * The arity is ignored; only the completion reaches ContinuationImpl.
     */
    protected SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public abstract Continuation create(Continuation continuation, Object receiver);

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object receiver, kotlin.coroutines.Continuation<?> completion) {
        // The argument order flips here: the subclass's create takes the continuation first and
        // the receiver second.
        return create(wrap(completion), receiver);
    }

    /** A kotlin Continuation seen as continuations.Continuation (same context, same resume). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Continuation wrap(kotlin.coroutines.Continuation completion) {
        // A completion that already is a continuations.Continuation is returned as is; otherwise
        // an anonymous adapter forwards getContext and resumeWith to it.
        if (completion instanceof Continuation) {
            return (Continuation) completion;
        }
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
