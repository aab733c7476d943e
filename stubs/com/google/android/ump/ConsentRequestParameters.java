// Stand-in for Google's User Messaging Platform (not served here): the consent update answers at once with success, and no form is shown.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        /**
         * The under-age flag is dropped, and the built parameters hold nothing.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) { return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
