/*
 * Wraps one integer status code with no range check; the Companion has no members, and its marker
 * constructor only delegates to the no-argument one.
 */
package call.session;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CallStatus {
    public static final Companion Companion = new Companion(null);
    public final int status;

    public CallStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
