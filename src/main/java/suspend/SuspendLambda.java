/*
 * Adapts Kotlin's create(value, completion) to the app's reversed order. The final override only
 * swaps the arguments, so subclasses implement create(completion, value) alone.
 */
package suspend;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's suspend lambda base. The app's lambdas take the completion first in create().
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
