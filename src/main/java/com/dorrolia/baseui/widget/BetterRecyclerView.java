/*
 * Extends FMRecyclerView so that the list only intercepts a touch sequence once the drag has moved
 * past the system touch slop along an axis the layout manager can scroll. onInterceptTouchEvent
 * records the start point of the tracked pointer on down, on a secondary down and when the tracked
 * pointer lifts. On each move it compares the offset from that point with touchSlop. Other actions
 * fall through to RecyclerView's own interception.
 */
package com.dorrolia.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

public class BetterRecyclerView extends FMRecyclerView {
    public int initialX = 0;
    public int initialY = 0;
    public int activePointerId = 0;
    public int touchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The scaled touch slop is in pixels, like the event coordinates it is compared against.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int pointerIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = e.getPointerId(0);

                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel; for example, 12.6 becomes 13.
                initialX = (int) (e.getX() + 0.5f);
                initialY = (int) (e.getY() + 0.5f);

                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                activePointerId = e.getPointerId(pointerIndex);

                initialX = (int) (e.getX(pointerIndex) + 0.5f);
                initialY = (int) (e.getY(pointerIndex) + 0.5f);

                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // When the tracked finger lifts, another remaining finger takes over tracking.
                if (e.getPointerId(pointerIndex) == activePointerId) {
                    // Only indices 0 and 1 are considered: if the lifting pointer is at index 0,
                    // tracking moves to index 1, otherwise to index 0.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = e.getPointerId(newPointerIndex);

                    initialX = (int) (e.getX(newPointerIndex) + 0.5f);
                    initialY = (int) (e.getY(newPointerIndex) + 0.5f);
                }

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = e.findPointerIndex(activePointerId);
                final int x = (int) (e.getX(activePointerIndex) + 0.5f);
                final int y = (int) (e.getY(activePointerIndex) + 0.5f);

                // Once the list is already dragging, this returns false instead of running the
                // slop test again.
                if (getScrollState() == SCROLL_STATE_DRAGGING) {
                    return false;
                }

                final int dx = x - initialX;
                final int dy = y - initialY;

                boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                boolean canScrollVertically = getLayoutManager().canScrollVertically();

                boolean startScroll = false;
                // Example with slop 8 and a vertical-only list: dx 20 and dy 5 fail both tests,
                // because the list cannot scroll horizontally and |dy| of 5 is under the slop, so
                // the move is not intercepted. When both axes can scroll, either axis past the
                // slop is enough.
                if (canScrollHorizontally && Math.abs(dx) > touchSlop && (canScrollVertically || Math.abs(dx) > Math.abs(dy))) {
                    startScroll = true;
                }
                if (canScrollVertically && Math.abs(dy) > touchSlop && (canScrollHorizontally || Math.abs(dy) > Math.abs(dx))) {
                    startScroll = true;
                }
                // Even when the slop test passes, the result still depends on RecyclerView's own
                // interception decision.
                return startScroll && super.onInterceptTouchEvent(e);
            }
        }

        return super.onInterceptTouchEvent(e);
    }
}
