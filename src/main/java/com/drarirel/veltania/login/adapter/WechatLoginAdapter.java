/*
 * Starts a WeChat authorization and turns its reply into listener calls. doLogin creates and
 * registers the WeChat API object on first use, registers it again whenever WeChat broadcasts a
 * refresh, checks that WeChat is installed, and sends the request. onLoginResp later reports the
 * reply through the listener that the latest doLogin stored. A cancel or denial clears, any other
 * error or an empty code shows a failure text, and success submits the code. Before doLogin has
 * run, listener is null and onLoginResp reports nothing.
 */
package com.drarirel.veltania.login.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.drarirel.veltania.login.R;
import com.dorrolia.baseutil.log.FMLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.chat.listener.BaseLoginAdapter;
import app.chat.listener.ChatInputListener;
import app.keyboard.ResourceUtils;
import app.wechat.WeChatHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import wxauth.WechatAuthResponse;

public final class WechatLoginAdapter extends BaseLoginAdapter {
    public static final Companion Companion = new Companion(null);

    /**
     * Null until the first doLogin; once set, later calls skip creation and reuse this object and
     * its registration.
     */
    public IWXAPI wxApi;
    public ChatInputListener listener;

    @Override
    public void doLogin(Context context, ChatInputListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Kept in a field because the reply arrives later through onLoginResp, which takes no
        // listener.
        this.listener = listener;

        if (wxApi == null) {
            final WeChatHelper helper = WeChatHelper.INSTANCE;
            // Both the API object and the refresh receiver use the application context, not the
            // one passed in.
            final Context appContext = context.getApplicationContext();
            // The final true asks the SDK to check the app signature.
            final IWXAPI api = WXAPIFactory.createWXAPI(appContext, helper.getAppId(), true);
            api.registerApp(helper.getAppId());
            // Registers the app again whenever WeChat asks for a refresh
            appContext.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(WeChatHelper.INSTANCE.getAppId());
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            // Assigned only after registration and receiver setup, so this block runs once per
            // adapter.
            wxApi = api;
        }

        boolean install = wxApi != null && wxApi.isWXAppInstalled();
        FMLog.INSTANCE.info("WechatLoginAdapter", "doLogin install=" + install);
        // When WeChat is missing, the user sees an install tip and no request is sent.
        if (!install) {
            listener.onTextChanged(ResourceUtils.getString(R.string.we_chat_uninstall_tips));
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is "veltania_" plus the current time in milliseconds, e.g. "veltania_1000" at
        // 1000 ms.
        req.state = "veltania_" + System.currentTimeMillis();

        boolean isSuccess = wxApi != null && wxApi.sendReq(req);
        FMLog.INSTANCE.info("WechatLoginAdapter", "doLogin " + isSuccess);
        // sendReq returning false means WeChat was not launched, so a literal retry message is
        // shown instead of a string resource.
        if (!isSuccess) {
            listener.onTextChanged("唤起微信登录失败，请重试");
        }
    }

    @Override
    public void onLoginResp(WechatAuthResponse resp) {
        Intrinsics.checkNotNullParameter(resp, "resp");

        FMLog.INSTANCE.info("WechatLoginAdapter", "loginResp " + resp);

        if (resp.getResp() == null) {
            ChatInputListener l = listener;
            if (l != null) l.onTextChanged(ResourceUtils.getString(R.string.login_wc_login_failed));
            return;
        }

        String code = resp.getResp() != null ? resp.getResp().code : null;
        // A null code becomes empty so the isEmpty check below rejects it with the failure text.
        if (code == null) code = "";

        Integer errCode = resp.getResp() != null ? resp.getResp().errCode : null;
        // -2 and -4: the user cancelled or denied the authorization
        boolean isCanceled = errCode != null && (errCode == -2 || errCode == -4);

        if (isCanceled) {
            ChatInputListener l = listener;
            if (l != null) l.onClear();
            return;
        }

        // Any other nonzero code, such as -1, shows the failure text; errCode 0 with code "abc"
        // reaches onSubmit("abc").
        if (errCode == null || errCode != 0) {
            ChatInputListener l = listener;
            if (l != null) l.onTextChanged(ResourceUtils.getString(R.string.login_wc_login_failed));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ChatInputListener l = listener;
            if (l != null) l.onTextChanged(ResourceUtils.getString(R.string.login_wc_login_failed));
            return;
        }

        ChatInputListener l = listener;
        if (l != null) l.onSubmit(code);
    }

    public static final class Companion {
        public Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
