/*
 * Wraps a single Moment. Equality uses a null-safe comparison that delegates to Moment.equals, and
 * the hash and string form also come from the moment.
 */
package moment.events;

import com.drarirel.veltania.moment.api.pojo.Moment;

import kotlin.jvm.internal.Intrinsics;

public final class GalriDorSuccessEvent {
    public final Moment moment;

    public GalriDorSuccessEvent(Moment moment) {
        this.moment = moment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalriDorSuccessEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.moment, ((GalriDorSuccessEvent) obj).moment);
    }

    public int hashCode() {
        // Calls hashCode on the moment directly, so a null moment throws NullPointerException here
        // even though equals accepts null.
        return this.moment.hashCode();
    }

    public String toString() {
        return "GalriDorSuccessEvent(moment=" + this.moment + ")";
    }
}
