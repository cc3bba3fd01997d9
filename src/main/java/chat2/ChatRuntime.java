/*
 * Tracks which IM account the user is chatting with and whether that chat is hung up, and passes
 * the active account on to the NIM MsgService. All state is static and shared by every caller of
 * the single instance. onChatResume stores the account and clears hangUp. onChatStop sets hangUp,
 * clears the account's unread count through ImClient and gives NIM an empty account, but it leaves
 * chattingAccount set until clearChattingAccount or reset runs. The static *Default helpers swap
 * in P2P depending on the mask and never read the marker.
 */
package chat2;

import com.dorrolia.baseutil.log.FMLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.im.ImClient;

import text.StringUtils;

public final class ChatRuntime {
    public static String chattingAccount;
    public static boolean hangUp;
    public static boolean inForeground;
    public static final ChatRuntime instance = new ChatRuntime();

    // The *Default variants use P2P as session type when bit 2 of the mask is set.
    public static void clearChattingAccountDefault(ChatRuntime runtime, String account, SessionTypeEnum sessionType, int mask, Object marker) {
        // Only the value 2 is tested: mask 3 gives 3 & 2 = 2, so P2P replaces the caller's type,
        // while mask 1 gives 0 and the caller's type is kept.
        if ((mask & 2) != 0) {
            sessionType = SessionTypeEnum.P2P;
        }
        runtime.clearChattingAccount(account, sessionType);
    }

    public static void onChatResumeDefault(ChatRuntime runtime, String imId, SessionTypeEnum sessionType, int mask, Object marker) {
        if ((mask & 2) != 0) {
            sessionType = SessionTypeEnum.P2P;
        }
        runtime.onChatResume(imId, sessionType);
    }

    public static void onChatStopDefault(ChatRuntime runtime, String imId, SessionTypeEnum sessionType, int mask, Object marker) {
        if ((mask & 2) != 0) {
            sessionType = SessionTypeEnum.P2P;
        }
        runtime.onChatStop(imId, sessionType);
    }

    public static void setChattingAccount2Default(ChatRuntime runtime, String account, SessionTypeEnum sessionType, int mask, Object marker) {
        if ((mask & 2) != 0) {
            sessionType = SessionTypeEnum.P2P;
        }
        runtime.setChattingAccount2(account, sessionType);
    }

    public final void clearChattingAccount(String account, SessionTypeEnum sessionType) {
        FMLog.INSTANCE.info("ChatRuntime", "clearChattingAccount " + account);
        // The local field becomes null while NIM is given an empty string, so isChattingAccount
        // turns false.
        chattingAccount = null;
        NIMClient.getService(MsgService.class).setChattingAccount("", sessionType);
    }

    public final String getChattingAccount() {
        return chattingAccount;
    }

    public final boolean isHangUp() {
        // Every call is logged, including plain state checks.
        FMLog.INSTANCE.info("ChatRuntime", "isChatHangUp hangUp=" + hangUp);
        return hangUp;
    }

    public final boolean isChattingAccount() {
        return StringUtils.isNotEmpty(chattingAccount);
    }

    /**
     * Only the local fields change: NIM is not told, unlike in clearChattingAccount, and
     * inForeground keeps its value.
     */
    public final void reset() {
        hangUp = false;
        chattingAccount = null;
    }

    public final void onChatResume(String imId, SessionTypeEnum sessionType) {
        // The log shows the previous account, because it is written before the field is
        // overwritten.
        FMLog.INSTANCE.info("ChatRuntime", "onChatResume account=" + chattingAccount);
        hangUp = false;
        chattingAccount = imId;
        NIMClient.getService(MsgService.class).setChattingAccount(imId, sessionType);
    }

    public final void onChatStop(String imId, SessionTypeEnum sessionType) {
        FMLog.INSTANCE.info("ChatRuntime", "onChatStop account=" + chattingAccount + ", imId=" + imId);
        // chattingAccount is kept, so after a stop isChattingAccount still returns true while
        // isHangUp returns true.
        hangUp = true;
        ImClient.clearUnreadCount2Default(ImClient.instance, imId, null, 2, null);
        NIMClient.getService(MsgService.class).setChattingAccount("", sessionType);
    }

    public final void setChattingAccount2(String account, SessionTypeEnum sessionType) {
        FMLog.INSTANCE.info("ChatRuntime", "setChattingAccount " + account);
        chattingAccount = account;
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
    }

    public final void setInForeground(boolean foreground) {
        inForeground = foreground;
    }
}
