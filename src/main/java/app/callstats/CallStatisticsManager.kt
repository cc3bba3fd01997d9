package app.callstats

import statistics.StatisticsUtil

/**
 * Call statistics: each step of a call (invite, join, answer, failures) is counted as an analytics
 * event "call_<code>" whose label carries the step's values; error steps go to "call_error_<code>".
 */
object CallStatisticsManager {
    @JvmField
    val instance: CallStatisticsManager = this

    @JvmStatic
    fun recordKeyEvent(key: Int, error: Boolean) = send(key, error, "")

    @JvmStatic
    fun recordKeyValueEvent(key: Int, value: Int, error: Boolean) = send(key, error, "value=$value")

    /** durationMs is sent as a coarse bucket. */
    @JvmStatic
    fun recordDurationEvent(key: Int, durationMs: Long, error: Boolean) =
        send(key, error, "duration=${StatisticsUtil.durationBucket(durationMs)}")

    @JvmStatic
    fun recordEventWithSource(key: Int, callType: Int, roomSource: Int, originRoomSource: Int, error: Boolean) =
        send(key, error, "type=$callType,source=$roomSource,origin=$originRoomSource")

    @JvmStatic
    fun recordEvent(key: Int, callType: Int, roomSource: Int, originRoomSource: Int, value: Int, error: Boolean) =
        send(key, error, "type=$callType,source=$roomSource,origin=$originRoomSource,value=$value")

    /** One call of a call API (api) from a scene. */
    @JvmStatic
    fun recordCallAPICounter(api: Int, callType: Int, scene: Int, source: Int, value: Int, error: Boolean) =
        send(api, error, "api,type=$callType,scene=$scene,source=$source,value=$value")

    private fun send(key: Int, error: Boolean, label: String) {
        StatisticsUtil.onEventWithLabel(if (error) "call_error_$key" else "call_$key", label)
    }
}
