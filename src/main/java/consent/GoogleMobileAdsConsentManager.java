package consent;

import android.content.Context;

/** The consent manager the container builds (provider 5). */
public class GoogleMobileAdsConsentManager extends app.consent.ConsentManager {

    public GoogleMobileAdsConsentManager(Context context) {
        super(context);
    }
}
