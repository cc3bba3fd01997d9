/*
 * Returns the OAID from ExtraOaidHelper when its static support check passes, after logging that
 * check; a null context or no support gives null.
 */
package app.oaid;

import android.content.Context;

import extra.ExtraOaidHelper;

import logging.OaidLogger;
import oaid.OaidProvider;

// 获取 oaid
public class ExtraOaidProvider implements OaidProvider {

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }

        boolean supported = ExtraOaidHelper.isSupported();
        OaidLogger.log("getOAID", "isSupported", supported);

        String oaid = null;
        if (supported) {
            oaid = ExtraOaidHelper.getOaid(context);
        }
        return oaid;
    }
}
