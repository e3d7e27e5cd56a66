/*
 * Coroutine body that pushes pending items into the pager while the fragment's isResumed flag is
 * false; unlike ResetCursorLambda, it leaves nextCursor as it is.
 */
package app.feed;

public final class ResumeLoadLambda extends S7.SuspendLambda implements a8.Function2 {
    public final ShortsFragment owner;

    public ResumeLoadLambda(ShortsFragment shortsFragment, Q7.Continuation completion) {
        super(2, completion);
        owner = shortsFragment;
    }

    /**
     * a creates a new instance tied to the given continuation, and h runs that instance's n
     * immediately.
     */
    @Override
    public final Q7.Continuation a(Q7.Continuation completion, Object value) {
        return new ResumeLoadLambda(owner, completion);
    }

    @Override
    public final Object h(Object value, Object completion) {
        return ((ResumeLoadLambda) a((Q7.Continuation) completion, value)).n(M7.Unit.a);
    }

    @Override
    public final Object n(Object result) {
        i5.ResultKt.throwOnFailure(result);
        ShortsFragment shortsFragment = owner;
        if (!shortsFragment.isResumed) {
            shortsFragment.populateAdapter();
        }
        return M7.Unit.a;
    }
}
