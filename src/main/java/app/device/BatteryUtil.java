/*
 * Reads two battery facts from the app context: the battery level in percent and the charger plug
 * state. Both methods log their result and return -1 when the value cannot be obtained.
 */
package app.device;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import appcontext.AppContextHolder;

import com.dorrolia.baseutil.log.FMLog;

public final class BatteryUtil {
    public static final BatteryUtil INSTANCE = new BatteryUtil();

    /**
     * Returns -1 when the battery manager service is absent or is not a BatteryManager.
     */
    public final int getBatteryCapacity() {
        Object systemService = AppContextHolder.INSTANCE.getContext().getSystemService("batterymanager");
        BatteryManager batteryManager = null;
        if (systemService instanceof BatteryManager) {
            batteryManager = (BatteryManager) systemService;
        }
        // Property 4: remaining capacity in percent
        Integer capacity = batteryManager == null ? null : Integer.valueOf(batteryManager.getIntProperty(4));
        FMLog.INSTANCE.debug("SimulatorUtil", "propertyCapacity=" + capacity);
        return capacity == null ? -1 : capacity.intValue();
    }

    public final int getChargePlugged() {
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything. The result is -1 when there is no such intent or it has no plugged extra.
        Intent intent = AppContextHolder.INSTANCE.getContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int plugged = intent == null ? -1 : intent.getIntExtra("plugged", -1);
        FMLog.INSTANCE.debug("SimulatorUtil", "getBatteryChargePlug=" + plugged);
        return plugged;
    }
}
