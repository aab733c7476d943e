// Stand-in for the AppBrain SDK (not served here): nothing ever loads, there is no ad network.
package com.appbrain;

public final class AdId {
    public static final AdId LEVEL_COMPLETE = new AdId();

    private AdId() {}
}
