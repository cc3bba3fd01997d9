/*
 * Formats profile height and weight into localized labels, with special labels at the ends of each
 * range, and identifies the system account.
 */
package app.userinfo;

import com.drarirel.veltania.appbase.R;

import kotlin.jvm.internal.Intrinsics;
import app.keyboard.ResourceUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class UserInfoFormatter {
    public static final UserInfoFormatter INSTANCE = new UserInfoFormatter();
    /**
     * Locale.US fixes the decimal point, so Float.parseFloat can read the formatted text on any
     * device locale; the pattern rounds to two decimals.
     */
    public static final DecimalFormat heightFormat = new DecimalFormat("########.00", new DecimalFormatSymbols(Locale.US));

    public final String formatHeight(float height) {
        String format = heightFormat.format(Float.valueOf(height));
        float parseFloat = Float.parseFloat(format);
        // Bounds are checked on the rounded value while the normal label uses the raw height.
        // Example: 149.004 rounds to 149.00 and gets the lowest label; 200.996 rounds to 201.00
        // and gets the highest.
        if (parseFloat <= 149.0f) {
            return ResourceUtils.getString(R.string.user_info_edit_height_lowest);
        } else if (parseFloat >= 201.0f) {
            return ResourceUtils.getString(R.string.user_info_edit_height_highest);
        } else {
            return ResourceUtils.getString(R.string.user_info_edit_height_format, Float.valueOf(height));
        }
    }

    public final String formatWeight(float weight) {
        boolean isLowest;
        boolean isHighest;
        // Only exactly 39.0 and 101.0 get the end labels; any other value, even 38 or 102, goes
        // through the normal format.
        isLowest = weight == 39.0f;
        if (isLowest) {
            return ResourceUtils.getString(R.string.user_info_edit_weight_lowest);
        } else {
            isHighest = weight == 101.0f;
            if (isHighest) {
                return ResourceUtils.getString(R.string.user_info_edit_weight_highest);
            }
            return ResourceUtils.getString(R.string.user_info_edit_weight_format, Float.valueOf(weight));
        }
    }

    public final boolean isSystemAccount(String imId) {
        // Null-safe comparison, so a null id is not the system account.
        return Intrinsics.areEqual("10000", imId);
    }

    public final String getDefaultAvatarUrl() {
        return "https://cdn.example/file/20220928/38071664350099.png";
    }

    public final String getSystemNickname() {
        return "Notices";
    }
}
