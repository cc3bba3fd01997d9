/*
 * Puts text on the system clipboard as a plain-text clip labelled "text". Each factory call builds
 * a new instance around the application context.
 */
package app.keyboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Copies text to the system clipboard. */
class ClipboardUtil private constructor(private val context: Context) {

    fun copy(text: CharSequence?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is stored as an empty clip rather than skipped.
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    fun copyText(text: CharSequence?) = copy(text)

    companion object {
        @JvmStatic
        fun from(context: Context): ClipboardUtil = ClipboardUtil(context.applicationContext ?: context)

        @JvmStatic
        fun get(context: Context): ClipboardUtil = from(context)

        @JvmStatic
        fun getInstance(context: Context): ClipboardUtil = from(context)
    }
}
