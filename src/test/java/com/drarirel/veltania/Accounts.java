package com.drarirel.veltania;

import app.network.callback.DataCallback;
import app.request.account.PhoneCodeRequest;

import backend.BackendServer;
import backend.TestBackend;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.login.protocol.ServerLoginResp;

import request.MsgTypeCodes;
import user.UserManager;

/** Users logged in the way the login screens do it, through the app's login request. */
public final class Accounts {
    private Accounts() {
    }

    /** SMS code, login request, session stored (as for a user who has a profile). */
    public static ServerLoginResp smsLogin(BackendServer backend, String phone) throws Exception {
        Object[] result = {null};
        HttpMaster.INSTANCE.request(new PhoneCodeRequest(phone, 1), callback(result));
        TestBackend.await(() -> result[0] != null);
        result[0] = null;
        String code = backend.store.smsCode(phone);
        HttpMaster.INSTANCE.request(new MsgTypeCodes("sms", phone, null, code, null, false), callback(result));
        TestBackend.await(() -> result[0] != null);
        ServerLoginResp resp = (ServerLoginResp) result[0];
        UserManager.INSTANCE.saveLoginInfo(resp);
        return resp;
    }

    /** A one-click login with the token the one-click SDK hands back; the session is not stored yet. */
    public static ServerLoginResp quickLogin(String accessToken) throws Exception {
        Object[] result = {null};
        HttpMaster.INSTANCE.request(new MsgTypeCodes("quick", null, null, null, accessToken, false), callback(result));
        TestBackend.await(() -> result[0] != null);
        return (ServerLoginResp) result[0];
    }

    /** A callback that puts the answer into result[0] and fails the test on an error. */
    public static <T> DataCallback<T> callback(Object[] result) {
        return new DataCallback<T>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
                throw new AssertionError("request failed: " + errorRsp.message);
            }

            @Override
            public void onData(DataFrom from, T data) {
                result[0] = data;
            }
        };
    }
}
