package com.drarirel.veltania.appbase.util

import com.drarirel.veltania.appbase.R
import app.keyboard.ResourceUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatUtil {
    /**
     * Each formatter is built once, on first access through its delegate, and then reused by every
     * later call, so each resource string is read only once.
     */
    private val hourMinuteLazy = lazy {
        SimpleDateFormat(ResourceUtils.getString(R.string.message_time_format_h_m), Locale.ENGLISH)
    }
    val hourMinuteFormat: SimpleDateFormat by hourMinuteLazy

    private val monthDayLazy = lazy {
        SimpleDateFormat(ResourceUtils.getString(R.string.message_time_format_m_d), Locale.ENGLISH)
    }
    val monthDayFormat: SimpleDateFormat by monthDayLazy

    private val monthDayHourMinuteLazy = lazy {
        SimpleDateFormat(ResourceUtils.getString(R.string.message_time_format_m_d_h_m), Locale.ENGLISH)
    }
    val monthDayHourMinuteFormat: SimpleDateFormat by monthDayHourMinuteLazy

    private val yearMonthDayLazy = lazy {
        SimpleDateFormat(ResourceUtils.getString(R.string.message_time_format_y_m_d), Locale.ENGLISH)
    }

    val yearMonthDayFormat: SimpleDateFormat by yearMonthDayLazy

    fun formatMessageTime(msgTime: Long): String {
        val current = Calendar.getInstance()
        current.time = Date(System.currentTimeMillis())
        val currentYear = current.get(Calendar.YEAR)
        val currentDay = current.get(Calendar.DAY_OF_YEAR)

        val other = Calendar.getInstance()
        other.time = Date(msgTime)
        val otherYear = other.get(Calendar.YEAR)
        val otherDay = other.get(Calendar.DAY_OF_YEAR)

        // The year check comes first, so 31 Dec 23:50 seen on 1 Jan takes the year-month-day
        // branch even though it is minutes old. A same-year message from yesterday gets month-day
        // plus hour-minute.
        return if (currentYear != otherYear) {
            yearMonthDayFormat.format(msgTime)
        } else if (currentDay != otherDay) {
            monthDayHourMinuteFormat.format(msgTime)
        } else {
            hourMinuteFormat.format(msgTime)
        }
    }

    fun formatShortTime(msgTime: Long): String {
        val current = Calendar.getInstance()
        current.time = Date(System.currentTimeMillis())

        val other = Calendar.getInstance()
        other.time = Date(msgTime)

        // Only timestamps from today show hour and minute; any other day or year shows month and
        // day.
        return if (other.get(Calendar.YEAR) == current.get(Calendar.YEAR)
            && current.get(Calendar.DAY_OF_YEAR) - other.get(Calendar.DAY_OF_YEAR) == 0
        ) {
            hourMinuteFormat.format(msgTime)
        } else {
            monthDayFormat.format(msgTime)
        } ?: ""
    }

    /**
     * 06:12:21 06时12分21秒
     */
    fun formatCountdown(targetTime: Long, nowTime: Long): String {
        if (targetTime < nowTime) {
            return "00:00:00"
        }

        // Leftover milliseconds are truncated: 3,723,500 ms gives 3723 s, which splits into hour
        // 1, minute 2 and second 3 and prints "01:02:03".
        val leftSeconds = (targetTime - nowTime) / 1000
        val hour = leftSeconds / 3600
        val minute = leftSeconds % 3600 / 60
        val second = leftSeconds % 60
        return StringBuilder().apply {
            // Hours are neither wrapped at 24 nor capped at two digits, so 100 hours print as
            // "100:00:00".
            if (hour > 9) {
                this.append(hour).append(":")
            } else if (hour > 0) {
                this.append("0").append(hour).append(":")
            } else {
                this.append("00:")
            }

            if (minute > 9) {
                this.append(minute).append(":")
            } else if (minute > 0) {
                this.append("0").append(minute).append(":")
            } else {
                this.append("00:")
            }

            if (second > 9) {
                this.append(second)
            } else {
                this.append("0").append(second)
            }
        }.toString()
    }

    /**
     *
     * 根据毫秒数格式化为 分:秒（如 01:15）的字符串
     */
    fun formatMinuteSecond(millis: Long): String {
        // Minutes are not wrapped into hours: 75,000 ms gives "01:15" and 3,600,000 ms gives
        // "60:00".
        val min = millis / (1000 * 60)
        val sec = millis % (1000 * 60) / 1000

        val sb = StringBuilder().apply {
            if (min < 10) {
                append("0")
            }
            append(min).append(":")
            if (sec < 10) {
                append("0")
            }
            append(sec)
        }

        return sb.toString()
    }

}
