package app.feed;

/**
 * Same adapter step as ResumeLoadLambda, followed by clearing nextCursor.
 */
public final class ResetCursorLambda extends S7.SuspendLambda implements a8.Function2 {
    public final ShortsFragment owner;

    public ResetCursorLambda(ShortsFragment shortsFragment, Q7.Continuation dVar) {
        super(2, dVar);
        owner = shortsFragment;
    }

    @Override
    public final Q7.Continuation a(Q7.Continuation dVar, Object obj) {
        return new ResetCursorLambda(owner, dVar);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((ResetCursorLambda) a((Q7.Continuation) obj2, obj)).n(M7.Unit.a);
    }

    @Override
    public final Object n(Object obj) {
        i5.ResultKt.throwOnFailure(obj);
        ShortsFragment shortsFragment = owner;
        if (!shortsFragment.isResumed) {
            shortsFragment.populateAdapter();
        }
        // Cleared whether or not the adapter was filled, so the next fetchShorts asks for the
        // first page.
        shortsFragment.nextCursor = "";
        return M7.Unit.a;
    }
}
