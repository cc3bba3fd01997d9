/*
 * Animates a tab indicator drawable between two tabs with sine easing, giving each horizontal edge
 * its own curve. For offset f it measures the indicator bounds under both tabs and uses the
 * direction of travel to decide which edge leads. It then sets the drawable's left and right by
 * interpolating between the two tabs' edges, while keeping the drawable's current top and bottom.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class SineTabIndicatorAnimator extends TabIndicatorInterpolator {
    public static float easeInSine(float f) {
        // Maps 0 to 0 and 1 to 1 with a slow start; f = 0.5 gives 1 - cos(pi/4) ≈ 0.293.
        return (float) (1.0d - Math.cos((f * 3.141592653589793d) / 2.0d));
    }

    public static float easeOutSine(float f) {
        // Maps 0 to 0 and 1 to 1 with a fast start; f = 0.5 gives sin(pi/4) ≈ 0.707.
        return (float) Math.sin((f * 3.141592653589793d) / 2.0d);
    }

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float f, Drawable drawable) {
        boolean movingRight;
        float rightFraction;
        float leftFraction;
        RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startView);
        RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endView);
        // Equal left edges count as moving left, which only decides which curve each edge
        // receives.
        if (startBounds.left < endBounds.left) {
            movingRight = true;
        } else {
            movingRight = false;
        }
        // The leading edge eases out and the trailing edge eases in, so the indicator stretches while moving.
        if (movingRight) {
            leftFraction = easeInSine(f);
            rightFraction = easeOutSine(f);
        } else {
            leftFraction = easeOutSine(f);
            rightFraction = easeInSine(f);
        }
        // Both edges are truncated to int before interpolation, so any fractional part of the tab
        // bounds is dropped.
        drawable.setBounds(AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, leftFraction), drawable.getBounds().top, AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, rightFraction), drawable.getBounds().bottom);
    }
}
