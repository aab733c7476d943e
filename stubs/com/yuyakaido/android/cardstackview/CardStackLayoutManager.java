// Stand-in for yuyakaido's card-stack-view (not served here): the top card only, no dragging, no animation.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out only the card at the top position, filling the view. A new adapter or data set reports
 * onCardAppeared for it. As in the library, swipe()/rewind() ignore the scroll flags (those only
 * govern touch drags, which this stand-in does not handle); swipe stops once the deck is empty
 * (top position == item count) and rewind at 0.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private int topPosition;
    private boolean canScrollHorizontal = true, canScrollVertical = true;
    private SwipeAnimationSetting swipeSetting = new SwipeAnimationSetting.Builder().build();

    public CardStackLayoutManager(Context context, CardStackListener listener) { this.listener = listener; }

    /**
     * Ignored: only the top card is ever laid out, so there is no stack to offset.
     */
    public void setStackFrom(StackFrom stackFrom) {}

    public void setCanScrollHorizontal(boolean canScrollHorizontal) { this.canScrollHorizontal = canScrollHorizontal; }

    public void setCanScrollVertical(boolean canScrollVertical) { this.canScrollVertical = canScrollVertical; }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) { swipeSetting = setting; }

    /**
     * Ignored: rewind() shows the earlier card at once, with no animation.
     */
    public void setRewindAnimationSetting(RewindAnimationSetting setting) {}


    @Override
    public boolean canScrollHorizontally() { return canScrollHorizontal; }

    @Override
    public boolean canScrollVertically() { return canScrollVertical; }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (topPosition >= state.getItemCount()) return;
        View top = recycler.getViewForPosition(topPosition);
        addView(top);
        measureChildWithMargins(top, 0, 0);
        layoutDecoratedWithMargins(top, getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Reports the top card only when the adapter or data set changed; move() reports the new
        // card itself after its relayout.
        if (state.didStructureChange()) listener.onCardAppeared(top, topPosition);
    }

    void move(CardStackView view, int step) {
        int to = topPosition + step;
        if (to < 0 || to > getItemCount()) return;
        if (getChildCount() > 0) listener.onCardDisappeared(getChildAt(0), topPosition);
        topPosition = to;
        view.relayout();
        if (step > 0) listener.onCardSwiped(swipeSetting.getDirection());
        else listener.onCardRewound();
        if (getChildCount() > 0) listener.onCardAppeared(getChildAt(0), topPosition);
    }
}
