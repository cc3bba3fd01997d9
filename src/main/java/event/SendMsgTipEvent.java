/*
 * Immutable event that carries one int type. Equality and hash code depend only on that value, so
 * the hash is the type itself: an event with type 3 hashes to 3.
 */
package event;

public final class SendMsgTipEvent {
    public final int type;

    public SendMsgTipEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendMsgTipEvent)) {
            return false;
        }
        return this.type == ((SendMsgTipEvent) obj).type;
    }

    public int hashCode() {
        return this.type;
    }

    public String toString() {
        return "SendMsgTipEvent(type=" + this.type + ")";
    }
}
