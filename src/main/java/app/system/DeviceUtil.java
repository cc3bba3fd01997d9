/*
 * Supplies three device identifiers, each cached first in a static field and then in CommonDBCache
 * before it is fetched from its source. The device id comes from StatisticsUtil's utdid, and the
 * IMEI comes from ImeiReader when the OS version and permission allow it. The OAID is loaded
 * asynchronously from UMConfigure. Each getter returns an empty string rather than null. The OAID
 * path also posts an OaidEvent on EventBus once a value arrives, because calls made before the
 * load finishes get an empty string.
 */
package app.system;

import android.Manifest;
import android.os.Build;

import appcontext.AppContextHolder;
import event.OaidEvent;
import app.http.HttpHelper;
import app.keyboard.ImeiReader;
import app.privacy.PrivacyAgreement;
import text.StringUtils;
import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.umeng.commonsdk.UMConfigure;
import pub.devrel.easypermissions.EasyPermissions;
import org.greenrobot.eventbus.EventBus;
import statistics.StatisticsUtil;

public final class DeviceUtil {
    public static final DeviceUtil INSTANCE = new DeviceUtil();

    public static String deviceId;
    public final String getDeviceId() {
        if (StringUtils.isNotEmpty(deviceId)) {
            FMLog.INSTANCE.debug("DeviceUtil", "deviceId=" + deviceId);
            return deviceId;
        }
        String id = CommonDBCache.INSTANCE.getString(R.string.db_device_id, null);
        // Only a missing or empty cached id triggers a fresh utdid lookup, and the result is
        // written back so later launches reuse it.
        if (id == null || id.length() == 0) {
            id =
                    StatisticsUtil.INSTANCE.getUtdid(AppContextHolder.INSTANCE.getContext());
            CommonDBCache.INSTANCE.put(R.string.db_device_id, id);
        }
        deviceId = id;
        FMLog.INSTANCE.debugIfEnabled("DeviceUtil", "deviceId=" + deviceId);
        return id != null ? id : "";
    }

    public static String imei;
    public static String getImei() {
        // The IMEI is read only below Android Q (API 29) and only with READ_PHONE_STATE granted;
        // otherwise the method returns the empty string without touching either cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && EasyPermissions.hasPermissions(
                        AppContextHolder.INSTANCE.getContext(),
                        Manifest.permission.READ_PHONE_STATE
                )
        ) {
            if (StringUtils.isNotEmpty(imei)) {
                FMLog.INSTANCE.debug("DeviceUtil", "imei=" + imei);
                return imei;
            } else {
                String id = CommonDBCache.INSTANCE.getString(R.string.db_imei_id, null);
                if (id == null || id.length() == 0) {
                    id = ImeiReader.read(AppContextHolder.INSTANCE.getContext());
                    CommonDBCache.INSTANCE.put(R.string.db_imei_id, id);
                    // Only a fresh read that yields a non-empty IMEI resets the HTTP user agent; a
                    // cached hit does not.
                    if (StringUtils.isNotEmpty(id)) {
                        HttpHelper.INSTANCE.setUserAgent(null);
                    }
                }
                imei = id;
                FMLog.INSTANCE.debug("DeviceUtil", "imei=" + imei);
                return imei != null ? imei : "";
            }
        } else {
            return "";
        }
    }
    public static String oaid;
    public static boolean oaidLoading;
    public static String getOaid() {
        // No identifier work happens before the privacy agreement is accepted; until then the
        // method returns the empty string.
        if (!PrivacyAgreement.INSTANCE.isPrivacyAgreed()) {
            return "";
        }
        if (StringUtils.isNotEmpty(oaid)) {
            FMLog.INSTANCE.debugIfEnabled("DeviceUtil", "getOaid=" + oaid);
            return oaid;
        }
        String cachedOaid = CommonDBCache.INSTANCE.getString(R.string.db_oaid_id, null);
        if (cachedOaid == null || cachedOaid.length() == 0) {
            FMLog.INSTANCE.debug("DeviceUtil", "start load Oaid " + oaidLoading);
            // oaidLoading stops repeated calls from starting parallel requests. The callback
            // clears it even when the result is empty, so the next call retries.
            if (!oaidLoading) {
                oaidLoading = true;
                UMConfigure.getOaid(
                        AppContextHolder.INSTANCE.getContext(),
                        s -> {
                            oaidLoading = false;
                            FMLog.INSTANCE.debug("DeviceUtil", "load complete=" + s);
                            // Only a non-empty OAID is kept in memory, persisted and announced
                            // through OaidEvent.
                            if (StringUtils.isNotEmpty(s)) {
                                oaid = s;
                                CommonDBCache.INSTANCE.put(R.string.db_oaid_id, s);
                                EventBus.getDefault().post(new OaidEvent(s));
                            }
                        }
                );
            }
        } else {
            oaid = cachedOaid;
        }
        FMLog.INSTANCE.debug("DeviceUtil", "getOaid=" + oaid);
        return oaid != null ? oaid : "";
    }
}
