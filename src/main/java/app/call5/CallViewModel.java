/*
 * Starts three asynchronous requests for the call screen: user info, a payment balance check and
 * call-parameter creation. Each request gets its service from Axis and reports through a
 * ResultCallback. The onError override of that callback writes to the matching holder. onSuccess
 * defers to the interface's default implementation, so what reaches a holder on success depends on
 * that default. If Axis returns no service, the request is dropped and nothing is posted.
 */
package app.call5;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.response.CommonResponse2;
import app.response.ResponseFactory;
import app.response.ResultCallback;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.api.ICallApiService;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.core.axis.Axis;

import pay.CheckPayTypeBalanceEnoughResp;

import statistics.StatisticsUtil;

/**
 * Drives the call screen's three requests. Each result is written to a MutableLiveData holder and read through
 * the LiveData field that points at the same object.
 */
public final class CallViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion();

    public final LiveData<CommonResponse2<CallParam, HttpErrorRsp>> callParamLiveData;
    public final LiveData<CommonResponse2<UserInfo, HttpErrorRsp>> userInfoLiveData;
    public final LiveData<CheckPayTypeBalanceEnoughResp> payBalanceLiveData;
    
    public final MutableLiveData<CommonResponse2<CallParam, HttpErrorRsp>> callParamResult;
    public final MutableLiveData<CommonResponse2<UserInfo, HttpErrorRsp>> userInfoResult;
    public final MutableLiveData<CheckPayTypeBalanceEnoughResp> payBalanceResult;
    
    /**
     * Each LiveData field is assigned the same object as its MutableLiveData, so observers of the
     * read-only field see every setValue made on the writable one.
     */
    public CallViewModel(Application application) {
        super(application);
        callParamResult = new MutableLiveData<>();
        callParamLiveData = callParamResult;
        userInfoResult = new MutableLiveData<>();
        userInfoLiveData = userInfoResult;
        payBalanceResult = new MutableLiveData<>();
        payBalanceLiveData = payBalanceResult;
    }

    public final LiveData<CheckPayTypeBalanceEnoughResp> getPayBalanceLiveData() {
        return payBalanceLiveData;
    }
    
    public final LiveData<CommonResponse2<CallParam, HttpErrorRsp>> getCallParamLiveData() {
        return callParamLiveData;
    }
    
    public final LiveData<CommonResponse2<UserInfo, HttpErrorRsp>> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    /**
     * The posted CommonResponse2 takes its success flag from whether a UserInfo came back. A
     * non-null body counts as success even when httpErrorRsp is also present, and the error object
     * is carried along in both cases.
     */
    public final void requestUserInfo(long uid) {
        ResultCallback<UserInfo> callback = new ResultCallback<UserInfo>() {
            @Override
            public void onError(UserInfo response, HttpErrorRsp httpErrorRsp) {
                userInfoResult.setValue(ResponseFactory.INSTANCE.buildResponse2(response != null, response, httpErrorRsp));
            }

            @Override
            public void onSuccess(UserInfo data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }
        };
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        // With no service, no callback ever fires and the holder keeps whatever value it had
        // before.
        if (service != null) {
            // mask 2 leaves the second argument at its default value
            IUserApiService.DefaultImpls.getUserInfoById$default(service, uid, null, callback, 2, null);
        }
    }

    /**
     * Unlike the other two requests, this one posts the raw response object rather than a
     * CommonResponse2. Only that object reaches the holder: httpErrorRsp is not forwarded, and a
     * null is posted when no body arrives.
     */
    public final void checkPayBalance(long uid, int callType, int src, String cname) {
        ResultCallback<CheckPayTypeBalanceEnoughResp> callback = new ResultCallback<CheckPayTypeBalanceEnoughResp>() {
            @Override
            public void onError(CheckPayTypeBalanceEnoughResp response, HttpErrorRsp httpErrorRsp) {
                payBalanceResult.setValue(response);
            }

            @Override
            public void onSuccess(CheckPayTypeBalanceEnoughResp data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }
        };
        // callType 0 maps to "video" and every other value maps to "audio", so callType 1, or even
        // -1, sends "audio".
        String ctype = callType == 0 ? "video" : "audio";
        IPayApiService service = Axis.Companion.getService(IPayApiService.class);
        if (service != null) {
            service.checkPayTypeBalanceEnough(uid, ctype, src, cname, callback);
        }
    }

    public final void createCallParam(int callType, long callerId, String remoteImId, int appPlatform, String from, long callEntranceUid) {
        ResultCallback<CallParam> callback = new ResultCallback<CallParam>() {
            @Override
            public void onError(CallParam response, HttpErrorRsp httpErrorRsp) {
                // A null CallParam counts as failure. A fail response is posted first, and then a
                // statistics event records the error code and message.
                if (response == null) {
                    callParamResult.setValue(ResponseFactory.INSTANCE.failResponse2(null, httpErrorRsp));
                    Integer code = httpErrorRsp != null ? Integer.valueOf(httpErrorRsp.code) : null;
                    String msg = httpErrorRsp != null ? httpErrorRsp.message : null;
                    // The fallback text means "call invitation failed". With no error object at
                    // all, the label reads "create room param failed null, " followed by that
                    // fallback.
                    String errorMessage = msg != null ? msg : "通话邀请失败";
                    StatisticsUtil.instance.onEventWithLabel("create_call_failed", "create room param failed " + code + ", " + errorMessage);
                    return;
                }
                // Any non-null CallParam is posted as ok, even if httpErrorRsp is also set, and
                // the error object is not passed on.
                callParamResult.setValue(ResponseFactory.INSTANCE.okResponse2(response, null));
            }

            @Override
            public void onSuccess(CallParam data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }
        };
        
        ICallApiService callService = Axis.Companion.getService(ICallApiService.class);
        if (callService != null) {
            callService.createCallParam(callType, callerId, remoteImId, appPlatform, from, callEntranceUid, callback);
        }
    }
    
    public static final class Companion {

    }
}
