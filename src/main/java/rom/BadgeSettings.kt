package rom

import android.os.Build
import java.util.Locale

/**
 * Tells which phone maker's system (ROM) the app runs on, for the brand-specific permission,
 * auto-start and badge pages.
 */
object BadgeSettings {
    private val manufacturer: String get() = Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT)
    private val brand: String get() = Build.BRAND.orEmpty().lowercase(Locale.ROOT)

    /** The ROM's build id, sent with device reports. */
    @JvmStatic
    val roomId: String get() = Build.DISPLAY.orEmpty()

    @JvmStatic
    fun isMiui(): Boolean = manufacturer == "xiaomi" || brand == "xiaomi" || brand == "redmi"

    @JvmStatic
    fun isVivo(): Boolean = manufacturer == "vivo" || brand == "vivo"

    /** Vivo's other brand (iQOO) runs the same system. */
    @JvmStatic
    fun isVivoSubBrand(): Boolean = brand == "iqoo"

    @JvmStatic
    fun isOppo(): Boolean = manufacturer == "oppo" || brand == "oppo" || brand == "realme" || brand == "oneplus"

    @JvmStatic
    fun isHonor(): Boolean = manufacturer == "honor" || brand == "honor"

    @JvmStatic
    fun isHuawei(): Boolean = !isHonor() && (manufacturer == "huawei" || brand == "huawei")

    /** Systems with no auto-start page of their own hide the auto-start row. */
    @JvmStatic
    fun isAutoStartHidden(): Boolean =
        !(isMiui() || isVivo() || isVivoSubBrand() || isOppo() || isHonor() || isHuawei())

    /** Systems whose launchers show an unread badge on the app icon. */
    @JvmStatic
    fun isBadgeEnabled(): Boolean = !isAutoStartHidden()

    /** A short name of the ROM for device reports. */
    @JvmStatic
    fun getRom(): String = when {
        isMiui() -> "miui"
        isVivo() || isVivoSubBrand() -> "vivo"
        isOppo() -> "oppo"
        isHonor() -> "honor"
        isHuawei() -> "huawei"
        else -> manufacturer
    }
}
