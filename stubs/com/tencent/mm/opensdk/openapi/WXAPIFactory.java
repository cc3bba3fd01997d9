// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; the served build fails verification
// under Robolectric). WeChat is a host app: the stand-in reports it installed, keeps the last
// request the app hands it (sign-in, payment, mini program, share) and answers nothing by itself;
// WeChat's answer comes only as a test plays it to the app's entry activities.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/** Makes the app's link to WeChat. */
public final class WXAPIFactory {
    /** Whether WeChat is on this host; only a test's own call takes it off. */
    private static volatile boolean installed = true;
    /** The last request WeChat took. */
    private static BaseReq lastRequest;

    private WXAPIFactory() {
    }

    /** Test-only: puts WeChat on this host or takes it off, newly installed (it holds no request). */
    public static synchronized void setInstalled(boolean on) {
        installed = on;
        lastRequest = null;
    }

    /** Test-only: the last request WeChat took (sign-in, payment, mini program, share), or null. */
    public static synchronized BaseReq lastRequest() {
        return lastRequest;
    }

    /** Keeps the request when WeChat is installed; false when it is not. */
    private static synchronized boolean take(BaseReq req) {
        if (installed) {
            lastRequest = req;
        }
        return installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(appId);
    }

    /**
     * WeChat takes each request and answers none by itself: nobody signs in until a test plays
     * WeChat's answer, an intent carrying it (BaseResp.toBundle) to the app; no answer pays an
     * order, only the server's order state counts.
     */
    private static final class Api implements IWXAPI {
        private String appId;

        Api(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return take(req);
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey(BaseResp.KEY_TYPE) || handler == null) {
                return false;
            }
            int type = extras.getInt(BaseResp.KEY_TYPE);
            BaseResp resp = type == ConstantsAPI.COMMAND_SENDAUTH ? new SendAuth.Resp()
                    : type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM ? new WXLaunchMiniProgram.Resp() : new CarriedResp(type);
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }

    /** An answer of another command (a payment), by the type it carries. */
    private static final class CarriedResp extends BaseResp {
        private final int type;

        CarriedResp(int type) {
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
