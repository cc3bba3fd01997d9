package floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.keyboard.AvatarAuthNavigator;

/**
 * The "draw over other apps" permission that the call window needs.
 */
public final class FloatWindowPermission {
    private FloatWindowPermission() {
    }

    public static boolean isGranted(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the system page for this permission, or the app's details where there is none. */
    public static void openSetting(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception e) {
            AvatarAuthNavigator.INSTANCE.openAppDetailSettings(activity);
        }
    }
}
