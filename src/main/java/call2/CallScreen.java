/*
 * Declares the contract for an in-call screen. A holder starts it with startCall, feeds it call
 * events such as remote join, first video frame, disconnect and end, and drives camera, speaker,
 * audio-monitor and status controls through it. getView exposes the Android view to attach. The
 * nested CallScreenKt supplies static bodies that take the screen as this_: isVideoEnabled and
 * isSpeakerOn report true, and the others do nothing, so a caller that routes through them gets
 * fixed answers rather than the screen's state.
 */
package call2;

import android.view.View;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import kotlin.jvm.internal.Intrinsics;

public interface CallScreen {
    void startCall(long selfUid, String imId, UserInfo info, CallParam callParam, int toUid, boolean isCaller);

    void onCallEnded(boolean remoteDisconnect, long callId);

    void onRemoteJoin(long uid);

    void onFirstVideoDataReceived(long uid);

    void onDisconnect(int reason);

    void onDestroy();

    void hangUp();

    void switchCamera();

    void setLocalVideoEnable(boolean enable);

    boolean isVideoEnabled();

    boolean isSpeakerOn();

    void setSpeakerOn(boolean on);

    void setCallAudioMonitor(boolean enable);

    void setChatUserInfo(UserInfo info);

    void showVideo();

    void showConnecting();

    void hideLoading();

    void setStatusText(String text);

    void setCallLayoutListener(CallLayoutListener listener);

    View getView();

    final class CallScreenKt {
        public static boolean isVideoEnabled(CallScreen this_) {
            return true;
        }

        public static boolean isSpeakerOn(CallScreen this_) {
            return true;
        }

        public static void onDisconnect(CallScreen this_, int reason) {
        }

        public static void onFirstVideoDataReceived(CallScreen this_, long uid) {
        }

        public static void onRemoteJoin(CallScreen this_, long uid) {
        }

        public static void setCallAudioMonitor(CallScreen this_, boolean enable) {
        }

        public static void hideLoading(CallScreen this_) {
        }

        public static void onCallEnded(CallScreen this_, boolean remoteDisconnect, long callId) {
        }

        public static void onDestroy(CallScreen this_) {
        }

        public static void setChatUserInfo(CallScreen this_, UserInfo chatUserInfo) {
            // Only rejects a null chatUserInfo through the intrinsic check, which throws; nothing
            // is stored.
            Intrinsics.checkNotNullParameter(chatUserInfo, "chatUserInfo");
        }

        public static void showConnecting(CallScreen this_) {
        }

        public static void setLocalVideoEnable(CallScreen this_, boolean enable) {
        }

        public static void switchCamera(CallScreen this_) {
        }
    }
}
