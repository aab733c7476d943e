// Stand-in for the AppBrain SDK (not served here): nothing ever loads, there is no ad network.
package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty FrameLayout; its listener hears at once that no ad was received. */
public class AppBrainBanner extends FrameLayout {
    public AppBrainBanner(Context context) { super(context); }

    public AppBrainBanner(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setBannerListener(BannerListener listener) {
        // Reports no ad as soon as a listener is set, whereas AppBrain's banner reports only once
        // its ad request ends.
        if (listener != null) listener.onAdRequestDone(false);
    }
}
