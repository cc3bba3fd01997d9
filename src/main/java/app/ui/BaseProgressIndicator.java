/*
 * Resolves the shared appearance of a progress indicator from XML attributes and the theme: track
 * thickness and corner radius, show and hide animation behaviour, indicator colours and track
 * colour. The constructor reads everything from one TypedArray and recycles it at the end. Both
 * resolve methods therefore have to run before the recycle, and resolveTrackColor has to follow
 * resolveIndicatorColors because its fallback reads indicatorColors[0]. Subclasses supply
 * invalidateSpec.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.color.MaterialColors;

public abstract class BaseProgressIndicator {
    public int[] indicatorColors = new int[0];
    public int hideAnimationBehavior;
    public int showAnimationBehavior;
    public int trackColor;
    public int trackCornerRadius;
    public int trackThickness;

    /**
     * A behaviour of 0 means no animation; any non-zero value counts as one.
     */
    public boolean hasHideAnimation() {
        return this.hideAnimationBehavior != 0;
    }

    public boolean hasShowAnimation() {
        return this.showAnimationBehavior != 0;
    }

    public BaseProgressIndicator(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
        TypedArray array = com.google.android.material.internal.ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.BaseProgressIndicator, defStyleAttr, defStyleRes);
        this.trackThickness = MaterialResources.getDimensionPixelSize(context, array, R.styleable.BaseProgressIndicator_trackThickness, dimensionPixelSize);
        // The corner radius is capped at half the thickness, using integer division: with
        // thickness 9 and radius 6, the cap is 4.
        this.trackCornerRadius = Math.min(MaterialResources.getDimensionPixelSize(context, array, R.styleable.BaseProgressIndicator_trackCornerRadius, 0), this.trackThickness / 2);
        this.showAnimationBehavior = array.getInt(R.styleable.BaseProgressIndicator_showAnimationBehavior, 0);
        this.hideAnimationBehavior = array.getInt(R.styleable.BaseProgressIndicator_hideAnimationBehavior, 0);
        resolveIndicatorColors(context, array);
        resolveTrackColor(context, array);
        array.recycle();
    }

    public abstract void invalidateSpec();

    public final void resolveIndicatorColors(Context context, TypedArray typedArray) {
        int i = R.styleable.BaseProgressIndicator_indicatorColor;
        if (!typedArray.hasValue(i)) {
            // Without the attribute, the theme's colorPrimary becomes the only colour, or -1 if it
            // cannot be resolved.
            this.indicatorColors = new int[]{MaterialColors.getColor(context, R.attr.colorPrimary, -1)};
            return;
        }
        // Type 1 is TypedValue.TYPE_REFERENCE, and such a value is loaded as an integer-array
        // resource. Any other type is read as a single colour.
        if (typedArray.peekValue(i).type != 1) {
            this.indicatorColors = new int[]{typedArray.getColor(i, -1)};
            return;
        }
        this.indicatorColors = context.getResources().getIntArray(typedArray.getResourceId(i, -1));
        // A referenced array with no entries is rejected, since the track colour fallback needs at
        // least one colour.
        if (this.indicatorColors.length == 0) {
            throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is not used.");
        }
    }

    public final void resolveTrackColor(Context context, TypedArray typedArray) {
        int i = R.styleable.BaseProgressIndicator_trackColor;
        if (typedArray.hasValue(i)) {
            this.trackColor = typedArray.getColor(i, -1);
            return;
        }
        // no explicit track color: first indicator color faded by the theme's disabled alpha
        this.trackColor = this.indicatorColors[0];
        TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
        // With the 0.2 default, the alpha is (int) (0.2 * 255) = 51, which compositeARGBWithAlpha
        // applies to the first indicator colour.
        float disabledAlpha = themeArray.getFloat(0, 0.2f);
        themeArray.recycle();
        this.trackColor = MaterialColors.compositeARGBWithAlpha(this.trackColor, (int) (disabledAlpha * 255.0f));
    }
}
