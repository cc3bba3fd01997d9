package com.dorrolia.baseutil.log

/** One line queued for the log file. */
class LogRecord(private val tag: String, private val content: String) {
    fun getTag(): String = tag

    fun getContent(): String = content
}
