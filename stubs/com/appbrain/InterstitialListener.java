// Stand-in for the AppBrain SDK (not served here): nothing ever loads, there is no ad network.
package com.appbrain;

public interface InterstitialListener {
    void onPresented();

    void onDismissed(boolean userInteracted);

    void onClick();

    void onAdLoaded();

    void onAdFailedToLoad(InterstitialError error);

    enum InterstitialError { NO_FILL }
}
