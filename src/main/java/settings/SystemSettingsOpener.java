package settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import app.keyboard.AvatarAuthNavigator;

/**
 * Opens vivo's permission page for this app, where background start and lock-screen display are
 * set; elsewhere, or when that page is missing, the app's details page.
 */
public final class SystemSettingsOpener {
    public void openSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
            intent.putExtra("packagename", activity.getPackageName());
            activity.startActivity(intent);
        } catch (Exception e) {
            AvatarAuthNavigator.INSTANCE.openAppDetailSettings(activity);
        }
    }
}
