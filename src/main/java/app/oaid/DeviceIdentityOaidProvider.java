/*
 * Reads the OAID through DeviceIdentity, initialising that library on the first call on each
 * instance; a null context, or the library saying it isn't initialised, gives null.
 */
package app.oaid;

import android.content.Context;

import device.identity.DeviceIdentity;

import logging.OaidLogger;
import oaid.OaidProvider;

// 获取 oaid
public class DeviceIdentityOaidProvider implements OaidProvider {
    /**
     * Set after the first init so later calls on this instance skip it.
     */
    public boolean initialized = false;

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }

        if (!initialized) {
            DeviceIdentity.init(context);
            initialized = true;
        }
        boolean supported = DeviceIdentity.isInitialized();
        OaidLogger.log("getOAID", "isSupported", supported);

        String oaid = null;
        if (supported) {
            oaid = DeviceIdentity.getOuid(context);
        }
        return oaid;
    }
}
