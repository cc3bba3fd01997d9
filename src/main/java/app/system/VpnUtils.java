/*
 * Reports whether a VPN appears active and caches the answer in static fields for 60 seconds. The
 * network check runs first, and the system-property check runs only when the network check says
 * no.
 */
package app.system;

import appcontext.AppContextHolder;
import app.keyboard.ImeiReader;

import com.dorrolia.baseutil.log.FMLog;

public final class VpnUtils {

    public static long lastCheckTime;
    public static boolean usingVpn;
    public static final VpnUtils INSTANCE = new VpnUtils();

    public static boolean isVpnActive() {
        long now = System.currentTimeMillis();
        boolean isget = false;
        // The first call always refreshes, because lastCheckTime starts at 0.
        if (now - lastCheckTime > 60 * 1000) {
            usingVpn = ImeiReader.isVpnByNetwork(AppContextHolder.INSTANCE.getContext());
            if (!usingVpn) {
                usingVpn = ImeiReader.isVpnBySystemProp();
            }
            lastCheckTime = System.currentTimeMillis();
            isget = true;
        }
        FMLog.INSTANCE.info("VpnUtils", "isCurrUseVpn=" + usingVpn + ", getFromSystem=" + isget);
        return usingVpn;
    }
}
