package app.feed;

import java.util.ArrayList;

import app.status.StorageUtilsKt;

/**
 * Coroutine body that passes the host context from f0() and the captured post list to
 * prefetchShortsVideos.
 */
public final class PrefetchPostsLambda extends S7.g_2 implements a8.p_2 {
    public final ArrayList $list;
    public final ShortsFragment owner;

    public PrefetchPostsLambda(Q7.d_2 completion, ShortsFragment shortsFragment, ArrayList posts) {
        super(2, completion);
        this.owner = shortsFragment;
        this.$list = posts;
    }

    @Override
    public final Q7.d_2 a(Q7.d_2 completion, Object value) {
        return new PrefetchPostsLambda(completion, this.owner, this.$list);
    }

    @Override
    public final Object h(Object value, Object completion) {
        return ((PrefetchPostsLambda) a((Q7.d_2) completion, value)).n(M7.k_2.a);
    }

    @Override
    public final Object n(Object result) {
        i5.b_2.H(result);
        StorageUtilsKt.prefetchShortsVideos(this.owner.f0(), this.$list);
        return M7.k_2.a;
    }
}
