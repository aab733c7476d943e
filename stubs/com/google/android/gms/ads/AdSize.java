// Stand-in for Google Mobile Ads (not served here): loads always fail, there is no ad network.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The width is ignored, and the size carries no dimensions.
        return new AdSize();
    }
}
