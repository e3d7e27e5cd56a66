/*
 * Handles an event map: when b8.Intrinsics.a matches its "AdsFail" value against
 * "ShortsAdFragment", it builds a redirect map to "ToMainFragment" with this position and passes
 * it to ShareAdUtils.adFailLiveData. It returns Unit in every case.
 */
package app.feed;

import java.util.HashMap;

import app.status.ShareAdUtils;

import kotlin.Unit;

public final class AdFailNavigation implements a8.Function1 {
    public final int position;

    public AdFailNavigation(int position) {
        this.position = position;
    }

    @Override
    public final Object b(Object value) {
        HashMap event = (HashMap) value;
        if (b8.Intrinsics.a(event.get("AdsFail"), "ShortsAdFragment")) {
            HashMap redirect = new HashMap();
            redirect.put("AdsFail", "ToMainFragment");
            // The position is sent as text, so position 4 becomes "4".
            redirect.put("ObserveAdPosition", String.valueOf(this.position));
            ShareAdUtils.adFailLiveData.k(redirect);
        }
        return Unit.INSTANCE;
    }
}
