package app.keyboard

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder

/** App resources read through the application context. */
object ResourceUtils {
    private val context get() = AppContextHolder.getContext()

    /** The string [resId], formatted with [args] when there are any. */
    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun getStringArray(resId: Int): Array<String> = context.resources.getStringArray(resId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /** [color] with its alpha scaled by [fraction] (0 transparent .. 1 unchanged). */
    @JvmStatic
    fun getAlphaColor(fraction: Float, color: Int): Int {
        val alpha = (((color ushr 24) and 0xFF) * fraction.coerceIn(0f, 1f)).toInt()
        return (alpha shl 24) or (color and 0x00FFFFFF)
    }
}
