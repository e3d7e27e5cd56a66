package app.feed;

import java.util.ArrayList;

import app.status.StorageUtilsKt;

/**
 * Coroutine body that passes the host context from f0() and the captured post list to
 * prefetchShortsVideos.
 */
public final class SavePostsLambda extends S7.SuspendLambda implements a8.Function2 {
    public final ArrayList $list;
    public final ShortsFragment owner;

    public SavePostsLambda(Q7.Continuation dVar, ShortsFragment shortsFragment, ArrayList arrayList) {
        super(2, dVar);
        this.owner = shortsFragment;
        this.$list = arrayList;
    }

    @Override
    public final Q7.Continuation a(Q7.Continuation dVar, Object obj) {
        return new SavePostsLambda(dVar, this.owner, this.$list);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((SavePostsLambda) a((Q7.Continuation) obj2, obj)).n(M7.Unit.a);
    }

    @Override
    public final Object n(Object obj) {
        i5.ResultKt.throwOnFailure(obj);
        StorageUtilsKt.prefetchShortsVideos(this.owner.f0(), this.$list);
        return M7.Unit.a;
    }
}
