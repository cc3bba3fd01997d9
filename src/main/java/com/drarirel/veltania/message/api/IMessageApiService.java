/*
 * Declares message entry points such as opening a chat, intimacy updates and privilege screens.
 * @Keep prevents code shrinking from removing or renaming the interface, and a ServiceProvider
 * proxy supplies MessageApiService as the implementation.
 */
package com.drarirel.veltania.message.api;

import android.content.Context;

import androidx.annotation.Keep;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

@Keep
public interface IMessageApiService {
    void initMessageService();

    String messageFragmentName();

    void onExit();

    void toChat(Context context, long uid, String source, UserInfo userInfo);

    // Fills in default argument values for callers that omit them
    public static final class DefaultImpls {
        /**
         * Each mask bit marks one omitted parameter by position: 4 for intimacy, 8 for userInfo
         * and 16 for source, which are then set to 0, null and 0. Bits 1 and 2, for uid and
         * account, have no default, so those values always pass through; mask 12 keeps source but
         * clears intimacy and userInfo.
         */
        public static void toPrivilegeInfo$default(IMessageApiService service, long uid, String account, float intimacy, UserInfo userInfo, int source, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    intimacy = 0.0f;
                }
                if ((mask & 8) != 0) {
                    userInfo = null;
                }
                if ((mask & 16) != 0) {
                    source = 0;
                }
                service.toPrivilegeInfo(uid, account, intimacy, userInfo, source);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toPrivilegeInfo");
        }
    }

    void updateChatUserIntimacy(String account, float intimacy);

    /** Shows the intimacy and privilege levels with the peer of call callId, on tab tabIndex. */
    void showIntimacyDialog(long callId, String imId, UserInfo remoteUserInfo, int tabIndex);

    void toPrivilegeInfo(long uid, String account, float intimacy, UserInfo userInfo, int source);
}
