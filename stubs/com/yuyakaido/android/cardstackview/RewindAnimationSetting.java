// Stand-in for yuyakaido's card-stack-view (not served here): the top card only, no dragging, no animation.
package com.yuyakaido.android.cardstackview;

/** Nothing animates here, so direction and duration are accepted and ignored. */
public class RewindAnimationSetting {
    private RewindAnimationSetting() {}

    public static class Builder {
        public Builder setDirection(Direction direction) { return this; }

        public Builder setDuration(int duration) { return this; }

        public RewindAnimationSetting build() { return new RewindAnimationSetting(); }
    }
}
