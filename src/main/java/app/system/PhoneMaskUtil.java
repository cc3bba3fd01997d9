/*
 * Masks the middle four digits of a phone number for display.
 */
package app.system;

/**
 * 手机号脱敏工具类
 */
public final class PhoneMaskUtil {
    public static final PhoneMaskUtil INSTANCE = new PhoneMaskUtil();

    /**
     * 手机号脱敏
     * eg:155****1234
     *
     * @param phoneNumber 手机号
     */
    public static String maskPhoneNumber(String phoneNumber) {
        StringBuffer buffer = new StringBuffer();
        // The input must be non-null and have at least 11 characters, or the result is "". Only
        // the first 11 characters are used, so "15512341234" becomes "155****1234".
        if (phoneNumber.length() > 10) {
            return buffer.append(phoneNumber.substring(0, 3))
                    .append(
                            phoneNumber.substring(3, 7)
                                    .replace(phoneNumber.substring(3, 7), "****")
                    )
                    .append(phoneNumber.substring(7, 11)).toString();
        } else {
            return "";
        }
    }
}
