// Stand-in for yuyakaido's card-stack-view (not served here): the top card only, no dragging, no animation.
package com.yuyakaido.android.cardstackview;

/** Only the direction counts here: it is the one onCardSwiped reports. */
public class SwipeAnimationSetting {
    private final Direction direction;

    private SwipeAnimationSetting(Direction direction) { this.direction = direction; }

    public Direction getDirection() { return direction; }

    public static class Builder {
        private Direction direction = Direction.Right;

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public SwipeAnimationSetting build() { return new SwipeAnimationSetting(direction); }
    }
}
