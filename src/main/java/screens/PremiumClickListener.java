/*
 * Decides what a tap does from kind, which is fixed when the listener is made. Each plan button
 * logs its event on the base activity before starting the purchase, and any kind other than 0 or 1
 * goes back.
 */
package screens;

import android.view.View;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.PremiumActivity;

import app.status.ShareAdUtils;
import billing.ProductsPurchaseHelper;

/** The premium screen's buttons: 0 buys the monthly plan, 1 the yearly plan, 2 closes. */
public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    public final int kind;

    public PremiumClickListener(PremiumActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ShareAdUtils.logEvent(activity.getBaseActivity(), "iap_monthly_clck");
                // The purchase starts from the premium activity itself, through the helper that
                // activity holds.
                activity.productsPurchaseHelper.purchase(activity, ProductsPurchaseHelper.PRODUCT_MONTHLY);
                return;
            case 1:
                ShareAdUtils.logEvent(activity.getBaseActivity(), "iap_yearly_clck");
                activity.productsPurchaseHelper.purchase(activity, ProductsPurchaseHelper.PRODUCT_YEARLY);
                return;
            default:
                activity.handleBack();
        }
    }
}
