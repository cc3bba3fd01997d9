package app.system

/** Whether the user can't be using the app now: the screen is off or locked. */
object DeviceChecker {
    fun isBlocked(): Boolean = ScreenManager.isScreenOff() || ScreenManager.isKeyguardLocked()
}
