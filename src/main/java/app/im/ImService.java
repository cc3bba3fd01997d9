/*
 * Contract for the IM backend that ImClient forwards to. It covers setup and connection, sending,
 * revoking, deleting and querying messages, clearing unread counts, and registering observers for
 * channel events and custom notifications. DefaultImpls supplies static helpers that fill in
 * default values for omitted trailing arguments. In the mask, the value 1 shifted left by k marks
 * the k-th parameter, counted from zero, as omitted. Each helper then makes the ordinary interface
 * call.
 */
package app.im;

import android.app.Application;

import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import app.response.ResultCallback2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.List;

abstract public interface ImService {
    abstract public void initialize(Application application);

    abstract public void logout();

    abstract public void sendLocalMessage(FLIMMessage message, boolean saveLocal, boolean queryClientIfNecessary, long timeTag, RequestCallback<Void> callback);

    abstract public void downloadAttachment(FLIMMessage chatMessage, Function2<? super FLIMMessage, ? super Integer, Unit> onProgress);

    abstract public void deleteMessage(FLIMMessage message, boolean isSession);

    abstract public void clearUnread(String imId);

    abstract public void addStatusObserver(ChannelEventObserver observe);

    abstract public void sendMessage(FLIMMessage message, boolean queryClientIfNecessary, boolean resend, RequestCallback<Void> callback);

    abstract public void revokeMessage(FLIMMessage message);

    abstract public void addTypeObserver(int[] typeArr, ImNotificationListener observe);

    abstract public void addEventObserver(int type, ImNotificationListener observe);

    abstract public void removeTypeObserver(int[] typeArr, ImNotificationListener observe);

    abstract public void sendCustomNotification(String sessionId, String fromImId, ImCustomNtfContent content);

    abstract public void removeEventObserver(int type, ImNotificationListener observe);

    abstract public void insertLocalMessage(String imId, FLIMMessage message);

    abstract public void queryMessageList(FLIMMessage anchor, QueryDirectionEnum direction, int pageSize, boolean includeAnchor, ResultCallback2<List<FLIMMessage>, String> callback);

    abstract public boolean isLoggedIn();

    abstract public void release();

    abstract public void removeStatusObserver(ChannelEventObserver observe);

    abstract public void connect();

    // Default-argument helpers: each set bit in the mask marks a parameter left at its default value.
    public static final class DefaultImpls {
        /**
         * Mask 8 sets includeAnchor to true and 16 sets callback to null, so mask 24 queries with
         * includeAnchor true and no callback; anchor, direction and pageSize are never defaulted.
         */
        public static void queryMessageListDefault(ImService imService, FLIMMessage anchor, QueryDirectionEnum direction, int pageSize, boolean includeAnchor, ResultCallback2 callback, int mask, Object superCall)
        {
            boolean includeAnchorArg;
            ResultCallback2 callbackArg;
            // A non-null superCall asks for a super call, which these helpers cannot make, so they
            // throw before any call; the same rule holds in each helper.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryMessageListEx");
            }
            if ((mask & 8) != 0) {
                includeAnchorArg = true;
            } else {
                includeAnchorArg = includeAnchor;
            }
            if ((mask & 16) != 0) {
                callbackArg = null;
            } else {
                callbackArg = callback;
            }
            imService.queryMessageList(anchor, direction, pageSize, includeAnchorArg, callbackArg);
        }

        /**
         * Bits 2 and 4 default saveLocal and queryClientIfNecessary to false, bit 8 defaults
         * timeTag to the current time, and bit 16 defaults callback to null. For example, mask 8
         * with timeTag 0 sends using the clock time at the moment of the call.
         */
        public static void sendLocalMessageDefault(ImService imService, FLIMMessage message, boolean saveLocal, boolean queryClientIfNecessary, long timeTag, RequestCallback callback, int mask, Object superCall)
        {
            boolean saveLocalArg;
            boolean queryClientArg;
            long timeTagArg;
            RequestCallback callbackArg;
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendLocalMessage");
            }
            if ((mask & 2) != 0) {
                saveLocalArg = false;
            } else {
                saveLocalArg = saveLocal;
            }
            if ((mask & 4) != 0) {
                queryClientArg = false;
            } else {
                queryClientArg = queryClientIfNecessary;
            }
            if ((mask & 8) != 0) {
                // Read at call time, so each defaulted call gets its own millisecond timestamp.
                timeTagArg = System.currentTimeMillis();
            } else {
                timeTagArg = timeTag;
            }
            if ((mask & 16) != 0) {
                callbackArg = null;
            } else {
                callbackArg = callback;
            }
            imService.sendLocalMessage(message, saveLocalArg, queryClientArg, timeTagArg, callbackArg);
        }

        /**
         * Bits 2, 4 and 8 default queryClientIfNecessary and resend to false and callback to null;
         * mask 0 passes every argument through.
         */
        public static void sendMessageDefault(ImService imService, FLIMMessage message, boolean queryClientIfNecessary, boolean resend, RequestCallback callback, int mask, Object superCall)
        {
            boolean queryClientArg;
            boolean resendArg;
            RequestCallback callbackArg;
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendMessage");
            }
            if ((mask & 2) != 0) {
                queryClientArg = false;
            } else {
                queryClientArg = queryClientIfNecessary;
            }
            if ((mask & 4) != 0) {
                resendArg = false;
            } else {
                resendArg = resend;
            }
            if ((mask & 8) != 0) {
                callbackArg = null;
            } else {
                callbackArg = callback;
            }
            imService.sendMessage(message, queryClientArg, resendArg, callbackArg);
        }

        /**
         * Bit 2 defaults isSession to false; other bits have no effect here.
         */
        public static void deleteMessageDefault(ImService imService, FLIMMessage message, boolean isSession, int mask, Object superCall)
        {
            boolean isSessionArg;
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteMessage");
            }
            if ((mask & 2) != 0) {
                isSessionArg = false;
            } else {
                isSessionArg = isSession;
            }
            imService.deleteMessage(message, isSessionArg);
        }
    }


}
