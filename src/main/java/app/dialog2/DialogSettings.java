/*
 * Holds process-wide dialog flags in static fields, all false until set; the setters on INSTANCE
 * write those same statics, so every caller sees the latest value.
 */
package app.dialog2;

/**
 * 弹窗设置
 */
public final class DialogSettings {
    public static boolean autoCancel;

    public static boolean reportEnabled;

    public static final DialogSettings INSTANCE = new DialogSettings();

    public static boolean logEnabled;

    public final void setAutoCancel(boolean autoCancel) {
        DialogSettings.autoCancel = autoCancel;
    }

    public final void setReportEnabled(boolean reportEnabled) {
        DialogSettings.reportEnabled = reportEnabled;
    }

    public final void setLogEnabled(boolean logEnabled) {
        DialogSettings.logEnabled = logEnabled;
    }
}
