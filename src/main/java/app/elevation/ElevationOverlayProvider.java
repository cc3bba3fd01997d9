/*
 * Computes Material elevation overlays from theme values read once in the constructor: the overlay
 * flag, overlay color, surface color and screen density. overlayColor tints a color only when the
 * flag is on and the color equals the surface color, ignoring alpha. The overlay strength grows
 * logarithmically with elevation in dp.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.R;

import com.google.android.material.color.MaterialColors;

import androidx.core.graphics.ColorUtils;

public class ElevationOverlayProvider {

    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        // Missing attributes resolve to false and color 0; with the flag false, overlayColor
        // returns every color unchanged.
        elevationOverlayEnabled =
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public float calculateOverlayAlpha(float elevation) {
        if ((displayDensity <= 0) || (elevation <= 0)) {
            return 0f;
        } else {
            // Dividing by density turns pixels into dp: 8 px at density 2 is 4 dp, log1p(4)≈1.609,
            // and 4.5*1.609+2≈9.24 gives alpha ≈0.092; the result is capped at 1.
            return Math.min((4.5f * (float) Math.log1p(elevation / displayDensity) + 2f) / 100f, 1f);
        }
    }

    public int blendOverlay(int color, float elevation) {
        float overlayAlpha = calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(color);
        // The color is made opaque before layering so the overlay blends against the full color,
        // and the original alpha is put back afterwards.
        color = ColorUtils.setAlphaComponent(color, 255);
        int colorWithOverlay = MaterialColors.layer(color, elevationOverlayColor, overlayAlpha);
        return ColorUtils.setAlphaComponent(colorWithOverlay, alpha);
    }

    public int overlayColor(int color, float elevation) {
        if (elevationOverlayEnabled && isSurfaceColor(color)) {
            return blendOverlay(color, elevation);
        }
        return color;
    }

    public int surfaceOverlayColor(float elevation) {
        return overlayColor(surfaceColor, elevation);
    }

    public boolean isEnabled() {
        return elevationOverlayEnabled;
    }

    public final boolean isSurfaceColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

}
