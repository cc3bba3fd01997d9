/*
 * Static gate over IdClient: init must run first and caches whether the device is supported into
 * IdState, and both other calls throw a RuntimeException until that has happened.
 */
package device.identity;

import android.content.Context;

import idprovider.IdClient;
import idprovider.IdState;

public class DeviceIdentity {
    /**
     * Despite its name, this returns the cached support flag rather than the init flag, once init
     * has run.
     */
    public static boolean isInitialized() {
        if (!IdState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return IdState.supported;
    }

    public static void init(Context context) {
        IdState.supported = IdClient.Holder.INSTANCE.isSupported(context.getApplicationContext());
        IdState.initialized = true;
    }

    public static String getOuid(Context context) {
        if (!IdState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        Context applicationContext = context.getApplicationContext();
        return IdClient.Holder.INSTANCE.getId(applicationContext, "OUID");
    }
}
