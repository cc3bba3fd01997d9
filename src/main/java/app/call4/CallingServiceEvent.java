/*
 * Immutable value event that carries only whether a binding is being made or dropped, with value
 * equality on that flag.
 */
package app.call4;

public final class CallingServiceEvent {
    public final boolean bind;

    public CallingServiceEvent(boolean bind) {
        this.bind = bind;
    }

    public final boolean getBind() {
        return this.bind;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallingServiceEvent)) {
            return false;
        }
        return this.bind == ((CallingServiceEvent) obj).bind;
    }

    /**
     * Returns 1 for true and 0 for false. This stays consistent with equals, which compares only
     * bind.
     */
    @Override
    public int hashCode() {
        boolean bind = this.bind;
        if (bind) {
            return 1;
        }
        return bind ? 1 : 0;
    }

    @Override
    public String toString() {
        return "CallingServiceEvent(bind=" + this.bind + ')';
    }
}
