package app.keyboard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import sysprops.SystemPropertyReader

/** Device facts for login and reports: IMEI, SIM, VPN, and the build's identity. */
object ImeiReader {

    /** The IMEI, or "" when the system refuses it (callers check READ_PHONE_STATE first). */
    @JvmStatic
    fun read(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return ""
        return try {
            @Suppress("DEPRECATION")
            tm.deviceId ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    @JvmStatic
    fun hasSim(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return false
        return tm.simState == TelephonyManager.SIM_STATE_READY
    }

    /** The active network runs over a VPN. */
    @JvmStatic
    fun isVpnByNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    @JvmStatic
    fun isVpnConnected(context: Context): Boolean = isVpnByNetwork(context) || isVpnBySystemProp()

    /** A proxy host in the system properties counts as a tunnel too. */
    @JvmStatic
    fun isVpnBySystemProp(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()

    /** The system properties that tell an emulator: the qemu flag and the CPU ABIs. */
    @JvmStatic
    fun getAnyProperties(): String {
        val qemu = SystemPropertyReader.getInstance().getProperty("ro.kernel.qemu", "")
        return "qemu=" + qemu + ";abi=" + Build.SUPPORTED_ABIS.joinToString("/")
    }

    @JvmStatic
    val sysVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    val model: String
        get() = Build.MODEL ?: ""

    @JvmStatic
    fun getMode(): String = model

    @JvmStatic
    val brand: String
        get() = Build.BRAND ?: ""

    @JvmStatic
    val product: String
        get() = Build.PRODUCT ?: ""

    @JvmStatic
    val hardware: String
        get() = Build.HARDWARE ?: ""
}
