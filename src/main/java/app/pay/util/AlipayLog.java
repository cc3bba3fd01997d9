/*
 * Routes SDK diagnostic text to an optional static LogWriter. Every level method (debug, info,
 * verbose, warn, error) funnels into log. log does nothing while logger is null and swallows any
 * failure from formatting or writing, so callers never see logging errors. Throwables are turned
 * into text by stackTraceToString before they are logged.
 */
package app.pay.util;

import app.pay.log.LogWriter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlipayLog {
    /**
     * Must be assigned before anything is recorded; while it is null, every call is silently
     * dropped.
     */
    public static LogWriter logger;

    public static String formatMessage(String str, String str2) {
        if (str == null) {
            str = "";
        }
        if (str2 == null) {
            str2 = "";
        }
        return String.format("", new Object[]{str, str2});
    }

    public static void log(String str) {
        try {
            if (logger != null) {
                logger.write(String.format("[AlipaySDK] %s %s", new Object[]{new SimpleDateFormat("", Locale.getDefault()).format(new Date()), str}));
            }
        } catch (Throwable unused) {
        }
    }

    public static void logDebug(String str, String str2) {
        log(formatMessage(str, str2));
    }

    /**
     * The throwable must be non-null, because stackTraceToString calls printStackTrace on it
     * before log's try block is reached.
     */
    public static void logError(String str, String str2, Throwable th2) {
        log(formatMessage(str, str2) + " " + stackTraceToString(th2));
    }

    public static void logException(Throwable th2) {
        if (th2 != null) {
            try {
                log(stackTraceToString(th2));
            } catch (Throwable unused) {
            }
        }
    }

    public static void logInfo(String str, String str2) {
        log(formatMessage(str, str2));
    }

    public static String stackTraceToString(Throwable th2) {
        StringWriter stringWriter = new StringWriter();
        th2.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    public static void logVerbose(String str, String str2) {
        log(formatMessage(str, str2));
    }

    public static void logWarn(String str, String str2) {
        log(formatMessage(str, str2));
    }
}
