// Stand-in for the User Messaging Platform's ConsentForm (com.google.android.ump is not served): no form is
// ever shown here; only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
