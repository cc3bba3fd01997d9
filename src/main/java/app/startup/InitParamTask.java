/*
 * Collects device and environment details into one comma-separated name=value string, logs it and
 * posts it in an InfoRequest. execute only schedules this work 2000 ms later on FMTaskExecutor and
 * completes at once. The delayed runnable calls logDeviceInfo, which builds the string with
 * buildDeviceInfo and hands it to reportInfo. reportInfo's callback, when one is given, runs only
 * after a successful response.
 */
package app.startup;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import appcontext.AppContextHolder;
import app.device.BatteryUtil;
import app.device.ShellUtil;
import app.keyboard.ImeiReader;
import app.locale.DeviceUtil;
import app.network.callback.DataCallback;
import rom.BadgeSettings;
import app.util.NetworkUtils;
import app.verify.InfoRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitParamTask implements StartupTask {
    @Override
    public void execute(@NonNull Context context, @NonNull Callback callback) {
        // Captures this in a local so the anonymous Runnable can pass it to the static
        // logDeviceInfo.
        InitParamTask task = this;
        // Completion is signalled before this runnable runs, so later startup tasks do not wait
        // out the 2000 ms.
        FMTaskExecutor.Companion.getInstanceLazy().submitDelayed(new Runnable() {
            @Override
            public void run() {
                logDeviceInfo(task, context);
            }
        }, 2000);
        callback.onComplete(context);
    }

    private static void logDeviceInfo(InitParamTask task, @NonNull Context context) {
        String result = task.buildDeviceInfo(context);
        FMLog.INSTANCE.info("InitParamTask", result);
        // Passing null means nothing follows a successful report except the success log line.
        task.reportInfo(result, null);
    }

    /**
     * Appends the fields in a fixed order, each as name=value followed by ", ". A null String
     * value shows up as the text null, for example baseband=null. Everything sits inside one try,
     * so any Throwable keeps what was already written and adds e=Throwable. If the battery lookup
     * threw, the result would end "..., anyProperties=X, e=Throwable".
     */
    public final String buildDeviceInfo(@NonNull Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            String baseband = ShellUtil.getInstance().getSystemProperty("gsm.version.baseband");
            sb.append("baseband=");
            sb.append(baseband);
            sb.append(", ");
            String buildFlavor = ShellUtil.getInstance().getSystemProperty("ro.build.flavor");
            sb.append("buildFlavor=");
            sb.append(buildFlavor);
            sb.append(", ");
            String productBoard = ShellUtil.getInstance().getSystemProperty("ro.product.board");
            sb.append("productBoard=");
            sb.append(productBoard);
            sb.append(", ");
            String boardPlatform = ShellUtil.getInstance().getSystemProperty("ro.board.platform");
            sb.append("boardPlatform=");
            sb.append(boardPlatform);
            sb.append(", ");
            // Only the length of the cgroup output is reported, and 0 when the command returns
            // null.
            String filter = ShellUtil.getInstance().execShellCommand("cat /proc/self/cgroup");
            sb.append("filter=");
            sb.append(filter != null ? filter.length() : 0);
            sb.append(", ");
            boolean vpn = ImeiReader.isVpnConnected(context);
            sb.append("vpn=");
            sb.append(vpn);
            sb.append(", ");
            // SIM presence is read with the app-wide context from AppContextHolder, not with the
            // Context passed in.
            boolean hadSim = ImeiReader.hasSim(AppContextHolder.INSTANCE.getContext());
            sb.append("hadSim=");
            sb.append(hadSim);
            sb.append(", ");
            String fingerprint = Build.FINGERPRINT;
            sb.append("fingerprint=");
            sb.append(fingerprint);
            sb.append(", ");
            String networkType = NetworkUtils.getNetWorkTypeName();
            sb.append("networkType=");
            sb.append(networkType);
            sb.append(", ");
            String anyProperties = ImeiReader.getAnyProperties();
            sb.append("anyProperties=");
            sb.append(anyProperties);
            sb.append(", ");

            int batteryPropertyCapacity = BatteryUtil.INSTANCE.getBatteryCapacity();
            sb.append("batteryPropertyCapacity=");
            sb.append(batteryPropertyCapacity);
            sb.append(", ");

            int batteryChargePlug = BatteryUtil.INSTANCE.getChargePlugged();
            sb.append("batteryChargePlug=");
            sb.append(batteryChargePlug);
            sb.append(", ");

            // total memory is cached after the first lookup
            int memInfo = CommonDBCache.INSTANCE.getInt(2131821008, 0);
            // A stored value of 0 or less counts as not cached. If getTotalMemory returns 0, that
            // 0 is stored and the lookup runs again on the next call.
            if (memInfo <= 0) {
                memInfo = DeviceUtil.INSTANCE.getTotalMemory();
                CommonDBCache.INSTANCE.put(2131821008, memInfo);
            }

            sb.append("memInfo=");
            sb.append(memInfo);
            sb.append(", ");

            String sysv = ImeiReader.getSysVersion();
            sb.append("sysv=");
            sb.append(sysv);
            sb.append(", ");

            String mode = ImeiReader.getMode();
            sb.append("mode=");
            sb.append(mode);
            sb.append(", ");

            String brand = ImeiReader.getBrand();
            sb.append("brand=");
            sb.append(brand);
            sb.append(", ");

            String product = ImeiReader.getProduct();
            sb.append("product=");
            sb.append(product);
            sb.append(", ");

            String hardware = ImeiReader.getHardware();
            sb.append("hardware=");
            sb.append(hardware);
            sb.append(", ");

            String rom = BadgeSettings.getRom();
            sb.append("rom=");
            sb.append(rom);
            sb.append(", ");

            // buildTime comes last and has no trailing separator.
            sb.append("buildTime=");
            sb.append(AppContextHolder.INSTANCE.getBuildTime());
        } catch (Throwable e) {
            FMLog.INSTANCE.error("InitParamTask", "devicesInfo", e);
            sb.append("e=Throwable");
        }
        return sb.toString();
    }

    /**
     * callback may be null. It is invoked only from onData, so a failed request is logged and
     * nothing more happens.
     */
    public final void reportInfo(final String info, final Function0<Unit> callback) {
        InfoRequest request = new InfoRequest(info);
        FMLog.INSTANCE.debugIfEnabled("InitParamTask", "info=" + info);
        HttpMaster.INSTANCE.request(request, new DataCallback<Object>() {
            @Override
            public void onFail(@NonNull DataFrom from, @Nullable HttpErrorRsp rsp) {
                FMLog.INSTANCE.info("InitParamTask", "reportInfo failed=" + rsp);
            }

            @Override
            public void onData(@NonNull DataFrom from, Object rsp) {
                // On success the log shows the info string that was sent, not the response.
                FMLog.INSTANCE.debug("InitParamTask", "reportInfo success=" + info);
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
    }
}
