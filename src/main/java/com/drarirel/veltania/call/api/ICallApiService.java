/*
 * Contract for call features that other modules reach through Axis.getService, as
 * ReceiveCallActivity does when joining a call. The methods that return booleans or a dialog
 * answer synchronously, while the lookups and parameter building deliver their results later
 * through a ResultCallback.
 */
package com.drarirel.veltania.call.api;

import android.app.Activity;

import androidx.annotation.Keep;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam;
import com.dorrolia.framework.core.activity.BaseActivity;

import app.dialog2.CommonDialog;
import app.response.ResultCallback;

@Keep
public interface ICallApiService {

    void initCallService();

    boolean checkCanCreateCall(String toUserAccId);

    /**
     * 建立呼叫连接
     */
    boolean createCall(Activity context, CreateOrAnswerCallParam param);

    boolean toCall(Activity context, CreateOrAnswerCallParam param);

    boolean receiveCallWaitingForAnswer(Activity context, CallParam calleeParam);

    /**
     * Unlike its sibling methods, this one needs a BaseActivity; ReceiveCallActivity passes itself
     * when the user accepts an incoming call.
     */
    boolean joinCall(BaseActivity activity, CreateOrAnswerCallParam param);

    CommonDialog checkNeedShowCallWarnDialog(Activity callerContext, CallParam param);

    /**
     * Builds a CallParam asynchronously; the result or failure arrives through the callback, not
     * as a return value.
     */
    void createCallParam(int callType,
                         long userId,
                         String fromEventSource,
                         int receiverWindowStyle,
                         String eventScream,
                         long createOrderTimestamp,
                         ResultCallback<CallParam> callback);

    void onServiceExit();

    void rejectedCall(String requestId);

    void updateIxlaRioConfigInfo(String targetAccId, String eventScream, int mode, int err);

    /**
     * The result is delivered through the callback, so callers must not expect it to be available
     * when the call returns.
     */
    void getIxlaRioConfigInfo(ResultCallback<GetIxlaRioConfigInfoResp> callback);

    /**
     * 检查是否可以插入通话记录
     */
    void checkIfCanInsertCallRecord(String fromUserAccId, long callerId, ResultCallback<Integer> callback);

    void getFreeIxlaRioSwitchGuide(ResultCallback<GetFreeIxlaRioSwitchGuideResp> callback);
}
