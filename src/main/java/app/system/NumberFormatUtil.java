/*
 * Formats floats for display with trailing zeros trimmed, and turns a score change into a clamped
 * duration.
 */
package app.system;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

import kotlin.text.Regex;

public final class NumberFormatUtil {
    public static final NumberFormatUtil INSTANCE = new NumberFormatUtil();

    public static String formatNumber(float num) {
        String formatted;
        // Whole values print with no decimals and others with two, then zeros are trimmed, so 2.5
        // gives "2.50" and then "2.5".
        if (num % 1 == 0F) {
            formatted = String.format(Locale.US, "%.0f", num);
        } else {
            formatted = String.format(Locale.US, "%.2f", num);
        }
        return trimTrailingZeros(formatted);
    }

    public static DecimalFormat decimalFormat;

    public static String formatFloat(float numFloat) {
        return formatFloat(numFloat, false);
    }

    /**
     * A value that has exactly one decimal in String.valueOf is kept as it is. Longer ones are cut
     * to one decimal by the shared DecimalFormat, which rounds toward negative infinity, so 1.29
     * gives "1.2" and -1.21 gives "-1.3". Without hasZero, a trailing ".0" is trimmed.
     */
    public static String formatFloat(float numFloat, boolean hasZero) {
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("0.0");
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        }
        String numStr = String.valueOf(numFloat);
        int index = numStr.indexOf(".");
        if (index < 0) {
            return hasZero ? numStr + ".0" : numStr;
        }
        if (index == numStr.length() - 2) {
            // 说明只有一位小数
            return !hasZero ? trimTrailingZeros(numStr) : numStr;
        }
        DecimalFormat format = decimalFormat;
        String ret = format != null ? format.format(numFloat) : null;
        if (ret == null) {
            ret = "0";
        }
        return !hasZero ? trimTrailingZeros(ret) : ret;
    }

    public static long calcDuration(float oldScore, float newScore) {
        // Takes half the score gain, clamps it to 2..6 and multiplies by 1000. From 80 to 90 gives
        // 5000, and a gain of 2 gives the floor value of 2000.
        return (long) (Math.min(Math.max((newScore - oldScore) * 10 / 20, 2.0F), 6.0F) * 1000);
    }

    public static String trimTrailingZeros(String numberStr) {
        int index = numberStr.indexOf(".");
        if (index <= 0) {
            return numberStr;
        }
        // Removes every trailing zero and then a bare trailing dot, so "3.00" becomes "3." and
        // then "3"; strings with no dot, or starting with one, are returned unchanged.
        String newPr = new Regex("0+?$").replace(numberStr, "");
        newPr = new Regex("[.]$").replace(newPr, "");
        return newPr;
    }
}
