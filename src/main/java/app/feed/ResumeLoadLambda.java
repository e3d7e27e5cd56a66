package app.feed;

/**
 * Fills the pager adapter unless isResumed is set; in that case M() clears the flag and fills it
 * instead.
 */
public final class ResumeLoadLambda extends S7.SuspendLambda implements a8.Function2 {
    public final ShortsFragment owner;

    public ResumeLoadLambda(ShortsFragment shortsFragment, Q7.Continuation dVar) {
        super(2, dVar);
        owner = shortsFragment;
    }

    @Override
    public final Q7.Continuation a(Q7.Continuation dVar, Object obj) {
        return new ResumeLoadLambda(owner, dVar);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((ResumeLoadLambda) a((Q7.Continuation) obj2, obj)).n(M7.Unit.a);
    }

    @Override
    public final Object n(Object obj) {
        i5.ResultKt.throwOnFailure(obj);
        ShortsFragment shortsFragment = owner;
        if (!shortsFragment.isResumed) {
            shortsFragment.populateAdapter();
        }
        return M7.Unit.a;
    }
}
