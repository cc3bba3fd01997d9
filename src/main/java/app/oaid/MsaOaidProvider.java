/*
 * Sets up an MsaIdHelper once per instance and keeps its init result, then reads the OAID only
 * when both that stored result and the helper's own check say it is supported.
 */
package app.oaid;

import android.content.Context;

import logging.OaidLogger;
import msa.MsaIdHelper;
import oaid.OaidProvider;

// 获取 oaid
public class MsaOaidProvider implements OaidProvider {
    public boolean initialized = false;
    public boolean supported = false;
    public MsaIdHelper oaidHelper;

    @Override
    public String getOaid(Context context) {

        if (context == null) {
            return null;
        }

        if (!initialized) {
            oaidHelper = new MsaIdHelper();
            int errCode = oaidHelper.init(context,null);
            // Only an init code of 1 counts as support; the result is cached, so a failed init is
            // never retried on this instance.
            supported = errCode == 1;
            initialized = true;
        }

        OaidLogger.log("getOAID", "isSupported", supported);

        String oaid = null;
        if (supported && oaidHelper.isSupported()) {
            oaid = oaidHelper.getOaid();
        }
        return oaid;
    }
}
