/*
 * An immutable value carrying one moment id. equals, hashCode and toString depend only on that id,
 * so two events with the same id are equal.
 */
package moment.events;

public final class CyviLixSuccessEvent {
    public final long momentId;

    public CyviLixSuccessEvent(long momentId) {
        this.momentId = momentId;
    }

    public final long getMomentId() {
        return this.momentId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CyviLixSuccessEvent)) {
            return false;
        }
        return this.momentId == ((CyviLixSuccessEvent) obj).momentId;
    }

    public int hashCode() {
        // Folds the 64-bit id into an int, so it agrees with equals.
        return Long.hashCode(this.momentId);
    }

    public String toString() {
        return "CyviLixSuccessEvent(momentId=" + this.momentId + ")";
    }
}
