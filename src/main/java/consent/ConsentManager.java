package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's ad consent through the User Messaging Platform and tells whether ads may be
 * requested.
 */
public class ConsentManager {

    public final ConsentInformation consentInfo;

    public ConsentManager(Context context) {
        this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    public final boolean getCanRequestAds() {
        return consentInfo.canRequestAds();
    }

    /**
     * Updates the consent state, shows the consent form when one is required, and then calls the
     * listener, with the error if either step failed.
     */
    public final void gatherConsent(final Activity activity,
        final OnConsentGatheringCompleteListener listener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInfo.requestConsentInfoUpdate(activity, params,
            () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                listener::consentGatheringComplete),
            listener::consentGatheringComplete);
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }
}
