/*
 * FrameLayout wrapper that decides, on every touch event before normal dispatch, whether the
 * nearest ancestor ViewPager2 may intercept the gesture. updateParentIntercept finds that pager
 * and checks whether the first child can scroll along the pager's orientation. On down it asks the
 * parent and the optional mCallback to hold off interception. On move it halves the drag along the
 * pager's own axis. Once past touchSlop, it either keeps the child in control or releases the
 * parent, depending on the drag direction and whether the child can still scroll that way.
 */
package com.dorrolia.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrolia.baseutil.log.FMLog;

import callbacks.InterceptCallback;

public final class NestedScrollableHost extends FrameLayout {
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before super, so the disallow flag is already set when the event reaches the
        // children and at the parent's next interception check.
        this.updateParentIntercept(ev);

        return super.dispatchTouchEvent(ev);
    }

    public int touchSlop;
    public float downX;
    public float downY;
    /**
     * Defaults to true in both constructors. While true, a drag across the pager's axis does not
     * hand control back to the parent.
     */
    public boolean hasRecyclerView;

    public final boolean getHasRecyclerView() {
        return this.hasRecyclerView;
    }

    public final void setHasRecyclerView(boolean hasRecyclerView) {
        this.hasRecyclerView = hasRecyclerView;
    }

    public final boolean canChildScroll(int orientation, float delta) {
        // The direction is the opposite sign of delta: a finger moving right (delta +1) asks
        // whether the child can scroll toward its start (direction -1), matching how content
        // follows the finger.
        int direction = -((int)Math.signum(delta));
        switch(orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                View child = this.getChild();
                return child != null ? child.canScrollHorizontally(direction) : false;
            case ViewPager2.ORIENTATION_VERTICAL:
                child = this.getChild();
                return child != null ? child.canScrollVertically(direction) : false;
            default:
                // Any orientation other than the two ViewPager2 constants throws.
                throw new IllegalArgumentException();
        }
    }

    private final View getChild() {
        if(this.getChildCount() > 0){
            return this.getChildAt(0);
        }
        return null;
    }

    public final void updateParentIntercept(MotionEvent event) {
        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // Probing both directions means that a child which cannot scroll along the pager axis
            // at all, or a missing child, leaves interception untouched.
            if (this.canChildScroll(orientation, -1.0F) || this.canChildScroll(orientation, 1.0F)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.downX = event.getX();
                    this.downY = event.getY();
                    InterceptCallback callback = this.mCallback;
                    if (callback != null) {
                        callback.requestDisallowInterceptTouchEvent(true);
                    }

                    // The request travels up to the pager, so on down it cannot take the gesture
                    // before the direction is known.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = event.getX() - this.downX;
                    float dy = event.getY() - this.downY;
                    boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // Example for a horizontal pager with slop 8: dx 20 and dy 6 give scaledDx 10
                    // and scaledDy 6. The slop is passed and the drag counts as running along the
                    // pager axis.
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);
                    FMLog.INSTANCE.debugIfEnabled("NestedScrollableHost", "isVpHorizontal=" + isVpHorizontal + ", scaledDx=" + scaledDx + ", scaledDy=" + scaledDy + ", touchSlop=" + this.touchSlop);
                    if (scaledDx > (float)this.touchSlop || scaledDy > (float)this.touchSlop) {
                        // True when the drag runs across the pager's axis, such as a mostly
                        // vertical drag in a horizontal pager.
                        if (isVpHorizontal == scaledDy > scaledDx) {
                            InterceptCallback callback;
                            if (!this.hasRecyclerView) {
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                                callback = this.mCallback;
                                if (callback != null) {
                                    callback.requestDisallowInterceptTouchEvent(false);
                                }
                            }

                            FMLog.INSTANCE.debugIfEnabled("NestedScrollableHost", "set false1");
                        } else if (this.canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                            InterceptCallback callback = this.mCallback;
                            if (callback != null) {
                                callback.requestDisallowInterceptTouchEvent(true);
                            }

                            FMLog.INSTANCE.debugIfEnabled("NestedScrollableHost", "set true");
                        } else {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                            InterceptCallback callback = this.mCallback;
                            if (callback != null) {
                                callback.requestDisallowInterceptTouchEvent(false);
                            }

                            FMLog.INSTANCE.debugIfEnabled("NestedScrollableHost", "set false2");
                        }
                    }
                }

            }
        }
    }


    /**
     * Returns null when no ancestor is a ViewPager2, or when the chain reaches a parent that is
     * not a View; in that case updateParentIntercept does nothing.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = this.getParent();
        View v = parent instanceof View ? (View) parent : null;

        // Walk up the view hierarchy until a ViewPager2 is found
        while (v != null && !(v instanceof ViewPager2)) {
            ViewParent next = v.getParent();
            v = next instanceof View ? (View) next : null;
        }

        return v instanceof ViewPager2 ? (ViewPager2)v : null;
    }

    @Nullable
    public InterceptCallback mCallback;

    @Nullable
    public final InterceptCallback getMCallback() {
        return this.mCallback;
    }

    public final void setMCallback( @Nullable InterceptCallback callback) {
        this.mCallback = callback;
    }

    public NestedScrollableHost(@NonNull Context context) {
        super(context);

        this.hasRecyclerView = true;
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.hasRecyclerView = true;
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    public static final class NestedScrollableHostCompanion {
    }
    public static final NestedScrollableHostCompanion Companion = new NestedScrollableHostCompanion();

}
