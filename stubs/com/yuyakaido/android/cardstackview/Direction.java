// Stand-in for yuyakaido's card-stack-view (not served here): the top card only, no dragging, no animation.
package com.yuyakaido.android.cardstackview;

public enum Direction { Left, Right, Bottom }
