package app.teenmode

import com.dorrolia.baseutil.db.CommonDBCache
import com.drarirel.veltania.R

/**
 * Teen mode: on while a teen-mode password is stored (set and cleared from the Flutter settings).
 */
object TeenModeManager {
    @JvmStatic
    fun isTeenMode(): Boolean = !CommonDBCache.getString(R.string.db_teen_mode_pwd, null).isNullOrEmpty()

    @JvmStatic
    fun setPassword(password: String) = CommonDBCache.put(R.string.db_teen_mode_pwd, password)

    @JvmStatic
    fun clearPassword() = CommonDBCache.put(R.string.db_teen_mode_pwd, "")
}
