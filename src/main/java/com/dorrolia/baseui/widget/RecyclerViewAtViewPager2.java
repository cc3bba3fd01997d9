/*
 * RecyclerView whose direct parent is treated as the ViewPager2; it adjusts that parent's
 * interception flag on each event before normal dispatch. Unless intercept is set, a down records
 * the start point and, by default, disallows parent interception. Each later move lets the parent
 * intercept when horizontal travel from the start exceeds vertical travel, and blocks it
 * otherwise; any other action releases the parent. When intercept is true, events pass straight
 * through with no requests.
 */
package com.dorrolia.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecyclerViewAtViewPager2 extends FMRecyclerView {
   
    public int initialX;
   
    public int initialY;
   
    public boolean intercept;
    public boolean downRequestDisallowInterceptTouchEvent;

    public final boolean getDownRequestDisallowInterceptTouchEvent() {
        return downRequestDisallowInterceptTouchEvent;
    }

    public final void setDownRequestDisallowInterceptTouchEvent(boolean downRequestDisallowInterceptTouchEvent) {
        this.downRequestDisallowInterceptTouchEvent = downRequestDisallowInterceptTouchEvent;
    }

    public final void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
    public final ViewParent getViewPager2() {
        // Only the direct parent is used; there is no search further up the hierarchy.
        return this.getParent();
    }
    public boolean dispatchTouchEvent(@Nullable MotionEvent event) {
        

        if (this.intercept) {
            return super.dispatchTouchEvent(event);
        } else {
            // A null event gives a null action, which takes the release branch below.
            Integer action = event != null ? event.getAction() : null;
            if (action != null && action.intValue() == MotionEvent.ACTION_DOWN) {
                this.initialX = (int)event.getX();
                this.initialY = (int)event.getY();
                if (this.downRequestDisallowInterceptTouchEvent) {
                    ViewParent viewPager2 = this.getViewPager2();
                    if (viewPager2 != null) {
                        viewPager2.requestDisallowInterceptTouchEvent(true);
                    }
                }

                return super.dispatchTouchEvent(event);
            } else {
                // Up, cancel and any other non-move actions release the parent, so a finished
                // gesture does not leave interception blocked.
                if (action == null || action.intValue() != MotionEvent.ACTION_MOVE) {
                    ViewParent viewPager2 = this.getViewPager2();
                    if (viewPager2 != null) {
                        viewPager2.requestDisallowInterceptTouchEvent(false);
                    }
                } else if (Math.abs(event.getX() - (float)this.initialX) > Math.abs(event.getY() - (float)this.initialY)) {
                    ViewParent viewPager2 = this.getViewPager2();
                    if (viewPager2 != null) {
                        viewPager2.requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    ViewParent viewPager2 = this.getViewPager2();
                    if (viewPager2 != null) {
                        viewPager2.requestDisallowInterceptTouchEvent(true);
                    }
                }

                return super.dispatchTouchEvent(event);
            }
        }
    }

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
        
        // Set to true in every constructor, so a down blocks the parent until the first move
        // decides.
        this.downRequestDisallowInterceptTouchEvent = true;
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        
        this.downRequestDisallowInterceptTouchEvent = true;
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        this.downRequestDisallowInterceptTouchEvent = true;
    }
}
