/*
 * Returns the OAID from GenericOaidHelper, whose support check needs the context; the check result
 * is logged, and null comes back for a null context or an unsupported device.
 */
package app.oaid;

import android.content.Context;

import generic.GenericOaidHelper;

import logging.OaidLogger;
import oaid.OaidProvider;

// 获取 oaid
public class GenericOaidProvider implements OaidProvider {

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }

        boolean supported = GenericOaidHelper.isSupported(context);
        OaidLogger.log("getOAID", "isSupported", supported);

        String oaid = null;
        if (supported) {
            oaid = GenericOaidHelper.getOaid(context);
        }
        return oaid;
    }
}
