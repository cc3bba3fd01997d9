// Stand-in for the client of the vendor "OUID" identity service: that service exists only on the
// vendor's phones; this host has none.
package idprovider;

import android.content.Context;

/** Asks the vendor identity service for an id by name ("OUID"). */
public final class IdClient {
    private IdClient() {
    }

    public boolean isSupported(Context context) {
        return false;
    }

    public String getId(Context context, String name) {
        return null;
    }

    public static final class Holder {
        public static final IdClient INSTANCE = new IdClient();

        private Holder() {
        }
    }
}
