/*
 * Immutable value holding a status bar colour and two flags, with equality over all three fields.
 * The no-argument constructor goes through the mask constructor and gives colour 0,
 * fitsSystemWindows false and dark font true.
 */
package flutter.statusbar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusBarEvent {
    public final int statusBarColor;
    public final boolean fitsSystemWindows;
    public final boolean statusBarDarkFont;

    public StatusBarEvent() {
        this(0, false, false, 7, (DefaultConstructorMarker) null);
    }

    public StatusBarEvent(int statusBarColor, boolean fitsSystemWindows, boolean statusBarDarkFont) {
        this.statusBarColor = statusBarColor;
        this.fitsSystemWindows = fitsSystemWindows;
        this.statusBarDarkFont = statusBarDarkFont;
    }

    public final int getStatusBarColor() {
        return statusBarColor;
    }

    public final boolean getFitsSystemWindows() {
        return fitsSystemWindows;
    }

    public final boolean getStatusBarDarkFont() {
        return statusBarDarkFont;
    }

    // Uses the default value for every argument whose bit is set in mask
    public StatusBarEvent(int statusBarColor, boolean fitsSystemWindows, boolean statusBarDarkFont, int mask,
            DefaultConstructorMarker marker) {
        // Bit 1 replaces the colour with 0, bit 2 replaces fitsSystemWindows with false, and bit 4
        // replaces statusBarDarkFont with true. For example, mask 7 sets all three bits and gives
        // (0, false, true), while mask 4 replaces only the dark-font flag.
        this((mask & 1) != 0 ? 0 : statusBarColor,
                (mask & 2) != 0 ? false : fitsSystemWindows,
                (mask & 4) != 0 ? true : statusBarDarkFont);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StatusBarEvent)) {
            return false;
        }
        StatusBarEvent that = (StatusBarEvent) o;
        if (this.statusBarColor != that.statusBarColor) {
            return false;
        }
        if (this.fitsSystemWindows != that.fitsSystemWindows) {
            return false;
        }
        return this.statusBarDarkFont == that.statusBarDarkFont;
    }

    @Override
    public int hashCode() {
        // Hash is consistent with equals. For colour 0, false, true: 0*31+0 = 0, then 0*31+1 = 1.
        int result = statusBarColor;
        result = 31 * result + (fitsSystemWindows ? 1 : 0);
        result = 31 * result + (statusBarDarkFont ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed label is FlutterInitStatusBarEvent, not the class name.
        return "FlutterInitStatusBarEvent(statusBarColor=" + statusBarColor + ", fitsSystemWindows=" + fitsSystemWindows
                + ", statusBarDarkFont=" + statusBarDarkFont + ")";
    }
}
