package app.feed;

import java.util.ArrayList;

import app.status.StorageUtilsKt;

/**
 * Coroutine body that passes the host context from f0() and the captured trend list to
 * prefetchShortsVideos.
 */
public final class PrefetchTrendsLambda extends S7.g_2 implements a8.p_2 {
    public final ArrayList $items;
    public final ShortsFragment owner;

    public PrefetchTrendsLambda(Q7.d_2 completion, ShortsFragment shortsFragment, ArrayList trendItems) {
        super(2, completion);
        this.owner = shortsFragment;
        this.$items = trendItems;
    }

    @Override
    public final Q7.d_2 a(Q7.d_2 completion, Object obj) {
        return new PrefetchTrendsLambda(completion, this.owner, this.$items);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((PrefetchTrendsLambda) a((Q7.d_2) obj2, obj)).n(M7.k_2.a);
    }

    @Override
    public final Object n(Object obj) {
        i5.b_2.H(obj);
        StorageUtilsKt.prefetchShortsVideos(this.owner.f0(), this.$items);
        return M7.k_2.a;
    }
}
