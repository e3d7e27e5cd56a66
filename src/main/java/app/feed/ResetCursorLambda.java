package app.feed;

/**
 * Same adapter step as ResumeLoadLambda, followed by clearing nextCursor.
 */
public final class ResetCursorLambda extends S7.g_2 implements a8.p_2 {
    public final ShortsFragment owner;

    public ResetCursorLambda(ShortsFragment shortsFragment, Q7.d_2 completion) {
        super(2, completion);
        owner = shortsFragment;
    }

    @Override
    public final Q7.d_2 a(Q7.d_2 completion, Object value) {
        return new ResetCursorLambda(owner, completion);
    }

    @Override
    public final Object h(Object value, Object completion) {
        return ((ResetCursorLambda) a((Q7.d_2) completion, value)).n(M7.k_2.a);
    }

    @Override
    public final Object n(Object result) {
        i5.b_2.H(result);
        ShortsFragment shortsFragment = owner;
        if (!shortsFragment.isResumed) {
            shortsFragment.populateAdapter();
        }
        // Cleared whether or not the adapter was filled, so the next fetchShorts asks for the
        // first page.
        shortsFragment.nextCursor = "";
        return M7.k_2.a;
    }
}
