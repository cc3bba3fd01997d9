package resource

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens system settings pages for the app. */
object SettingsNavigator {

    /** The app's own settings page, where the user can grant a permanently denied permission. */
    fun openSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
