/*
 * Coroutine body that pushes pending feed items into the pager when the fragment is not resumed,
 * then clears nextCursor.
 */
package app.feed;

public final class ResetCursorLambda extends S7.SuspendLambda implements a8.Function2 {
    public final ShortsFragment owner;

    public ResetCursorLambda(ShortsFragment shortsFragment, Q7.Continuation completion) {
        super(2, completion);
        owner = shortsFragment;
    }

    /**
     * a builds a fresh instance bound to the given continuation; h runs it at once through n.
     */
    @Override
    public final Q7.Continuation a(Q7.Continuation completion, Object value) {
        return new ResetCursorLambda(owner, completion);
    }

    @Override
    public final Object h(Object value, Object completion) {
        return ((ResetCursorLambda) a((Q7.Continuation) completion, value)).n(M7.Unit.a);
    }

    @Override
    public final Object n(Object result) {
        i5.ResultKt.throwOnFailure(result);
        ShortsFragment shortsFragment = owner;
        if (!shortsFragment.isResumed) {
            shortsFragment.populateAdapter();
        }
        // An empty cursor makes the next fetchShorts call load from the base URL again.
        shortsFragment.nextCursor = "";
        return M7.Unit.a;
    }
}
