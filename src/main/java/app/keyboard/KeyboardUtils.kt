/*
 * Thin helpers over InputMethodManager and the activity window for hiding, detecting and showing
 * the soft keyboard, and for changing the soft input mode. showKeyboard depends on isImeShown,
 * because the toggle it sends would close a keyboard that is already open.
 */
package app.keyboard

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * hide the soft input
     */
    fun hideKeyboard(context: Context?, view: View?, clearFocus: Boolean = true) {
        // Focus is cleared even when the context is null; hiding then goes through the view's
        // window token.
        if (clearFocus && view != null) {
            view.clearFocus()
        }
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 判断是否有输入法出现
     *
     * @return 是否
     */
    fun isImeShown(context: Context?): Boolean {
        if (context == null) return false

        // Up to KITKAT_WATCH, the package part of the default input method id is taken, so
        // "pkg.ime/.Svc" gives "pkg.ime". The keyboard counts as shown if a running process of
        // that name has visible importance.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            // 获取默认输入法
            val defaultInputName = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
            if (TextUtils.isEmpty(defaultInputName)) {
                return false
            }
            val pkgName = defaultInputName.substring(0, defaultInputName.indexOf("/"))
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val pids = am.runningAppProcesses
            // 判断输入法是否已显示
            for (process in pids) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    if (process.processName == pkgName) {
                        return true
                    }
                }
            }
            return false
        } else {
            // Newer versions call the hidden getInputMethodWindowVisibleHeight by reflection and
            // count a height above 100 as shown; any exception yields false.
            try {
                val inputMethodManager =
                    context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val method =
                    inputMethodManager.javaClass.getMethod("getInputMethodWindowVisibleHeight")
                method.isAccessible = true
                val height = method.invoke(inputMethodManager) as Int
                return height > 100
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
    }

    /**
     * Force show soft-input
     */
    fun showKeyboard(context: Context?, view: View?, requestFocus: Boolean = true) {
        if (context != null && view != null) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A forced show is sent only when no keyboard is detected, because toggling an open
            // one would close it.
            if (!isImeShown(context)) {
                imm.toggleSoftInputFromWindow(
                    view.applicationWindowToken,
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            }
        }

        // Focus is requested even when the context is null.
        if (requestFocus && view != null) {
            view.requestFocus()
        }
    }

    /**
     * 设置Activity的softInputMode
     */
    fun setSoftInputMode(activity: Context, softInputMode: Int) {
        // Non-activity contexts, and activities that are finishing or destroyed, are left
        // untouched.
        if (activity !is Activity) {
            return
        }
        if (activity.isFinishing || activity.isDestroyed) return
        val window = activity.window
        val attrs: WindowManager.LayoutParams = window.attributes
        // Writing the attributes back to the window is what applies the new mode; this is skipped
        // when the mode already matches.
        if (attrs.softInputMode != softInputMode) {
            attrs.softInputMode = softInputMode
            window.attributes = attrs
        }
    }

}
