package appcontext

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import com.drarirel.veltania.appbase.applifecycle.ApplicationObserver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Process-wide holder of the application context and of the app's run flags. AppBootstrap sets
 * the context when the Application attaches. Callers read it under several names (property,
 * function, getter), so each form is kept here and all of them read the same state.
 */
object AppContextHolder {

    @JvmField
    val instance: AppContextHolder = this

    private var appCtx: Context? = null

    /** Runtime debug switch; CommonApplication sets it first thing. */
    private var debug = false

    /** Set by [markLoggedIn] after the first successful login on this install. */
    private const val KEY_LOGGED_IN_ONCE = "app_logged_in_once"

    fun init(context: Context) {
        appCtx = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = appCtx ?: throw IllegalStateException("AppContextHolder.init was not called")

    val context: Context
        @JvmName("contextValue") get() = getContext()

    fun context(): Context = getContext()

    @JvmStatic
    fun getAppContext(): Context = getContext()

    val appContext: Context
        @JvmName("appContextValue") get() = getContext()

    @JvmStatic
    fun isDebug(): Boolean = debug

    fun setDebug(value: Boolean) {
        debug = value
    }

    /** True when the installed package is a debuggable build. */
    @JvmStatic
    fun isDebugBuild(): Boolean = appCtx?.let { (it.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 } ?: false

    val isDebugBuild: Boolean
        @JvmName("isDebugBuildValue") get() = isDebugBuild()

    fun isDebuggable(): Boolean = isDebugBuild()

    fun isDebugVersion(): Boolean = isDebugBuild()

    /** A debug build runs against the test setup. */
    fun isTestEnv(): Boolean = isDebugBuild()

    /** True until a login has succeeded once on this install (drives the "First..." statistics). */
    @JvmStatic
    fun isFirstLogin(): Boolean = !com.dorrolia.baseutil.db.CommonDBCache.getBoolean(KEY_LOGGED_IN_ONCE, false)

    val isFirstLogin: Boolean
        @JvmName("isFirstLoginValue") get() = isFirstLogin()

    fun markLoggedIn() {
        com.dorrolia.baseutil.db.CommonDBCache.put(KEY_LOGGED_IN_ONCE, true)
    }

    @JvmStatic
    fun isMainProcess(): Boolean {
        val ctx = appCtx ?: return true
        return getProcessName() == ctx.packageName
    }

    /** This process's name (the package name for the main process); null before init. */
    fun getProcessName(): String? {
        val ctx = appCtx ?: return null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    @JvmStatic
    fun isForeground(): Boolean = ApplicationObserver.foreground

    /** The distribution channel, from the manifest meta-data "UMENG_CHANNEL"; "official" without it. */
    @JvmStatic
    fun getChannel(): String {
        val ctx = appCtx ?: return "official"
        val info = ctx.packageManager.getApplicationInfo(ctx.packageName, android.content.pm.PackageManager.GET_META_DATA)
        return info.metaData?.getString("UMENG_CHANNEL") ?: "official"
    }

    fun getApplicationId(): String = getContext().packageName

    fun getPackageName(): String = getContext().packageName

    /** When this build was installed or last updated, as yyyy-MM-dd HH:mm. */
    fun getBuildTime(): String {
        val ctx = getContext()
        val time = ctx.packageManager.getPackageInfo(ctx.packageName, 0).lastUpdateTime
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(time))
    }

    /** Restricted mode: the version is in store review; the app sets it when the server says so. */
    private var restricted = false

    fun isRestricted(): Boolean = restricted

    fun setRestricted(value: Boolean) {
        restricted = value
    }

    /** Profile editors open as Flutter pages outside restricted mode. */
    fun isEnabled(): Boolean = !restricted

    fun isUserTagEditAllowed(): Boolean = !restricted

    /** Ends the process; used after the user refuses the privacy policy and on forced upgrades. */
    fun killProcess() {
        Process.killProcess(Process.myPid())
        System.exit(0)
    }

    /** Finishes every open screen and ends the process. */
    fun release() {
        app.activity.ActivityStackManager.INSTANCE.exitToRoot()
        killProcess()
    }

    /** Makes sure the holder has its context before a screen that starts outside the launcher uses it. */
    fun prepare() {
        if (appCtx == null) {
            app.activity.ActivityStackManager.getTopActivity()?.let { init(it) }
        }
    }
}
