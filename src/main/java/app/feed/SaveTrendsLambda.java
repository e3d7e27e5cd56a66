package app.feed;

import java.util.ArrayList;

import app.status.StorageUtilsKt;

/**
 * Coroutine body that passes the host context from f0() and the captured trend list to
 * prefetchShortsVideos.
 */
public final class SaveTrendsLambda extends S7.SuspendLambda implements a8.Function2 {
    public final ArrayList $items;
    public final ShortsFragment owner;

    public SaveTrendsLambda(Q7.Continuation dVar, ShortsFragment shortsFragment, ArrayList arrayList) {
        super(2, dVar);
        this.owner = shortsFragment;
        this.$items = arrayList;
    }

    @Override
    public final Q7.Continuation a(Q7.Continuation dVar, Object obj) {
        return new SaveTrendsLambda(dVar, this.owner, this.$items);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((SaveTrendsLambda) a((Q7.Continuation) obj2, obj)).n(M7.Unit.a);
    }

    @Override
    public final Object n(Object obj) {
        i5.ResultKt.throwOnFailure(obj);
        StorageUtilsKt.prefetchShortsVideos(this.owner.f0(), this.$items);
        return M7.Unit.a;
    }
}
