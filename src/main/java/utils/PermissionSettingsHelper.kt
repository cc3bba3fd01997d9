package utils

import android.app.Activity
import app.keyboard.AvatarAuthNavigator
import pub.devrel.easypermissions.AppSettingsDialog

/**
 * Sends the user to the app's system settings to grant a permission that was denied for good.
 */
class PermissionSettingsHelper {
    /** Opens the app's settings page at once. */
    fun jump(activity: Activity) = AvatarAuthNavigator.openAppDetailSettings(activity)

    companion object {
        /** Asks first, in EasyPermissions' settings dialog, then opens the app's settings page. */
        @JvmStatic
        fun showSettingsDialog(activity: Activity) = AppSettingsDialog.Builder(activity).build().show()
    }
}
