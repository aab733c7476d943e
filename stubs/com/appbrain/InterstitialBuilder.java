// Stand-in for the AppBrain SDK (not served here): nothing ever loads, there is no ad network.
package com.appbrain;

import android.content.Context;

/** preload reports NO_FILL to the listener at once; show never shows anything. */
public final class InterstitialBuilder {
    private InterstitialListener listener;

    private InterstitialBuilder() {}

    public static InterstitialBuilder create() { return new InterstitialBuilder(); }

    public InterstitialBuilder setAdId(AdId adId) { return this; }

    public InterstitialBuilder setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable onDone) { return this; }

    public InterstitialBuilder preload(Context context) {
        if (listener != null) listener.onAdFailedToLoad(InterstitialListener.InterstitialError.NO_FILL);
        return this;
    }

    /**
     * Always false, whereas AppBrain's show returns true when it displays an interstitial.
     */
    public boolean show(Context context) { return false; }
}
