package config

import appcontext.AppContextHolder
import pub.devrel.easypermissions.EasyPermissions

/**
 * The app's SDK settings (the IM/RTC app key, the one-click-login secret, the app mode), set by
 * the Application at start, and shortcuts to the build settings in app.system.AppConfig.
 */
object AppConfig {

    @JvmField
    val instance: AppConfig = this

    /** 1 runs the app in its single-mode chat layout; the default mode is 0. */
    private var mode = 0

    private var key = ""

    private var secret = ""

    private var callbacks: EasyPermissions.PermissionCallbacks? = null

    fun getAppMode(): Int = mode

    fun setAppMode(value: Int) {
        mode = value
    }

    /** The NetEase IM and RTC app key. */
    @JvmStatic
    fun getAppKey(): String = key

    val appKey: String
        @JvmName("appKeyValue") get() = key

    fun setAppKey(value: String) {
        key = value
    }

    /** The secret of the one-click phone-number login SDK. */
    var secretToken: String
        get() = secret
        set(value) {
            secret = value
        }

    /** The authority of the app's FileProvider (see AndroidManifest.xml). */
    fun getProviderAuthority(): String = AppContextHolder.getApplicationId() + ".provider"

    fun getVersionCode(): Int = app.system.AppConfig.versionCode

    @JvmStatic
    fun isDebug(): Boolean = AppContextHolder.isDebug()

    /** Permission results every BaseActivity hands on first, when the app set such callbacks. */
    @JvmStatic
    fun permissionCallbacks(): EasyPermissions.PermissionCallbacks? = callbacks

    fun setPermissionCallbacks(value: EasyPermissions.PermissionCallbacks?) {
        callbacks = value
    }
}
