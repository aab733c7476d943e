// Stand-in for the AppBrain SDK (not served here): nothing ever loads, there is no ad network.
package com.appbrain;

public interface BannerListener {
    void onAdRequestDone(boolean adReceived);

    void onClick();
}
