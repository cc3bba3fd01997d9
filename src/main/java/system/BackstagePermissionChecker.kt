package system

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Whether the app may open windows while in the background. Only MIUI has a separate switch for
 * it (app op 10021); elsewhere the overlay permission is enough.
 */
object BackstagePermissionChecker {
    private const val OP_BACKGROUND_START_ACTIVITY = 10021

    @JvmStatic
    fun isAllowed(context: Context): Boolean {
        if (!Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)) {
            return true
        }
        return try {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            method.invoke(ops, OP_BACKGROUND_START_ACTIVITY, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            true
        }
    }
}
