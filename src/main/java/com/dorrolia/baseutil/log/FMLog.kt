/*
 * Routes every logging call either to an installed delegate Logger or, when none is set, to
 * private helpers that write to the Android log. The helpers share three switches set by
 * setConfig: nothing prints until logging is enabled, debug output needs a level above 0, and
 * info, warn and error need a level above 1. In a debug build each line is prefixed with the
 * calling file and line. Info and error lines also go to a lazily built WriteLogHelper whose
 * enabled flag is the debugMode in force at the first such line, so setConfig should run before
 * logging starts.
 */
package com.dorrolia.baseutil.log

import android.util.Log
import appcontext.AppContextHolder
import com.dorrolia.baseutil.log.Logger

object FMLog : Logger {

    /**
     * Read only once, when the WriteLogHelper is first built; later setConfig calls do not reach
     * it.
     */
    private var debugMode = false
    private var logEnabled = false
    /**
     * Threshold checked against fixed levels: above 0 allows debug, and above 1 allows info, warn
     * and error. For example, 1 keeps only debug output and 0 silences everything.
     */
    private var logLevel = 4

    /**
     * When non-null, every override passes its call to this logger unchanged, and none of the
     * local switches or the file writer are consulted.
     */
    private var delegate: Logger? = null

    fun setDelegate(logger: Logger?) {
        delegate = logger
    }

    fun setConfig(enable: Boolean, isDebug: Boolean = false, level: Int = 4) {
        logEnabled = enable
        debugMode = isDebug
        logLevel = level
    }

    override fun debug(tag: String, value: Any?) {
        if (delegate == null) {
            logDebug(tag, value)
        } else {
            delegate?.debug(tag, value)
        }
    }

    override fun debugObject(value: Any?) {
        if (delegate == null) {
            logDebug("FM_DEBUG", value)
        } else {
            delegate?.debugObject(value)
        }
    }

    override fun error(tag: String, value: Any?) {
        if (delegate == null) {
            logError(tag, value)
        } else {
            delegate?.error(tag, value)
        }
    }

    override fun errorObject(value: Any?) {
        if (delegate == null) {
            logError("FM_ERROR", value)
        } else {
            delegate?.errorObject(value)
        }
    }

    /**
     * Without a delegate, the throwable's stack trace text is appended on a new line after the
     * content and logged as one error message.
     */
    override fun error(tag: String, content: String, t: Throwable) {
        if (delegate == null) {
            val trace = Log.getStackTraceString(t)
            logError(tag, "$content\n$trace")
        } else {
            delegate?.error(tag, content, t)
        }
    }

    override fun warn(tag: String, value: Any?) {
        if (delegate == null) {
            logWarn(tag, value)
        } else {
            delegate?.warn(tag, value)
        }
    }

    override fun info(tag: String, value: Any?) {
        if (delegate == null) {
            logInfo(tag, value)
        } else {
            delegate?.info(tag, value)
        }
    }

    override fun infoWithThrowable(tag: String, content: String, t: Throwable) {
        if (delegate == null) {
            val trace = Log.getStackTraceString(t)
            logInfo(tag, "$content\n$trace")
        } else {
            delegate?.infoWithThrowable(tag, content, t)
        }
    }

    override fun debugWithThrowable(tag: String, content: String, t: Throwable) {
        if (delegate == null) {
            val trace = Log.getStackTraceString(t)
            logDebug(tag, "$content\n$trace")
        } else {
            delegate?.debugWithThrowable(tag, content, t)
        }
    }

    // 方法内部使用，外部无须调用该方法
    private fun logDebug(tag: String, value: Any?) {
        // Uses a looser level test than the other three helpers, so debug lines still print at
        // level 1.
        if (logEnabled && logLevel > 0) {
            var finalValue = value.toString()
            if (AppContextHolder.isDebug()) {
                // Index 2 skips this helper and the public method that called it, so for a direct
                // call such as FMLog.debug the frame is the caller's own file and line.
                val stackElement = Throwable().stackTrace[2]
                if (stackElement != null) {
                    finalValue =
                        "[" + stackElement.fileName + ":" + stackElement.lineNumber + "]: " + value
                } else {
                    finalValue = "get stack trace null: $value"
                }
            }
            Log.d(tag, finalValue)
        }
    }

    private fun logInfo(tag: String, value: Any?) {
        if (logEnabled && logLevel > 1) {
            var finalValue = value.toString()
            // 只在debug模式下获取日志位置
            if (AppContextHolder.isDebug()) {
                val stackElement = Throwable().stackTrace[2]
                if (stackElement != null) {
                    finalValue =
                        "[" + stackElement.fileName + ":" + stackElement.lineNumber + "]: " + value
                } else {
                    finalValue = "get stack trace null: $value"
                }
            }
            // 写日志
            getWriteLogHelper().addLog(tag, finalValue)
            // Info output is queued for the file writer before it reaches logcat; logWarn and
            // logDebug skip the file.
            Log.i(tag, finalValue)
        }
    }

    private fun logError(tag: String, value: Any?) {
        if (logEnabled && logLevel > 1) {
            var finalValue = value.toString()
            // 只在debug模式下获取日志位置
            if (AppContextHolder.isDebug()) {
                val stackElement = Throwable().stackTrace[2]
                if (stackElement != null) {
                    finalValue =
                        "[" + stackElement.fileName + ":" + stackElement.lineNumber + "]: " + value
                } else {
                    finalValue = "get stack trace null: $value"
                }
            }

            // 写日志
            getWriteLogHelper().addLog(tag, finalValue)
            Log.e(tag, finalValue)
        }

    }

    private fun logWarn(tag: String, value: Any?) {
        if (logEnabled && logLevel > 1) {
            var finalValue = value.toString()
            // 只在debug模式下获取日志位置
            if (AppContextHolder.isDebug()) {
                val stackElement = Throwable().stackTrace[2]
                if (stackElement != null) {
                    finalValue =
                        "[" + stackElement.fileName + ":" + stackElement.lineNumber + "]: " + value
                } else {
                    finalValue = "get stack trace null: $value"
                }
            }
            Log.w(tag, finalValue)
        }
    }

    // 使用了lazy，首次使用时才创建
    private val lazyWriteLogHelper: Lazy<WriteLogHelper> = lazy {
        // Gets debugMode as it stands at first access, so setConfig with isDebug true must come
        // before the first info or error line for any file output to happen.
        WriteLogHelper(debugMode)
    }

    private fun getWriteLogHelper(): WriteLogHelper {
        return lazyWriteLogHelper.value
    }


    public fun debugChecked(tag: String, value: Any?, withAppContext: Boolean) {
        // With withAppContext false, the message always goes on to debug; with true, it is dropped
        // outside debug builds.
        if (withAppContext && !AppContextHolder.isDebug()) {
            return
        }
        debug(tag, value)
    }

    public fun debugIfEnabled(tag: String, value: Any?) {
        if (AppContextHolder.isDebug()) {
            debug(tag, value)
        }
    }
}
