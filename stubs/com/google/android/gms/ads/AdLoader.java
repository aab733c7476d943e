// Stand-in for Google Mobile Ads (not served here): loads always fail, there is no ad network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) { this.listener = listener; }

    public boolean isLoading() { return false; }

    /** Reports one failure to the AdListener at once; no native ad ever arrives. */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        if (listener != null) listener.onAdFailedToLoad(LoadAdError.noAdNetwork());
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}

        /**
         * Ignored in this stub, unlike the SDK, which calls this listener with each native ad it
         * loads; here only the AdListener hears anything.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) { return this; }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public AdLoader build() { return new AdLoader(listener); }
    }
}
