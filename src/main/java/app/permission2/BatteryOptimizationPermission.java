/*
 * Checks whether this app is exempt from battery optimizations, and opens the system request
 * screen to ask for that exemption. Both steps use the package name from the app context holder.
 */
package app.permission2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

import appcontext.AppContextHolder;

/**
 * 电池优化白名单相关工具
 */
public final class BatteryOptimizationPermission {
    public static final BatteryOptimizationPermission INSTANCE = new BatteryOptimizationPermission();

    /**
     * 判断手机设置中是否允许app后台运行
     *
     * @return true: 已忽略电池优化.
     * false: 不在白名单内
     */
    public final boolean isIgnoringBatteryOptimizations() {
        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        Object systemService = appContextHolder.getContext().getSystemService("power");
        // A missing service, or one that is not a PowerManager, yields false instead of throwing.
        PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
        return powerManager != null ? powerManager.isIgnoringBatteryOptimizations(appContextHolder.getPackageName()) : false;
    }

    /**
     * 请求忽略电池优化
     * <p>
     * 需要权限：android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
     *
     * @param activity 当前activity.
     * @return {@code true}: 已打开设置页面<br>{@code false}: 打开失败
     */
    public final boolean requestIgnoreBatteryOptimizations(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            // The data URI has the form package:<name>, which tells the request screen which app
            // to exempt.
            intent.setData(Uri.parse("package:" + AppContextHolder.INSTANCE.getPackageName()));
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure to launch is logged under the method's name and reported as false, so
            // callers can offer another path.
            FMLog.INSTANCE.error("BatteryOptimizationsPermissionUtil", "requestIgnoreBatteryOptimizations", e);
            return false;
        }
    }
}
