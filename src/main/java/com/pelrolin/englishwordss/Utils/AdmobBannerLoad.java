/*
 * Callback that requestAdMobBanner invokes after its banner finishes loading.
 */
package com.pelrolin.englishwordss.Utils;

public interface AdmobBannerLoad {
    void onLoadBanner();
}
