package app.feed;

import java.util.HashMap;

import app.status.ShareAdUtils;

import kotlin.Unit;

public final class AdFailNavigation implements a8.Function1 {
    public final int position;

    public AdFailNavigation(int i) {
        this.position = i;
    }

    /**
     * Only a map whose AdsFail value is ShortsAdFragment causes a post. The position goes as a
     * string, so 3 becomes "3".
     */
    @Override
    public final Object b(Object obj) {
        HashMap hashMap = (HashMap) obj;
        if (b8.Intrinsics.a(hashMap.get("AdsFail"), "ShortsAdFragment")) {
            HashMap hashMap2 = new HashMap();
            hashMap2.put("AdsFail", "ToMainFragment");
            hashMap2.put("ObserveAdPosition", String.valueOf(this.position));
            ShareAdUtils.adFailLiveData.k(hashMap2);
        }
        return Unit.INSTANCE;
    }
}
