package callaudio

import com.dorrolia.baseutil.db.CommonDBCache
import com.drarirel.veltania.call.R

/**
 * Call-side beauty state: whether the beauty guide was offered (kept on disk) and whether the
 * beauty preview monitor is on.
 */
object CallAudioController {
    /** On while a beauty panel or page previews the camera. */
    @Volatile
    var monitor = false
        private set

    fun isBeautyGuideShown(): Boolean = CommonDBCache.getBoolean(R.string.db_beauty_guide_shown, false)

    fun setBeautyGuideShown(shown: Boolean) {
        CommonDBCache.put(R.string.db_beauty_guide_shown, shown)
    }

    fun setMonitor(on: Boolean) {
        monitor = on
    }
}
