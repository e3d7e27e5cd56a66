/*
 * Prefetches the captured shorts posts inside a coroutine. a copies the lambda onto a new
 * continuation, h builds that copy and runs n with Unit, and n does the work.
 */
package app.feed;

import java.util.ArrayList;

import app.status.StorageUtilsKt;

/**
 * Coroutine body that passes the host context from f0() and the captured post list to
 * prefetchShortsVideos.
 */
public final class PrefetchPostsLambda extends S7.SuspendLambda implements a8.Function2 {
    public final ArrayList $list;
    public final ShortsFragment owner;

    public PrefetchPostsLambda(Q7.Continuation completion, ShortsFragment shortsFragment, ArrayList posts) {
        super(2, completion);
        this.owner = shortsFragment;
        this.$list = posts;
    }

    @Override
    public final Q7.Continuation a(Q7.Continuation completion, Object value) {
        return new PrefetchPostsLambda(completion, this.owner, this.$list);
    }

    @Override
    public final Object h(Object value, Object completion) {
        return ((PrefetchPostsLambda) a((Q7.Continuation) completion, value)).n(M7.Unit.a);
    }

    @Override
    public final Object n(Object result) {
        // A failed resumption result is rethrown before any prefetch starts.
        i5.ResultKt.throwOnFailure(result);
        // The prefetch call takes no continuation, so n runs straight through and returns Unit,
        // never the suspended marker; the list goes over as captured.
        StorageUtilsKt.prefetchShortsVideos(this.owner.f0(), this.$list);
        return M7.Unit.a;
    }
}
