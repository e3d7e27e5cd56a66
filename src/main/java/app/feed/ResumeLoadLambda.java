package app.feed;

/**
 * Fills the pager adapter unless isResumed is set; in that case M() clears the flag and fills it
 * instead.
 */
public final class ResumeLoadLambda extends S7.g_2 implements a8.p_2 {
    public final ShortsFragment owner;

    public ResumeLoadLambda(ShortsFragment shortsFragment, Q7.d_2 completion) {
        super(2, completion);
        owner = shortsFragment;
    }

    @Override
    public final Q7.d_2 a(Q7.d_2 completion, Object value) {
        return new ResumeLoadLambda(owner, completion);
    }

    @Override
    public final Object h(Object value, Object completion) {
        return ((ResumeLoadLambda) a((Q7.d_2) completion, value)).n(M7.k_2.a);
    }

    @Override
    public final Object n(Object result) {
        i5.b_2.H(result);
        ShortsFragment shortsFragment = owner;
        if (!shortsFragment.isResumed) {
            shortsFragment.populateAdapter();
        }
        return M7.k_2.a;
    }
}
