package app.chat.listener;

import android.content.Context;

import wxauth.WechatAuthResponse;

/**
 * A third-party login: doLogin starts the authorization and onLoginResp maps its answer to the
 * listener given there.
 */
public abstract class BaseLoginAdapter {
    public abstract void doLogin(Context context, ChatInputListener listener);

    public abstract void onLoginResp(WechatAuthResponse resp);
}
