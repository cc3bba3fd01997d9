package locale

import android.content.Context
import app.locale.AppVersion

/** The app version as reported to customer service. */
object LocaleManager {
    fun getVersionName(context: Context): String = AppVersion.getVersionName(context)
}
