/*
 * Asks HmsOaidHelper whether it is supported, logs the answer, and fetches the OAID only then; a
 * null context or lack of support gives null.
 */
package app.oaid;

import android.content.Context;

import hms.HmsOaidHelper;

import logging.OaidLogger;
import oaid.OaidProvider;

// 获取 oaid
public class HmsOaidProvider implements OaidProvider {

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }

        boolean supported = HmsOaidHelper.isSupported();
        OaidLogger.log("getOAID", "isSupported", supported);

        String oaid = null;
        if (supported) {
            oaid = HmsOaidHelper.getOaid(context);
        }
        return oaid;
    }
}
