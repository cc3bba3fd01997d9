/*
 * Static byte helpers: Base64 encoding, one lazily created SecureRandom shared by the random 2-
 * and 4-byte generators, array concatenation, and packing of short and long values least
 * significant byte first, plus the low bytes of two chars.
 */
package codec;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class ByteUtils {
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
    /**
     * Assigned only inside getSecureRandom's synchronized block; volatile so the unlocked first
     * read sees a fully built instance.
     */
    public static volatile SecureRandom secureRandom;

    public static String encodeBase64(byte[] bytes) {
        // Flag 3 combines Base64.NO_PADDING and Base64.NO_WRAP, so the output has no trailing '='
        // and no line breaks.
        return Base64.encodeToString(bytes, 3);
    }

    public static SecureRandom getSecureRandom() {
        if (secureRandom != null) {
            return secureRandom;
        }
        // The second check under the lock makes sure that concurrent first callers create only one
        // instance.
        synchronized (ByteUtils.class) {
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }

    public static byte[] concat(byte[]... arrays) {
        int totalLength = 0;
        for (byte[] array : arrays) {
            totalLength += array.length;
        }
        // The first array is copied out to the full length and the rest are copied in after it.
        // Example: [1,2] and [3] give totalLength 3, copyOf yields [1,2,0], and the copy fills
        // index 2 to give [1,2,3]. With no arrays, result stays null.
        byte[] result = null;
        int offset = 0;
        for (byte[] array : arrays) {
            if (result == null) {
                result = Arrays.copyOf(array, totalLength);
                offset = array.length;
            } else {
                System.arraycopy(array, 0, result, offset, array.length);
                offset += array.length;
            }
        }
        return result;
    }

    public static byte[] randomBytes2() {
        byte[] bytes = new byte[2];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }

    public static byte[] randomBytes4() {
        byte[] bytes = new byte[4];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }

    public static byte[] fromByte(byte value) {
        return new byte[]{value};
    }

    public static byte[] fromChars(char first, char second) {
        // Only the low 8 bits of each char are kept, so any higher bits are dropped.
        return new byte[]{(byte) (first & 255), (byte) (second & 255)};
    }

    public static byte[] fromLong(long value) {
        // Least significant byte first: 0x0102 gives {0x02, 0x01, 0, 0, 0, 0, 0, 0}.
        return new byte[]{(byte) ((int) value), (byte) ((int) (value >> 8)), (byte) ((int) (value >> 16)), (byte) ((int) (value >> 24)), (byte) ((int) (value >> 32)), (byte) ((int) (value >> 40)), (byte) ((int) (value >> 48)), (byte) ((int) (value >> 56))};
    }

    public static byte[] fromShort(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }
}
