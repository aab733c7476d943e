// Stand-in for Google Mobile Ads' native ad view (not served here): a plain FrameLayout that keeps
// the asset views it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView, callToActionView, starRatingView, iconView;

    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setHeadlineView(View view) { headlineView = view; }

    public View getHeadlineView() { return headlineView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setStarRatingView(View view) { starRatingView = view; }

    public View getStarRatingView() { return starRatingView; }

    public void setIconView(View view) { iconView = view; }

    public View getIconView() { return iconView; }

    /**
     * Ignored in this stub, unlike the SDK, which binds the ad to the asset views set above.
     */
    public void setNativeAd(NativeAd nativeAd) {}
}
