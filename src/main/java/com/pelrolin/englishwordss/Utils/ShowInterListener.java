/*
 * Callback telling the caller whether an interstitial ad was shown.
 */
package com.pelrolin.englishwordss.Utils;

public interface ShowInterListener {
    void onShowInterResult(boolean interstitialWasShown);
}
