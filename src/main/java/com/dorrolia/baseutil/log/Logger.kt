package com.dorrolia.baseutil.log

/** A log sink with FMLog's levels; FMLog hands everything to one when a delegate is set. */
interface Logger {
    fun debug(tag: String, value: Any?)

    fun debugObject(value: Any?)

    fun error(tag: String, value: Any?)

    fun errorObject(value: Any?)

    fun error(tag: String, content: String, t: Throwable)

    fun warn(tag: String, value: Any?)

    fun info(tag: String, value: Any?)

    fun infoWithThrowable(tag: String, content: String, t: Throwable)

    fun debugWithThrowable(tag: String, content: String, t: Throwable)
}
