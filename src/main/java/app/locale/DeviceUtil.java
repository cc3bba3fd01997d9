/*
 * Device queries: total RAM in megabytes, cached in a static field after the first positive read,
 * and whether a package is installed according to the package manager.
 */
package app.locale;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dorrolia.baseutil.log.FMLog;

import appcontext.AppContextHolder;

public final class DeviceUtil {

    public static final DeviceUtil INSTANCE = new DeviceUtil();

    /**
     * -1 means not yet measured; getTotalMemory reads again while the value is not positive.
     */
    public static int totalMemoryMb = -1;

    public final int getTotalMemory() {
        if (totalMemoryMb > 0) return totalMemoryMb;
        try {
            // Fallback of 1024 MB used below Jelly Bean, where totalMem is not read.
            int memoryMb = 1024;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                Object serviceObj = AppContextHolder.INSTANCE.getContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
                ActivityManager activityManager = null;
                if (serviceObj instanceof ActivityManager) {
                    activityManager = (ActivityManager) serviceObj;
                }
                // If the service is not an ActivityManager, info stays unfilled, so totalMem is 0
                // and 0 is stored, and the next call reads again.
                if (activityManager != null) {
                    activityManager.getMemoryInfo(info);
                }
                // Shifting right by 20 divides bytes by 1,048,576; 4,294,967,296 bytes gives 4096
                // MB.
                memoryMb = (int) (info.totalMem >> 20);
            }
            totalMemoryMb = memoryMb;
        } catch (Exception e) {
            FMLog.INSTANCE.infoWithThrowable("CommonUtil", "getTotalMemory", e);
        }
        return totalMemoryMb;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return isPackageInstalledWithFlags(context, packageName, 0);
    }

    public static boolean isPackageInstalledWithFlags(Context context, String packageName,
                                                     int flags) {
        // Despite its name, isValid is true when the name is null or empty, and then false is
        // returned without a lookup.
        boolean isValid = (packageName == null || packageName.length() == 0);
        if (isValid) return false;
        boolean isInstalled = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
            isInstalled = packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            //do nothing
        }
        return isInstalled;
    }

}
