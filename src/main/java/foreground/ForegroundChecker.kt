/*
 * Scans the processes that the ActivityManager reports, looking for this process's pid with
 * foreground importance. A missing service or process list gives false.
 */
package foreground

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/** Whether this app's process is the one the user sees. */
object ForegroundChecker {
    fun isForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val processes = manager.runningAppProcesses ?: return false
        return processes.any {
            it.pid == Process.myPid() &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
