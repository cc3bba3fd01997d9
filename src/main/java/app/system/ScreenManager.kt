package app.system

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import appcontext.AppContextHolder

/** The screen and lock state, and waking the screen for an incoming call. */
object ScreenManager {

    @JvmStatic
    fun isScreenOff(): Boolean {
        val pm = AppContextHolder.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        return !pm.isInteractive
    }

    @JvmStatic
    fun needWakeUpScreen(): Boolean = isScreenOff()

    @JvmStatic
    fun isKeyguardLocked(): Boolean {
        val km = AppContextHolder.getContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return km.isKeyguardLocked
    }

    /** Turns the screen on for a few seconds. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun wakeUpScreen() {
        val pm = AppContextHolder.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        val lock = pm.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "veltania:wakeup"
        )
        lock.acquire(3000L)
    }
}
