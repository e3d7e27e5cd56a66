/*
 * Prefetches the captured trend items inside a coroutine, with a, h and n working together as in
 * the posts variant: copy, start, then run.
 */
package app.feed;

import java.util.ArrayList;

import app.status.StorageUtilsKt;

/**
 * Coroutine body that passes the host context from f0() and the captured trend list to
 * prefetchShortsVideos.
 */
public final class PrefetchTrendsLambda extends S7.SuspendLambda implements a8.Function2 {
    public final ArrayList $items;
    public final ShortsFragment owner;

    public PrefetchTrendsLambda(Q7.Continuation completion, ShortsFragment shortsFragment, ArrayList trendItems) {
        super(2, completion);
        this.owner = shortsFragment;
        this.$items = trendItems;
    }

    @Override
    public final Q7.Continuation a(Q7.Continuation completion, Object value) {
        // Each start gets a fresh instance that keeps the fragment and items but binds the new
        // completion.
        return new PrefetchTrendsLambda(completion, this.owner, this.$items);
    }

    @Override
    public final Object h(Object value, Object completion) {
        return ((PrefetchTrendsLambda) a((Q7.Continuation) completion, value)).n(M7.Unit.a);
    }

    @Override
    public final Object n(Object result) {
        // A failure result stops the body here, before prefetchShortsVideos is reached.
        i5.ResultKt.throwOnFailure(result);
        // Nothing here suspends, so the method finishes and returns Unit; the trend list is passed
        // exactly as captured.
        StorageUtilsKt.prefetchShortsVideos(this.owner.f0(), this.$items);
        return M7.Unit.a;
    }
}
