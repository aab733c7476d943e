// Stand-in for Google's User Messaging Platform (not served here): the consent update answers at once with success, and no form is shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
