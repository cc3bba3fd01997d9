// Stand-in for the MSA (China Mobile Security Alliance) OAID SDK helper: the MSA service exists
// only on phones that ship it; this host has none, so init reports the device as unsupported.
package msa;

import android.content.Context;

/** Reads the OAID through the MSA SDK. */
public class MsaIdHelper {
    /** The init result for a device without the MSA service (1 would mean ready). */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 0;

    private boolean supported;

    public int init(Context context, Object listener) {
        supported = false;
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }

    public boolean isSupported() {
        return supported;
    }

    public String getOaid() {
        return null;
    }
}
