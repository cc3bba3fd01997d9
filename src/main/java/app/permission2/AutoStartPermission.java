/*
 * Sends the user to a vendor's auto-start management screen by explicit component name, chosen by
 * ROM detection. MIUI gets the MIUI security center page, and vivo and its sub-brands get the vivo
 * permission manager page. Other ROMs get nothing.
 */
package app.permission2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

import rom.BadgeSettings;

import app.keyboard.AvatarAuthNavigator;

import appcontext.AppContextHolder;

/**
 * 跳转到手机厂商的自启动管理页面
 */
public final class AutoStartPermission {
    public static final AutoStartPermission INSTANCE = new AutoStartPermission();

    /**
     * Opens the vendor's auto-start management page on MIUI and vivo devices.
     */
    public final void openAutoStartSetting(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            if (BadgeSettings.isMiui()) {
                tryStartActivity(activity, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            } else if (BadgeSettings.isVivo() || BadgeSettings.isVivoSubBrand()) {
                tryStartActivity(activity, "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            }
        } catch (Exception e) {
            FMLog.INSTANCE.error("AutoStartPermissionUtil", "goStartUpSetting", e);
            AvatarAuthNavigator.INSTANCE.openPermissionSettings(AppContextHolder.INSTANCE.getContext());
        }
    }

    /**
     * Try to start Activity in packageName with clsName
     */
    public final boolean tryStartActivity(Activity activity, String packageName, String clsName) {
        try {
            Intent intent = new Intent();
            // An explicit component bypasses intent resolution. If that package or activity is
            // absent, startActivity throws, and the catch below logs the error and returns false.
            intent.setComponent(new ComponentName(packageName, clsName));
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            FMLog.INSTANCE.error("AutoStartPermissionUtil", "goStartUpSetting", e);
            return false;
        }
    }
}
