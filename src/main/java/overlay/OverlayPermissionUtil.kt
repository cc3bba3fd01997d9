package overlay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The "display over other apps" permission the floating call window needs.
 */
object OverlayPermissionUtil {
    @JvmStatic
    fun check(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Opens the system page where the user grants it to this app. */
    @JvmStatic
    fun request(activity: Activity) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        activity.startActivity(intent)
    }
}
