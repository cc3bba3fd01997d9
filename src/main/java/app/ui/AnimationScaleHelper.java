/*
 * Reads the system animator duration scale from Settings.Global on API 17 and above, or from
 * Settings.System on API 16. Both default to 1.0 when the setting is missing, and older versions
 * return defaultDurationScale.
 */
package app.ui;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

public class AnimationScaleHelper {
    public static float defaultDurationScale = 1.0f;

    public float getAnimatorDurationScale(ContentResolver contentResolver) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f);
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            return Settings.System.getFloat(contentResolver, "animator_duration_scale", 1.0f);
        }
        return defaultDurationScale;
    }
}
