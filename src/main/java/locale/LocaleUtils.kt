package locale

import android.content.Context
import app.locale.AppVersion

/** The app version as shown on the about page. */
object LocaleUtils {
    fun getVersionName(context: Context): String = AppVersion.getVersionName(context)
}
