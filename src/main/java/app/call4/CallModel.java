/*
 * Keeps two pieces of in-memory call state: a reject counter for each IM id and a cached copy of
 * the call config. rejectCall records each rejection, and checkCanCreateCall reads those records
 * against the cooling settings from the app config. getIxlaRioConfigInfo returns the cached
 * config, or else asks HttpMaster for it with an IxlaRioConfigCallback, which writes the result
 * back through setIxlaRioConfigInfo.
 */
package app.call4;

import cn.com.dranelix.network.HttpMaster;

import com.drarirel.veltania.appbase.biz.call.pojo.RecordRejectBean;
import com.drarirel.veltania.appbase.biz.config.AppConfigureData;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.api.GetIxlaRioConfigInfoResp;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import app.callapi.IxlaRioConfigRequest;
import app.response.ResultCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import toast.ToastUtils;

public final class CallModel {
    public static final Companion Companion = new Companion(null);
    public GetIxlaRioConfigInfoResp ixlaRioConfigInfo;
    /**
     * Keyed by IM id. An entry is created on the first rejectCall and is never removed, only
     * reset.
     */
    public final HashMap<String, RecordRejectBean> rejectRecords = new HashMap();

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns true when no reject record exists. Otherwise it returns true when the cooling window
     * has expired or the count is under the threshold, and in every other case it shows a toast
     * and returns false.
     */
    public final boolean checkCanCreateCall(String imId) {
        Intrinsics.checkNotNullParameter(imId, "imId");
        FMLog fMLog = FMLog.INSTANCE;
        RecordRejectBean recordRejectBean = this.rejectRecords.get(imId);
        if (recordRejectBean == null) {
            return true;
        }
        AppConfigureData appConfigureData = null;
        IMixApiService iMixApiService = Axis.Companion.getService(IMixApiService.class);
        if (iMixApiService != null) {
            appConfigureData = iMixApiService.getAppConfig();
        }
        // Defaults of 10 minutes and 3 rejects apply when the mix service or its config is
        // missing.
        int callRejectCoolingTime = appConfigureData == null ? 10 : appConfigureData.getCallRejectCoolingTime();
        int callRejectCoolingThreshold = appConfigureData == null ? 3 : appConfigureData.getCallRejectCoolingThreshold();
        fMLog.info("CallModel", "checkCanCreateCall record=" + recordRejectBean + ", coolingTime=" + callRejectCoolingTime + ", threshold=" + callRejectCoolingThreshold);
        // Cooling time is in minutes; once it has passed the reject count starts over
        if (((System.currentTimeMillis() - recordRejectBean.getTime()) / 60000) > ((long) callRejectCoolingTime)) {
            recordRejectBean.setRejectNum(0);
            this.rejectRecords.put(imId, recordRejectBean);
            return true;
        } else if (recordRejectBean.getRejectNum() < callRejectCoolingThreshold) {
            return true;
        } else {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            toastUtils.showToastRes(R.string.call_reject_cooling_warn, android.widget.Toast.LENGTH_SHORT);
            return false;
        }
    }

    /**
     * Makes the next getIxlaRioConfigInfo go to the network.
     */
    public final void clearIxlaRioConfigInfo() {
        this.ixlaRioConfigInfo = null;
    }

    /**
     * A cache hit calls onSuccess synchronously. Each call made before a response is cached starts
     * its own request.
     */
    public final void getIxlaRioConfigInfo(ResultCallback<GetIxlaRioConfigInfoResp> resultCallback) {
        FMLog.INSTANCE.info("CallModel", "getIxlaRioConfigInfo " + this.ixlaRioConfigInfo);
        GetIxlaRioConfigInfoResp getIxlaRioConfigInfoResp = this.ixlaRioConfigInfo;
        if (getIxlaRioConfigInfoResp != null) {
            if (resultCallback != null) {
                resultCallback.onSuccess(getIxlaRioConfigInfoResp);
            }
        } else {
            HttpMaster.INSTANCE.request(new IxlaRioConfigRequest(), new IxlaRioConfigCallback(resultCallback, this));
        }
    }

    /**
     * Each rejection stamps the current time and adds one to the count, so the cooling window is
     * measured from the latest reject.
     */
    public final void rejectCall(String imId) {
        Intrinsics.checkNotNullParameter(imId, "imId");
        RecordRejectBean recordRejectBean = this.rejectRecords.get(imId);
        if (recordRejectBean == null) {
            recordRejectBean = new RecordRejectBean(System.currentTimeMillis(), 0);
            this.rejectRecords.put(imId, recordRejectBean);
        }
        recordRejectBean.setTime(System.currentTimeMillis());
        recordRejectBean.setRejectNum(recordRejectBean.getRejectNum() + 1);
        FMLog.INSTANCE.info("CallModel", "rejectCall=" + recordRejectBean);
    }

    /**
     * Static accessor that IxlaRioConfigCallback uses to fill the cache.
     */
    public static final void setIxlaRioConfigInfo(CallModel callModel, GetIxlaRioConfigInfoResp getIxlaRioConfigInfoResp) {
        callModel.ixlaRioConfigInfo = getIxlaRioConfigInfoResp;
    }

    /**
     * Only edits the cached config in place. Nothing happens if it has not been loaded yet.
     */
    public final void updateIxlaRioConfig(String audioContent, String videoContent, int audioValue, int videoValue) {
        Intrinsics.checkNotNullParameter(audioContent, "audioContent");
        Intrinsics.checkNotNullParameter(videoContent, "videoContent");
        GetIxlaRioConfigInfoResp getIxlaRioConfigInfoResp = this.ixlaRioConfigInfo;
        if (getIxlaRioConfigInfoResp != null) {
            getIxlaRioConfigInfoResp.updateIxlaRioConfigInfo(audioContent, videoContent, audioValue, videoValue);
        }
    }
}
