/*
 * Date helpers that compare millisecond timestamps by calendar day in the default time zone, plus
 * a shared formatter for file names that carry a time.
 */
package com.dorrolia.baseutil.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    val fileNameWithTimeStyleSdf by lazy {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US)
    }

    /**
     * 比较两个日期是否为同一天
     * @param sysTime 第一个时间戳（毫秒）
     * @param createTime 第二个时间戳（毫秒）
     * @return true-同一天，false-不是同一天
     */
    fun isSameDay(sysTime: Long, createTime: Long): Boolean {
        val sysDate = Calendar.getInstance().apply { timeInMillis = sysTime }
        val createDate = Calendar.getInstance().apply { timeInMillis = createTime }

        // All three fields must match, e.g. 23:59 on one day and 00:01 on the next differ in
        // DAY_OF_MONTH and give false.
        return sysDate.get(Calendar.YEAR) == createDate.get(Calendar.YEAR) &&
                sysDate.get(Calendar.MONTH) == createDate.get(Calendar.MONTH) &&
                sysDate.get(Calendar.DAY_OF_MONTH) == createDate.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 判断给定的日期时间是否为今天。
     * 检查给定的时间戳与当前时间是否在同一天。
     *
     * @param timeStamp 要判断的时间戳（毫秒）。
     * @return 如果时间戳表示的日期是今天，则返回true；否则返回false。
     */
    fun isToday(timeStamp: Long): Boolean {
        // 创建表示当前时间的日历实例
        val nowCal = Calendar.getInstance()
        nowCal.time = Date(System.currentTimeMillis())

        // 创建表示目标时间的日历实例
        val targetCal = Calendar.getInstance()
        targetCal.time = Date(timeStamp)

        // 比较年份是否相同
        if (nowCal[Calendar.YEAR] == targetCal[Calendar.YEAR]) {
            // 计算一年中的天数差，如果差值为0，则表示同一天
            val diffDay: Int = nowCal[Calendar.DAY_OF_YEAR] - targetCal[Calendar.DAY_OF_YEAR]
            return diffDay == 0
        }
        return false // 年份不同，不是同一天
    }

}
