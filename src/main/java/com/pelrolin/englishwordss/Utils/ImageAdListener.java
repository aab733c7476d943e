/*
 * Two callbacks that report an image ad's outcome, each carrying one boolean flag.
 */
package com.pelrolin.englishwordss.Utils;

/**
 * Outcome of ImageAdsManager.displayImageAd: onShowAd once the image is shown, onCloseAd with true
 * after a close or tap and false when the image failed to load.
 */
public interface ImageAdListener {
    void onCloseAd(boolean b);

    void onShowAd(boolean b);
}
