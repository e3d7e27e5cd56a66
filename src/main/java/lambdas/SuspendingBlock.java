/*
 * Keeps the arity and completion it is built with as final public fields; nothing in this class
 * calls create or invokeSuspend, so subclasses and their callers decide when each runs.
 */
package lambdas;

import continuations.Resumable;

/** A compiled suspend block: create() binds it to a continuation, invokeSuspend() runs its body. */
public abstract class SuspendingBlock implements Resumable {
    public final int arity;
    public final Resumable completion;

    public SuspendingBlock(int arity, Resumable completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Resumable create(Resumable continuation, Object value);

    public abstract Object invokeSuspend(Object result);
}
