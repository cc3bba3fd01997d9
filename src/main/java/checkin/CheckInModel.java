/*
 * Wraps two HttpMaster requests, the check-in (sent as a GetIntimacyListTask) and the check-in
 * history, and turns each DataCallback result into one ResultCallback call.
 */
package checkin;

import app.network.callback.DataCallback;
import app.response.ResultCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp;
import com.dorrolia.baseutil.log.FMLog;

import user.api.task.GetCheckInHistoryTask;
import user.api.task.GetIntimacyListTask;

import userapi.CheckInResp;

/**
 * The daily check-in and its history; each result, or the error, goes to the callback.
 */
public final class CheckInModel {
    private static final String TAG = "CheckInModel";

    public final void checkIn(final ResultCallback<CheckInResp> callback) {
        HttpMaster.INSTANCE.request(new GetIntimacyListTask(), new DataCallback<CheckInResp>() {
            @Override
            public void onData(DataFrom from, CheckInResp data) {
                FMLog.INSTANCE.debug(TAG, "checkIn onSuccess");
                if (callback != null) {
                    // Success is reported through onError with the data and a null error; callers
                    // such as the check-in dialog tell the outcomes apart by that null.
                    callback.onError(data, null);
                }
            }

            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.info(TAG, "checkIn onFail " + err);
                if (callback != null) {
                    // Failure passes null data with the error; with a null callback the outcome is
                    // only logged.
                    callback.onError(null, err);
                }
            }
        });
    }

    public final void getCheckInHistory(final ResultCallback<UserCheckInHistoryResp> callback) {
        HttpMaster.INSTANCE.request(new GetCheckInHistoryTask(), new DataCallback<UserCheckInHistoryResp>() {
            @Override
            public void onData(DataFrom from, UserCheckInHistoryResp data) {
                FMLog.INSTANCE.debug(TAG, "getCheckInHistory onSuccess " + data);
                if (callback != null) {
                    // Same convention: the data with a null error on success.
                    callback.onError(data, null);
                }
            }

            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.info(TAG, "getCheckInHistory onFail " + err);
                if (callback != null) {
                    // Null data and the error on failure, so the dialog's refresh only re-enables
                    // its button.
                    callback.onError(null, err);
                }
            }
        });
    }
}
