package dimen

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp and sp conversions with the system display metrics, so no context is needed.
 * The int results round to the nearest pixel.
 */
object DimenUtil {
    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun floatDpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)

    @JvmStatic
    fun dp2pxFloat(dp: Float): Float = floatDpToPx(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(floatDpToPx(dp))

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun spToPx(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)

    @JvmStatic
    fun spToPx(sp: Int): Float = spToPx(sp.toFloat())

    @JvmStatic
    fun sp(sp: Float): Float = spToPx(sp)

    @JvmStatic
    fun sp(sp: Int): Float = spToPx(sp.toFloat())
}

/** This many dp in pixels. */
val Int.dp: Int get() = DimenUtil.dpToPx(this)

val Float.dp: Int get() = DimenUtil.dpToPx(this)

fun dp2px(dp: Float): Int = DimenUtil.dpToPx(dp)
