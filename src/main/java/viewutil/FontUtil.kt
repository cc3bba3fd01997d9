package viewutil

import android.graphics.Typeface
import android.widget.TextView
import com.dorrolia.baseutil.log.FMLog

/** Sets typefaces from the app's font assets. */
object FontUtil {
    /**
     * Gives [view] the font at [assetPath] under assets/. A font that cannot be read leaves the
     * view's typeface as it is.
     */
    @JvmStatic
    fun applyFont(view: TextView, assetPath: String) {
        try {
            view.typeface = Typeface.createFromAsset(view.context.assets, assetPath)
        } catch (e: RuntimeException) {
            FMLog.warn("FontUtil", "font $assetPath not loaded: ${e.message}")
        }
    }
}
