/*
 * Reads this package's own PackageInfo on each call, with no caching.
 */
package app.locale;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The installed app's version, read from the package manager (0 and "" when it can't be read). */
public final class AppVersion {
    private AppVersion() {
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // The long version code is narrowed to int, which keeps its low 32 bits. For example, a
        // major version of 1 with code 5 gives 5.
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        // A missing package yields null, which both getters turn into their defaults.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
