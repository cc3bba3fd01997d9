package call

import android.os.SystemClock

/**
 * The callers whose invites are ignored for a while: a callee who rejects with "do not disturb"
 * ignores that caller's calls for 10 minutes, or until a call with them starts.
 */
object CallNoDisturbHelper {
    private const val DURATION_MILLIS = 10 * 60 * 1000L

    /** Account to the time (elapsed realtime) it was added. */
    private val accounts = mutableMapOf<String, Long>()

    @JvmStatic
    fun isNoDisturb(imId: String?): Boolean = synchronized(accounts) {
        val since = accounts[imId ?: return false] ?: return false
        if (SystemClock.elapsedRealtime() - since < DURATION_MILLIS) {
            true
        } else {
            accounts.remove(imId)
            false
        }
    }

    @JvmStatic
    fun addNoDisturb(imId: String?) {
        if (imId != null) synchronized(accounts) { accounts[imId] = SystemClock.elapsedRealtime() }
    }

    @JvmStatic
    fun removeNoDisturb(imId: String?) {
        synchronized(accounts) { accounts.remove(imId) }
    }
}
