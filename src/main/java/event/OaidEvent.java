/*
 * Hands subscribers the OAID string once it has been read.
 */
package event;

/** The OAID was read. */
public final class OaidEvent {
    private final String oaid;

    public OaidEvent(String oaid) {
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }
}
