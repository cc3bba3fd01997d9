/*
 * Declares the service contract the me module exposes to other modules. It covers user auth
 * checks, navigation to auth, customer service, greeting and phone-binding screens, feedback
 * submission, a switch status that can be read and set, and greeting file loading. Apart from
 * meFragmentName, results come back through ResultCallback or Kotlin Function1 listeners rather
 * than return values. DefaultArgs holds static bridges that fill in the second argument of three
 * methods when a Kotlin caller omits it.
 */
package com.drarirel.veltania.me.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import app.response.ResultCallback;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.me.api.pojo.CheckUserAuthResp;
import com.drarirel.veltania.me.api.pojo.FreeIxlaRioSwitchResponse;
import com.dorrolia.framework.core.activity.BaseActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Keep stops code shrinking from removing or renaming the interface, so lookups by its class still
 * resolve.
 */
@Keep
public interface IMeApiService {

    String meFragmentName();

    void checkUserAuth(int type, ResultCallback<CheckUserAuthResp> callback);

    void toAuthCenter(Activity activity, int type);

    void toCustomerService(Context context);

    void toCustomerService(Context context, UserInfo userInfo);

    void toAuth(Activity activity, int source);

    void toGreetingEdit(Context context);

    /**
     * The listener receives a Boolean result.
     */
    void feedback(String content, String contact, String extra, int type, Function1<? super Boolean, Unit> listener);

    void updateFreeIxlaRioSwitchStatus(int status);

    void getFreeIxlaRioSwitch(boolean refresh, ResultCallback<FreeIxlaRioSwitchResponse> callback);

    void setFreeIxlaRioSwitchStatus(int status, ResultCallback<Boolean> callback);

    void toAvatarAuth(Context context);

    void toIdAuth(Context context, int source);

    void goBindPhone(Activity activity, int source);

    void loadGreetingFilePath(String url, Function1<? super String, Unit> listener);

    final class DefaultArgs {
        /**
         * Bit 2 of mask marks the second parameter as omitted; a non-null handler means a super
         * call, which these bridges reject.
         */
        public static void getFreeIxlaRioSwitch$default(IMeApiService self, boolean refresh, ResultCallback resultCallback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFreeIxlaRioSwitch");
            }
            // With mask 2 the callback becomes null before delegating; with mask 0 the caller's
            // callback passes through unchanged.
            if ((mask & 2) != 0) {
                resultCallback = null;
            }
            self.getFreeIxlaRioSwitch(refresh, resultCallback);
        }

        public static void toAuthCenter$default(IMeApiService self, Activity activity, int type, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toAuthCenter");
            }
            if ((mask & 2) != 0) {
                // An omitted type, like an omitted source below, defaults to 0.
                type = 0;
            }
            self.toAuthCenter(activity, type);
        }

        public static void toIdAuth$default(IMeApiService self, Context context, int source, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toIdAuth");
            }
            if ((mask & 2) != 0) {
                source = 0;
            }
            self.toIdAuth(context, source);
        }
    }

    void toDev(BaseActivity activity);
}
