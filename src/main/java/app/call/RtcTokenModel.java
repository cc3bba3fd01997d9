/*
 * Supplies an RTC token to a callback as (token, code). While its stored server time is fresh, a
 * token cached for the current account is handed back at once. Otherwise a ConfigRequest goes
 * through HttpMaster, and TokenCallback forwards the result, then stores a non-empty token with
 * the current server time. Token and time live in CommonDBCache under keys built from a resource
 * string plus the account uid, so each account keeps its own entry.
 */
package app.call;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.functions.Function2;

import app.callapi.ConfigRequest;
import app.callapi.VideoTokenResp;

import text.StringUtils;

import app.network.callback.DataCallback;

import org.jetbrains.annotations.Nullable;

import app.account.AccountManager;

import app.util.ServerClock;

import kotlin.Unit;

import app.keyboard.ResourceUtils;

/**
 * RtcToken模型
 */
public final class RtcTokenModel {

    /**
     * 单例实例
     */
    public static final RtcTokenModel instance = new RtcTokenModel();

    public final void requestRtcToken(@Nullable Function2<? super String, ? super Integer, Unit> callback) {
        // A fresh time with an empty cached token still falls through to the network request.
        if (isTokenFresh()) {
            String cachedToken = getCachedToken();
            if (StringUtils.isNotEmpty(cachedToken)) {
                FMLog.INSTANCE.debug("RtcTokenModel", "getRtcToken return directly");
                if (callback != null) {
                    callback.invoke(cachedToken, 0);
                    return;
                }
                return;
            }
        }
        // A null callback still sends the request, and a returned token is still cached.
        HttpMaster.INSTANCE.request(new ConfigRequest(), new TokenCallback(callback));
    }

    @Nullable
    public final String getCachedToken() {
        return CommonDBCache.INSTANCE.getString(tokenKey(), null);
    }

    // 缓存的令牌在 23 小时内视为有效
    public final boolean isTokenFresh() {
        long tokenTime = CommonDBCache.INSTANCE.getLong(tokenTimeKey(), 0L);
        // A missing time reads as 0. A token stored at server time T is fresh up to T + 82799999
        // ms and stale from T + 82800000.
        return ServerClock.getServerTime() - tokenTime < 82800000L;
    }

    public final String tokenKey() {
        return ResourceUtils.getString(R.string.db_rtc_token) + "_" + AccountManager.instance.getUid();
    }

    public final String tokenTimeKey() {
        return ResourceUtils.getString(R.string.db_rtc_token_time) + "_" + AccountManager.instance.getUid();
    }

    public final void putToken(String token) {
        CommonDBCache.INSTANCE.put(tokenKey(), token);
    }

    public final void putTokenTime(long time) {
        CommonDBCache.INSTANCE.put(tokenTimeKey(), time);
    }

    /**
     * Token请求后的回调
     */
    public static final class TokenCallback implements DataCallback<VideoTokenResp> {
        private final Function2<? super String, ? super Integer, Unit> callback;

        public TokenCallback(Function2<? super String, ? super Integer, Unit> callback) {
            this.callback = callback;
        }

        @Override
        public void onFail(DataFrom from, HttpErrorRsp error) {
            FMLog.INSTANCE.debug("RtcTokenModel", "getRtcToken failed code:" + (error != null ? Integer.valueOf(error.code) : null) + " msg:" + (error != null ? error.message : null));
            Function2<? super String, ? super Integer, Unit> function2 = this.callback;
            if (function2 != null) {
                // Failure passes a null token; the code is the error's code, or -1 when no error
                // object arrived.
                function2.invoke(null, Integer.valueOf(error != null ? error.code : -1));
            }
        }

        @Override
        public void onData(DataFrom from, VideoTokenResp response) {
            FMLog.INSTANCE.debug("RtcTokenModel", "getRtcToken success:" + (response != null ? response.getToken() : null));
            Function2<? super String, ? super Integer, Unit> function2 = this.callback;
            if (function2 != null) {
                // The callback runs before caching and gets code 0 even when the token is null or
                // empty.
                function2.invoke(response != null ? response.getToken() : null, 0);
            }
            // A null or empty token is not cached, so the next request fetches again. The time is
            // written before the token.
            if (StringUtils.isNotEmpty(response != null ? response.getToken() : null)) {
                RtcTokenModel.instance.putTokenTime(ServerClock.getServerTime());
                RtcTokenModel rtcTokenModel = RtcTokenModel.instance;
                String token = response != null ? response.getToken() : null;
                if (token == null) {
                    token = "";
                }
                rtcTokenModel.putToken(token);
            }
        }
    }
}
