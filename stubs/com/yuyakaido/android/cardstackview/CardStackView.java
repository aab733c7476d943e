// Stand-in for yuyakaido's card-stack-view (not served here): the top card only, no dragging, no animation.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView for a CardStackLayoutManager: swipe() shows the next card, rewind() the previous one. */
public class CardStackView extends RecyclerView {
    public CardStackView(Context context) { super(context); }

    public CardStackView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void swipe() { ((CardStackLayoutManager) getLayoutManager()).move(this, 1); }

    public void rewind() { ((CardStackLayoutManager) getLayoutManager()).move(this, -1); }

    /** Lays the cards out now, so the listener hears about the new top card before swipe/rewind returns. */
    void relayout() {
        requestLayout();
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }
}
