/*
 * Builds ColorStateLists for ripple effects from a color list the caller passes in.
 * createRippleColor picks fixed state combinations and asks colorForState for each one's color.
 * colorForState reads the source list and, on API 21 and later (tracked by lollipopOrLater),
 * doubles the alpha through doubleAlpha. The public static state arrays serve both as lookup keys
 * and as spec entries, so changing their contents would change every lookup.
 * validateColorStateList and hasEnabledInteractiveState are separate checks on inputs a caller
 * supplies.
 */
package cn;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public class RippleColorUtils {

    /**
     * Computed once, when the class loads, from the running device's API level; colorForState and
     * createRippleColor branch on it.
     */
    public final static boolean lollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /**
     * 按压状态set
     */
    public final static int[] statePressed = new int[]{
            android.R.attr.state_pressed
    };

    /**
     * A view state matches a spec when it contains every attribute listed, so these
     * multi-attribute sets are more specific than the single-attribute ones.
     */
    public final static int[] stateHoveredFocused = new int[]{
            android.R.attr.state_hovered,
            android.R.attr.state_focused
    };

    public final static int[] stateFocused = new int[]{
            android.R.attr.state_focused
    };

    public final static int[] stateHovered = new int[]{
            android.R.attr.state_hovered
    };

    public final static int[] stateSelectedPressed = new int[] {
            android.R.attr.state_selected,
            android.R.attr.state_pressed
    };
    public final static int[] stateSelectedHoveredFocused = new int[] {
            android.R.attr.state_selected,
            android.R.attr.state_hovered,
            android.R.attr.state_focused
    };
    public final static int[] stateSelectedFocused = new int[] {
            android.R.attr.state_selected,
            android.R.attr.state_focused
    };
    public final static int[] stateSelectedHovered = new int[] {
            android.R.attr.state_selected,
            android.R.attr.state_hovered
    };
    public final static int[] stateSelected = new int[] {
            android.R.attr.state_selected
    };
    /**
     * Used only by validateColorStateList to look up the color an enabled, pressed view would get.
     */
    public static final int[] stateEnabledPressed = new int[]{
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };

    public static final String LOG_TAG = RippleColorUtils.class.getSimpleName();


    /**
     * Null becomes ColorStateList.valueOf(0), a single fully transparent color. Any other list is
     * returned unchanged, possibly after a log warning. On API 22 to 27 the warning fires when the
     * default color has alpha 0 but the enabled+pressed color does not, e.g. default 0x00000000
     * with pressed 0x40000000.
     */
    public static ColorStateList validateColorStateList(ColorStateList color){
        if(color == null){
            return ColorStateList.valueOf(0);
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(color.getDefaultColor()) == 0
                    && Color.alpha(color.getColorForState(stateEnabledPressed, Color.TRANSPARENT)) != 0) {
                // On API 22 to 27 a transparent default color is used to finish ripple animations
                Log.w(
                        LOG_TAG,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations.");
            }
            return color;
        }
    }

    /**
     * True only when the set holds state_enabled together with at least one of focused, pressed or
     * hovered, in any order. {enabled, pressed} gives true, while {pressed} alone, {enabled} alone
     * or an empty set gives false. A null array throws NullPointerException from the loop.
     */
    public static boolean hasEnabledInteractiveState(int[] stateSet) {
        boolean enabled = false;
        boolean hasInteractiveState = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasInteractiveState = true;
            }
        }
        return enabled && hasInteractiveState;
    }

    /**
     * ColorStateList returns the color of the first spec the view's state matches, so spec order
     * matters and StateSet.NOTHING, which matches any state, must stay last. From Lollipop on,
     * selected views get the selected+pressed color and every other state gets the pressed color.
     * Before Lollipop each focus, hover and press combination has its own entry, while a view that
     * is only selected, or in none of these states, gets 0 so no color shows. A null color gives
     * transparent entries throughout.
     */
    public static ColorStateList createRippleColor(ColorStateList color) {
        if (lollipopOrLater) {
            return new ColorStateList(new int[][] {
                    stateSelected,
                    StateSet.NOTHING
            }, new int[] {
                    colorForState(color, stateSelectedPressed),
                    colorForState(color, statePressed)
            });
        }else{
            return new ColorStateList(new int[][] {
                    stateSelectedPressed,
                    stateSelectedHoveredFocused,
                    stateSelectedFocused,
                    stateSelectedHovered,
                    stateSelected,
                    statePressed,
                    stateHoveredFocused,
                    stateFocused,
                    stateHovered,
                    StateSet.NOTHING
            }, new int[] {
                    colorForState(color, stateSelectedPressed),
                    colorForState(color, stateSelectedHoveredFocused),
                    colorForState(color, stateSelectedFocused),
                    colorForState(color, stateSelectedHovered),
                    0,
                    colorForState(color, statePressed),
                    colorForState(color, stateHoveredFocused),
                    colorForState(color, stateFocused),
                    colorForState(color, stateHovered),
                    0
            });
        }



    }

    /**
     * 在颜色的alpha通道双倍此颜色的alpha值
     */

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int doubleAlpha(int pressedColor) {
        // Alpha is doubled and clamped at 255 while RGB stays as is: alpha 0x30 (48) becomes 96,
        // and alpha 200 becomes 255.
        return ColorUtils.setAlphaComponent(pressedColor, Math.min(Color.alpha(pressedColor) * 2, 255));
    }

    public static int colorForState(ColorStateList color, int[] stateSet) {
        // A state with no matching entry falls back to the list's default color, and a null list
        // yields transparent. Example on API 21 and later: 0x33FF0000 has alpha 51, which doubles
        // to 102, giving 0x66FF0000.
        int rippleColor = color != null ? color.getColorForState(stateSet, color.getDefaultColor()) : Color.TRANSPARENT;
        // Use a more visible color on Lollipop for the ripple
        if (lollipopOrLater) {
            rippleColor = doubleAlpha(rippleColor);
        }
        return rippleColor;
    }

}
