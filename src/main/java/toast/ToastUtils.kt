package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import appcontext.AppContextHolder

/**
 * Short toasts on the main thread. Null or blank text shows nothing. A positive [delayMillis]
 * posts the toast that much later; a [gravity] other than 0 places it with [yOffset].
 */
object ToastUtils {
    @JvmField
    val instance: ToastUtils = this

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    @JvmOverloads
    fun showToast(
        text: CharSequence?,
        duration: Int = Toast.LENGTH_SHORT,
        delayMillis: Long = 0L,
        gravity: Int = 0,
        yOffset: Int = 0,
    ) {
        if (text.isNullOrBlank()) return
        val show = Runnable {
            val toast = Toast.makeText(AppContextHolder.getContext(), text, duration)
            if (gravity != 0) toast.setGravity(gravity, 0, yOffset)
            toast.show()
        }
        if (delayMillis > 0 || Looper.myLooper() != Looper.getMainLooper()) {
            handler.postDelayed(show, delayMillis.coerceAtLeast(0L))
        } else {
            show.run()
        }
    }

    /** The string resource [resId] as a toast. */
    @JvmStatic
    @JvmOverloads
    fun showToastRes(resId: Int, duration: Int = Toast.LENGTH_SHORT) =
        showToast(AppContextHolder.getContext().getString(resId), duration)

    @JvmStatic
    fun showError(text: CharSequence?) = showToast(text)

    @JvmStatic
    fun showSuccess(text: CharSequence?) = showToast(text)
}
