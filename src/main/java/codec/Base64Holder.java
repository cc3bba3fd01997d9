/*
 * Holds a byte array and renders it as unpadded, single-line Base64 through
 * ByteUtils.encodeBase64.
 */
package codec;

public class Base64Holder {

    public final byte[] bytes;

    public Base64Holder(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String toBase64String() {
        return ByteUtils.encodeBase64(this.bytes);
    }
}
