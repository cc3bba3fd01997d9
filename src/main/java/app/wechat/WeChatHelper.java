/*
 * Holds WeChat app credentials in static fields and checks whether the WeChat app is installed
 * through the WeChat open SDK.
 */
package app.wechat;

import appcontext.AppContextHolder;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WeChatHelper {
    public static final WeChatHelper INSTANCE = new WeChatHelper();
    /**
     * Static and null until setConfig runs; shared by every caller of INSTANCE.
     */
    public static String appId;
    public static String appSecret;
    public static String miniProgramId;

    public final String getAppId() {
        String id = appId;
        // Never returns null, even before setConfig.
        return id == null ? "" : id;
    }

    public final void setConfig(String appId, String appSecret, String miniProgramId) {
        WeChatHelper.appId = appId;
        WeChatHelper.appSecret = appSecret;
        WeChatHelper.miniProgramId = miniProgramId;
    }

    public final boolean isWeChatInstalled() {
        // Creates a fresh API object on each call with the stored app id, which may still be null
        // if setConfig has not run.
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(AppContextHolder.INSTANCE.getContext(), appId);
        if (createWXAPI != null) {
            return createWXAPI.isWXAppInstalled();
        }
        return false;
    }
}
