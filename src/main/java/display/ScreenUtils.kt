/*
 * Reports the screen width and height from the system display metrics, and the status bar height
 * from the platform's dimension resource. The top-level functions at the end forward to the
 * object, so Kotlin callers need no qualifier.
 */
package display

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources

/** Screen and status-bar sizes in pixels. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** The platform's status_bar_height dimension, or 0 where the platform has none. */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}

fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

fun getStatusBarHeight(context: Context): Int = ScreenUtils.getStatusBarHeight(context)
