/*
 * One AdCallback class whose behaviour is chosen by kind: on completion only kind 5 does anything,
 * casting target to AppOpenManager and calling its loadAd; other kinds ignore the call.
 */
package lambdas;

import com.lanrinor.statussaver.savevideos.downloader.ads.openAd.AppOpenManager;

import callback.AdCallback;

/** Kind 5: after the app-open ad closed, the manager loads the next one. */
public final class AdCallbackLambda implements AdCallback {
    public final int kind;
    public final Object target;

    public AdCallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete() {
        if (kind == 5) {
            ((AppOpenManager) target).loadAd();
        }
    }
}
