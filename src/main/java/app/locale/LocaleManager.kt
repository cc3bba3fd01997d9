/*
 * Applies a saved developer language to contexts: wrapContext loads the saved value once, then
 * returns a configuration context whose first locale is that language with the default country and
 * variant.
 */
package app.locale

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.LocaleList
import com.dorrolia.baseutil.log.FMLog
import java.util.Locale
import text.StringExt

object LocaleManager {
    private var initialized = false
    private var prefs: SharedPreferences? = null
    var devLanguage: String? = null

    /**
     * Runs only once per process, so the saved language is read only on the first call, whatever
     * context later calls pass.
     */
    fun init(context: Context) {
        if (!initialized) {
            initialized = true
            prefs = context.getSharedPreferences("locale_language_config", Context.MODE_PRIVATE)
            devLanguage = prefs?.getString("pref_dev_language", null)
        }
    }

    fun wrapContext(context: Context): Context {
        var ctx = context
        init(context = ctx)
        devLanguage?.let {
            // A null or blank language leaves the context unchanged.
            if (StringExt.isBlank(it)) {
                return@let
            }
            devLanguage?.run {
                FMLog.debugObject("language=$this")
                ctx = updateLocale(ctx, this)
            }
        }
        return ctx
    }

    /**
     * 更新Locale
     */
    fun updateLocale(context: Context, language: String): Context {
        var context = context
        val country = Locale.getDefault().country
        val variant = Locale.getDefault().variant
        val newLocale = Locale(language, country, variant)
        // This changes the JVM-wide default locale, not only the returned context.
        Locale.setDefault(newLocale)
        val config = context.resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales = ArrayList<Locale>()
            val size = config.locales.size()
            for (i in 0 until size) {
                locales.add(config.locales[i])
            }
            // The new locale is put first: with [en_US, de_DE], language "de" and default country
            // US, the result is [de_US, en_US, de_DE], since de_US was not in the list.
            if (locales.indexOf(newLocale) != 0) {
                locales.remove(newLocale)
                locales.add(0, newLocale)
            }
            config.setLocales(LocaleList(*locales.toTypedArray()))
        } else {
            config.setLocale(newLocale)
        }
        // The returned context carries the new configuration; the context that was passed in is
        // not updated.
        context = context.createConfigurationContext(config)
        return context
    }
}
