// Stand-in for Google's User Messaging Platform (not served here): the consent update answers at once with success, and no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    /**
     * A new object on each call, which holds no consent state.
     */
    public static ConsentInformation getConsentInformation(Context context) { return new ConsentInformation(); }

    /** No form is required: the listener hears at once, without an error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
