/*
 * Opens the system settings page for this app's permissions. Every public entry point is an alias
 * of openAppDetailSettings, so changing that one method changes them all.
 */
package app.keyboard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dorrolia.baseutil.log.FMLog

/**
 * Leads the user to the system page where the app's permissions (camera, microphone, photos)
 * are switched on: the app's details page, else the system settings.
 */
object AvatarAuthNavigator {
    @JvmStatic
    fun openAppDetailSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // Starting an activity from a non-Activity context needs a new task, so application and
        // service contexts get FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FMLog.error("AvatarAuthNavigator", "openAppDetailSettings", e)
            context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @JvmStatic
    fun openAppSettings(context: Context) = openAppDetailSettings(context)

    @JvmStatic
    fun openPermissionSettings(context: Context) = openAppDetailSettings(context)

    @JvmStatic
    fun showPermissionSettings(context: Context) = openAppDetailSettings(context)

    @JvmStatic
    fun openAuth(context: Context) = openAppDetailSettings(context)

    @JvmStatic
    fun open(context: Context) = openAppDetailSettings(context)

    @JvmStatic
    fun navigate(context: Context) = openAppDetailSettings(context)
}
