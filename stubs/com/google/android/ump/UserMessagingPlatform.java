// Stand-in for Google's User Messaging Platform (consent; com.google.android.ump is not served): consent is
// never required here, so no form is ever shown and every call answers at once with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
            success.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean canRequestAds() {
            // This is always true here; the SDK's answer depends on the consent status it has
            // stored.
            return true;
        }
    };

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    /** Consent is not required: no form is shown, and the listener hears at once that it is done. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
