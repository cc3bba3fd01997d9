/*
 * Builds random strings from an alphabet of 62 letters and digits.
 */
package app.system;

import kotlin.random.Random;

/**
 * 随机生成字符串
 */
public final class RandomStringUtil {
    public static final RandomStringUtil INSTANCE = new RandomStringUtil();

    private static final String CHAR_STR = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    public final String randomString(int length) {
        StringBuffer stringBuffer = new StringBuffer();
        // Each character is drawn independently and uniformly via Random.Default, and a length of
        // zero or less yields "".
        for (int i = 0; i < length; i++) {
            stringBuffer.append(CHAR_STR.charAt(Random.Default.nextInt(CHAR_STR.length())));
        }
        return stringBuffer.toString();
    }
}
