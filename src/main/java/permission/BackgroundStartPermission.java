/*
 * On MIUI, calls AppOpsManager.checkOpNoThrow, looked up by reflection with an int op code, this
 * app's uid and its package name, and counts only MODE_ALLOWED as granted.
 */
package permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import java.lang.reflect.Method;

import rom.BadgeSettings;

/**
 * MIUI's own "start in background" permission (app op 10021); other systems have none, so there
 * it counts as granted.
 */
public final class BackgroundStartPermission {
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    private BackgroundStartPermission() {
    }

    public static boolean isGranted(Context context) {
        if (!BadgeSettings.isMiui()) {
            return true;
        }
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = check.invoke(ops, OP_BACKGROUND_START_ACTIVITY, Process.myUid(), context.getPackageName());
            // invoke returns the int result boxed, so Integer.equals compares values; any mode
            // other than allowed reads as denied.
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
        } catch (Exception e) {
            // Any failure, including a missing method, reports the permission as not granted.
            return false;
        }
    }
}
