/*
 * Compares the newest version code reported by the server with the one last acknowledged in
 * CommonDBCache, and sets the app-upgrade red point from that comparison. persistLatestVersionCode
 * stores the reported code and clears the red point.
 */
package app.upgrade2;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseutil.db.CommonDBCache;

import app.redpoint.MainRedPointManager;

public final class UpgradeVersionCache {

    /**
     * The last code passed to updateLatestVersionCode, 0 until then. persistLatestVersionCode does
     * nothing while it is 0.
     */
    private static int latestVersionCode;

    public static final UpgradeVersionCache INSTANCE = new UpgradeVersionCache();

    private UpgradeVersionCache() {}

    public final void persistLatestVersionCode() {
        if (latestVersionCode > 0) {
            CommonDBCache.INSTANCE.put(R.string.db_check_update_latest_version_code, latestVersionCode);
            MainRedPointManager.INSTANCE.setAppUpgradeUnread(0);
        }
    }

    public final int getCachedVersionCode() {
        return CommonDBCache.INSTANCE.getInt(R.string.db_check_update_latest_version_code, 0);
    }

    // 更新最新版本号，并检查当前版本是否有新版本更新
    public final void updateLatestVersionCode(int versionCode) {
        latestVersionCode = versionCode;
        // Example: stored 110 and server 110 clears the red point, while server 111 sets it until
        // persistLatestVersionCode saves 111.
        if (getCachedVersionCode() >= versionCode) {
            MainRedPointManager.INSTANCE.setAppUpgradeUnread(0);
        } else {
            MainRedPointManager.INSTANCE.setAppUpgradeUnread(1);
        }
    }
}
