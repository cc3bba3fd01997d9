package statistics

import android.content.Context
import appcontext.AppContextHolder
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.utils.UMUtils
import java.util.UUID

/**
 * Analytics events, sent to Umeng. CommonApplication switches sending off in debug runs; Umeng
 * itself drops events until CommonApplication.initUmeng has run.
 */
object StatisticsUtil {

    @JvmField
    val instance: StatisticsUtil = this

    private var enabled = true

    /** The value the app-lifecycle observer last reported (true while the app is in the foreground). */
    private var foreground = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setForeground(value: Boolean) {
        foreground = value
    }

    fun onEvent(eventId: String) {
        if (enabled) {
            MobclickAgent.onEvent(AppContextHolder.getContext(), eventId)
        }
    }

    fun onEventWithLabel(eventId: String, label: String?) {
        if (enabled) {
            MobclickAgent.onEvent(AppContextHolder.getContext(), eventId, label ?: "")
        }
    }

    fun onResume(context: Context) {
        if (enabled) {
            MobclickAgent.onResume(context)
        }
    }

    fun onPause(context: Context) {
        if (enabled) {
            MobclickAgent.onPause(context)
        }
    }

    /** Umeng's device id, or a new random id while Umeng has none (callers persist the result). */
    fun getUtdid(context: Context): String {
        val id = UMUtils.getUMId(context)
        return if (id.isNullOrEmpty()) UUID.randomUUID().toString() else id
    }

    /** A duration in ms as a coarse label for events, e.g. "100-300ms". */
    fun durationBucket(durationMs: Long): String {
        val bounds = longArrayOf(100, 300, 500, 1000, 3000)
        var low = 0L
        for (high in bounds) {
            if (durationMs < high) {
                return "$low-${high}ms"
            }
            low = high
        }
        return ">=${low}ms"
    }
}
