/*
 * Holds one string tag value, which may be null.
 */
package call.session;

public final class CallTag {
    public final String value;

    public CallTag(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
