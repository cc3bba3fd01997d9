/*
 * Backs the fast pairing screen. It starts either an automatic pairing task or a waiting task,
 * holds it in pairingTask, and turns its listener calls into LiveData values. Global pairing and
 * waiting flags in CallRuntime are raised on start and cleared on success, error or cancel. The
 * calling sound plays from start until cancel or clearing. It also fetches pairing info, sets the
 * receive status on the server and tracks per-user showings of an instructions dialog in the local
 * cache.
 */
package dratanex;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.AccountManager;
import app.network.callback.DataCallback;
import app.call3.CallRuntime;
import request.GetFastCallPairInfoRequest;
import request.SetFastCallPairStatusRequest;
import app.response.CommonResponse;
import app.response.ResponseFactory;
import app.keyboard.JsonConverter;
import app.keyboard.ResourceUtils;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.dratanex.pojo.DrataNexInstructionsRecord;
import com.drarirel.veltania.call.dratanex.pojo.GetDrataNexInfoResp;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.time.TimeUtils;

public final class DrataNexViewModel extends AndroidViewModel {

    public static final Companion companion = new Companion();

    /**
     * Replaced by each start and cleared by stopPairing and onCleared.
     */
    public PairingTask pairingTask;

    /**
     * Each MutableLiveData below is paired with a LiveData field holding the same object, which
     * the getters return so observers see a read-only type.
     */
    public final MutableLiveData<CommonResponse<HttpErrorRsp>> waitErrorData = new MutableLiveData<>();

    public final LiveData<CommonResponse<HttpErrorRsp>> waitErrorLiveData = waitErrorData;

    public final MutableLiveData<CommonResponse<HttpErrorRsp>> pairErrorData = new MutableLiveData<>();

    public final LiveData<CommonResponse<HttpErrorRsp>> pairErrorLiveData = pairErrorData;

    public final MutableLiveData<Boolean> pairingStartedData = new MutableLiveData<>();

    public final LiveData<Boolean> pairingStartedLiveData = pairingStartedData;

    public final MutableLiveData<GetDrataNexInfoResp> pairInfoData = new MutableLiveData<>();

    public final LiveData<GetDrataNexInfoResp> pairInfoLiveData = pairInfoData;

    public final MutableLiveData<Integer> statusData = new MutableLiveData<>();

    public final LiveData<Integer> statusLiveData = statusData;

    public final MutableLiveData<HttpErrorRsp> errorData = new MutableLiveData<>();

    public final LiveData<HttpErrorRsp> errorLiveData = errorData;

    /**
     * Shared by both task types, type 0 for automatic pairing and type 1 for waiting; success and
     * error both clear that type's global flag first.
     */
    public final PairingTask.PairingListener callback = new PairingTask.PairingListener() {
        @Override
        public void onSuccess(final int type) {
            resetPairingState(type);
            // Posted for either type, so this value alone does not tell which task finished.
            DrataNexViewModel.this.pairingStartedData.setValue(Boolean.valueOf(true));
        }

        @Override
        public void onError(final int type, final HttpErrorRsp error) {
            resetPairingState(type);
            // Each type's errors go to their own LiveData, wrapped as a failed response; any other
            // type only has its flag reset, which changes nothing.
            if (type != 0) {
                if (type != 1) {
                    return;
                }
                DrataNexViewModel.this.waitErrorData.setValue(ResponseFactory.INSTANCE.failResponse(error));
            } else {
                DrataNexViewModel.this.pairErrorData.setValue(ResponseFactory.INSTANCE.failResponse(error));
            }
        }

        // Type 0 clears the pairing flag and type 1 the waiting flag.
        public final void resetPairingState(final int type) {
            if (type != 0) {
                if (type == 1) {
                    CallRuntime.INSTANCE.setWaitingDrataNex(false);
                    return;
                }
                return;
            }
            CallRuntime.INSTANCE.setFastCallPairing(false);
        }
    };

    public DrataNexViewModel(Application application) {
        super(application);
    }

    /**
     * A null body is dropped, so pairInfo keeps its last value; a failure goes to errorData.
     */
    public final void fetchPairInfo() {
        final GetFastCallPairInfoRequest request = new GetFastCallPairInfoRequest();
        HttpMaster.INSTANCE.request(request, new DataCallback<GetDrataNexInfoResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp result) {
                FMLog.INSTANCE.error("DrataNexVM", "getDrataNexInfo failed " + result);
                DrataNexViewModel.this.errorData.setValue(result);
            }

            @Override
            public void onData(DataFrom from, GetDrataNexInfoResp data) {
                FMLog.INSTANCE.info("DrataNexVM", "getDrataNexInfo onSuccess " + data);
                if (data != null) {
                    DrataNexViewModel.this.pairInfoData.setValue(data);
                }
            }
        });
    }

    public final LiveData<HttpErrorRsp> getError() {
        return this.errorLiveData;
    }

    public final LiveData<GetDrataNexInfoResp> getPairInfo() {
        return this.pairInfoLiveData;
    }

    public final LiveData<Boolean> getPairingStarted() {
        return this.pairingStartedLiveData;
    }

    public final LiveData<Integer> getStatus() {
        return this.statusLiveData;
    }

    public final boolean shouldShowInstructionsDialog() {
        // The key ends with the user id, so each account keeps its own count and last-show time.
        String key = ResourceUtils.getString(R.string.db_instructions_dialog_record_info) + "_" + AccountManager.INSTANCE.getUid();
        String cacheJson = CommonDBCache.INSTANCE.getString(key, null);
        DrataNexInstructionsRecord recordInfo = JsonConverter.INSTANCE.fromJson(cacheJson, DrataNexInstructionsRecord.class);
        // With no parsed record the dialog counts as never shown: count 0, time 0.
        if (recordInfo == null) {
            recordInfo = new DrataNexInstructionsRecord(0, 0L);
        }
        FMLog.INSTANCE.debug("DrataNexVM", "checkNeedShowInstructionsDialog cache=" + cacheJson);
        // Example: count 2 with the last showing yesterday gives true; count 3 gives false
        // whatever the date.
        boolean show = recordInfo.getShowCount() < 3;
        return show && !TimeUtils.INSTANCE.isToday(recordInfo.getLastShowTime());
    }

    /**
     * The count and date checks above only hold if this is called each time the dialog is shown.
     * It rewrites the whole record under the same per-user key.
     */
    public final void markInstructionsDialogShown() {
        String key = ResourceUtils.getString(R.string.db_instructions_dialog_record_info) + "_" + AccountManager.INSTANCE.getUid();
        String cacheJson = CommonDBCache.INSTANCE.getString(key, null);
        DrataNexInstructionsRecord recordInfo = JsonConverter.INSTANCE.fromJson(cacheJson, DrataNexInstructionsRecord.class);
        if (recordInfo == null) {
            recordInfo = new DrataNexInstructionsRecord(0, 0L);
        }
        recordInfo.setShowCount(recordInfo.getShowCount() + 1);
        recordInfo.setLastShowTime(System.currentTimeMillis());
        String saveCache = JsonConverter.INSTANCE.toJson(recordInfo);
        FMLog.INSTANCE.debug("DrataNexVM", "markInstructionsDialogShow saveCache=" + saveCache);
        CommonDBCache.INSTANCE.put(key, saveCache);
    }

    /**
     * The choice is sent as 1 or 0. The callback gets both forms so it can pick the toast and
     * publish the number.
     */
    public final void setDrataNexStatus(final boolean status) {
        final SetFastCallPairStatusRequest request = new SetFastCallPairStatusRequest(status ? 1 : 0);
        HttpMaster.INSTANCE.request(request, new DrataNexStatusCallback(status, this, status ? 1 : 0));
    }

    public final LiveData<CommonResponse<HttpErrorRsp>> getPairErrorLiveData() {
        return this.pairErrorLiveData;
    }

    public final LiveData<CommonResponse<HttpErrorRsp>> getWaitErrorLiveData() {
        return this.waitErrorLiveData;
    }

    public final void startPairing() {
        FMLog.INSTANCE.info("DrataNexVM", "startFastCallPairing");
        // Raised before the task starts because AutoPairingRunnable ends its rounds whenever this
        // flag is false.
        CallRuntime.INSTANCE.setFastCallPairing(true);
        this.pairingTask = new AutoPairingTask();
        PairingTask task = this.pairingTask;
        if (task != null) {
            // Set before start so every result of the first request reaches callback.
            task.setListener(this.callback);
        }
        PairingTask task2 = this.pairingTask;
        if (task2 != null) {
            // Mask 1 forces fromRestore to false, so this is a first start, not a resend.
            PairingTask.startWithDefaults(task2, false, 1, null);
        }
        CallSoundManager.instance.play();
    }

    public final void startWaiting() {
        // Raised first because the waiting timeout reports success only while this flag is true.
        CallRuntime.INSTANCE.setWaitingDrataNex(true);
        this.pairingTask = new WaitingPairingTask();
        PairingTask task = this.pairingTask;
        if (task != null) {
            task.setListener(this.callback);
        }
        PairingTask task2 = this.pairingTask;
        if (task2 != null) {
            PairingTask.startWithDefaults(task2, false, 1, null);
        }
        CallSoundManager.instance.play();
    }

    public final void stopPairing() {
        // stop comes before destroy. stop cancels the queued runnable and, for a waiting task,
        // tells the server to stop waiting. destroy then clears the listener so late replies are
        // dropped.
        PairingTask task = this.pairingTask;
        if (task != null) {
            task.stop();
        }
        PairingTask task2 = this.pairingTask;
        if (task2 != null) {
            task2.destroy();
        }
        this.pairingTask = null;
    }

    @Override
    public void onCleared() {
        FMLog.INSTANCE.info("DrataNexVM", "onCleared");
        CallSoundManager.instance.stop();
        // Only destroy is called here; a runnable that is already queued still runs but returns at
        // the destroyed check.
        PairingTask task = this.pairingTask;
        if (task != null) {
            task.destroy();
        }
        this.pairingTask = null;
    }

    public final void cancelPair() {
        final CallRuntime callRuntime = CallRuntime.INSTANCE;
        boolean pairing = callRuntime.isFastCallPairing();
        boolean waiting = callRuntime.isWaitingDrataNex();
        FMLog.INSTANCE.info("DrataNexVM", "cancelPair Pairing=" + pairing + ", WaitingPair=" + waiting);
        // Only one flag is cleared, with pairing taking precedence; stopPairing then ends
        // whichever task is held.
        if (pairing) {
            callRuntime.setFastCallPairing(false);
        } else if (waiting) {
            callRuntime.setWaitingDrataNex(false);
        }
        stopPairing();
        CallSoundManager.instance.stop();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
