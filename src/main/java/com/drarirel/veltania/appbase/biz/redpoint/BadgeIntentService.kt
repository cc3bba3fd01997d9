package com.drarirel.veltania.appbase.biz.redpoint

import android.content.Context
import android.content.Intent
import com.dorrolia.baseutil.log.FMLog

/**
 * Sets the unread count on the app's launcher icon through the launchers' badge broadcast.
 */
object BadgeIntentService {
    /** The count last sent to the launcher. */
    @JvmStatic
    var badgeCount: Int = 0
        private set

    /** Shows count on the icon (0 clears it); title and content are the newest message, if any. */
    @JvmStatic
    fun updateBadge(context: Context, count: Int, title: String?, content: String?) {
        badgeCount = maxOf(count, 0)
        FMLog.debug("BadgeIntentService", "updateBadge count=$badgeCount title=$title")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", badgeCount)
            .putExtra("badge_count_package_name", context.packageName)
            .putExtra("badge_count_class_name", launcher?.className)
        context.sendBroadcast(intent)
    }
}
