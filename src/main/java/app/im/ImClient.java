/*
 * Process-wide facade over an ImService delegate. Each ImService method checks its non-null
 * parameters and forwards to the static mImService, so setImService must run before any of them;
 * otherwise each throws UninitializedPropertyAccessException. clearUnreadCount2 does not use the
 * delegate: it goes straight to the NIM MsgService. Through logDebug it then refreshes
 * MainRedPointManager's unread state when mEnabled is set. reset and destroy are both plain calls
 * to release. Both fields are static, so INSTANCE and instance share one delegate and one enabled
 * flag.
 */
package app.im;

import android.app.Application;

import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.dorrolia.baseutil.log.FMLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import app.redpoint.MainRedPointManager;

import app.response.ResultCallback2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.List;

/**
 * Implements ImService itself, so this singleton can be handed anywhere an ImService is expected
 * while the real work stays in the delegate.
 */
public final class ImClient implements ImService {
    public static final ImClient INSTANCE = new ImClient();
    /** The callers' other name for {@link #INSTANCE}. */
    public static final ImClient instance = INSTANCE;
    /**
     * Gates the unread refresh in logDebug; it is false until setEnabled(true) is called.
     */
    public static boolean mEnabled;
    /**
     * Target of every forwarding method; it is null until setImService runs, and static, so every
     * reference to this class sees the same one.
     */
    public static ImService mImService;

    public final boolean isEnabled() {
        return mEnabled;
    }

    public final void setImService(ImService imService) {
        // Rejects a null delegate up front, so this setter never stores null.
        Intrinsics.checkNotNullParameter(imService, "imService");
        mImService = imService;
    }

    public final void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * Does no logging of its own: when enabled it asks MainRedPointManager to refresh unread
     * counts, passing tag along; when disabled it returns at once.
     */
    public final void logDebug(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (!isEnabled()) {
            return;
        }

        MainRedPointManager.INSTANCE.refreshUnread(tag);
    }

    // Default-argument helper: bit 2 of the mask selects the P2P session type.
    public static void clearUnreadCount2Default(ImClient imClient, String account, SessionTypeEnum sessionType, int mask, Object superCall) {
        // Mask example: 2 forces P2P whatever sessionType holds, while 0 keeps the given type;
        // superCall is ignored.
        imClient.clearUnreadCount2(account, (mask & 2) != 0 ? SessionTypeEnum.P2P : sessionType);
    }

    public final void clearUnreadCount2(String account, SessionTypeEnum sessionType) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(sessionType, "sessionType");
        FMLog.INSTANCE.debug("IMClient", "clearUnreadCount " + account);
        // Uses the NIM MsgService directly rather than mImService, so this call does not depend on
        // setImService having run.
        NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionType);
        // The refresh comes after the clear and only takes effect while mEnabled is true.
        logDebug("IMClient clearUnreadCount");
    }

    /**
     * Same effect as release, including the throw when no delegate is set.
     */
    public final void reset() {
        release();
    }

    /**
     * Also just release; reset and destroy differ only in name.
     */
    public final void destroy() {
        release();
    }

    @Override
    public void initialize(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        ImService imService = mImService;
        if (imService == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; the same guard comes before the call in every forwarding
            // method below.
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        // Only app is checked here; any further setup belongs to the delegate.
        imService.initialize(app);

    }

    @Override
    public void logout() {
        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }

        imService.logout();

    }

    @Override
    public void sendLocalMessage(FLIMMessage message, boolean saveLocal,
            boolean queryClientIfNecessary, long timeTag,
            RequestCallback<Void> completion) {
        // Only message must be non-null; completion goes on as given and may be null, as
        // sendLocalMessageDefault passes when its callback bit is set.
        Intrinsics.checkNotNullParameter(message, "message");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.sendLocalMessage(message, saveLocal, queryClientIfNecessary, timeTag, completion);

    }

    @Override
    public void downloadAttachment(FLIMMessage chatMessage,
            Function2<? super FLIMMessage, ? super Integer, Unit> onProgress) {
        // onProgress is not null-checked and reaches the delegate unchanged.
        Intrinsics.checkNotNullParameter(chatMessage, "chatMessage");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.downloadAttachment(chatMessage, onProgress);
    }

    @Override
    public void deleteMessage(FLIMMessage message, boolean isSession) {
        Intrinsics.checkNotNullParameter(message, "message");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.deleteMessage(message, isSession);
    }

    @Override
    public void clearUnread(String imId) {
        Intrinsics.checkNotNullParameter(imId, "imId");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.clearUnread(imId);
    }

    @Override
    public void addStatusObserver(ChannelEventObserver observe) {
        // Registration goes to the delegate set right now; removeStatusObserver later goes to
        // whichever delegate is set at that time.
        Intrinsics.checkNotNullParameter(observe, "observe");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.addStatusObserver(observe);
    }

    @Override
    public void sendMessage(FLIMMessage message, boolean queryClientIfNecessary, boolean resend,
            RequestCallback<Void> completion) {
        Intrinsics.checkNotNullParameter(message, "message");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.sendMessage(message, queryClientIfNecessary, resend, completion);
    }

    @Override
    public void revokeMessage(FLIMMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.revokeMessage(message);
    }

    @Override
    public void addTypeObserver(int[] typeArr, ImNotificationListener observe) {
        // Both typeArr and observe are checked; the array is handed over as is, with no copy made
        // here.
        Intrinsics.checkNotNullParameter(typeArr, "typeArr");
        Intrinsics.checkNotNullParameter(observe, "observe");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.addTypeObserver(typeArr, observe);

    }

    @Override
    public void addEventObserver(int event, ImNotificationListener observe) {
        // event is a plain int and is not validated here.
        Intrinsics.checkNotNullParameter(observe, "observe");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.addEventObserver(event, observe);
    }

    @Override
    public void removeTypeObserver(int[] typeArr, ImNotificationListener observe) {
        Intrinsics.checkNotNullParameter(typeArr, "typeArr");
        Intrinsics.checkNotNullParameter(observe, "observe");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.removeTypeObserver(typeArr, observe);
    }

    @Override
    public void sendCustomNotification(String sessionId, String fromImId,
            ImCustomNtfContent content) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(fromImId, "fromImId");
        Intrinsics.checkNotNullParameter(content, "content");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.sendCustomNotification(sessionId, fromImId, content);

    }

    @Override
    public void removeEventObserver(int event, ImNotificationListener observe) {
        Intrinsics.checkNotNullParameter(observe, "observe");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.removeEventObserver(event, observe);
    }

    @Override
    public void insertLocalMessage(String imId, FLIMMessage message) {
        Intrinsics.checkNotNullParameter(imId, "imId");
        Intrinsics.checkNotNullParameter(message, "message");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.insertLocalMessage(imId, message);
    }

    @Override
    public void queryMessageList(FLIMMessage anchor, QueryDirectionEnum direction,
            int pageSize, boolean includeAnchor, ResultCallback2<List<FLIMMessage>, String> completion) {
        // anchor and direction are checked; pageSize and includeAnchor pass through unchecked, and
        // completion may be null.
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(direction, "direction");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }
        imService.queryMessageList(anchor, direction, pageSize, includeAnchor, completion);
    }

    @Override
    public boolean isLoggedIn() {
        // With no delegate set this throws rather than reporting false.
        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }

        return imService.isLoggedIn();
    }

    @Override
    public void release() {
        // Called by reset and destroy; mImService keeps its value after release, so later calls
        // still reach the same delegate.
        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }

        imService.release();
    }

    @Override
    public void removeStatusObserver(ChannelEventObserver observe) {
        Intrinsics.checkNotNullParameter(observe, "observe");

        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }

        imService.removeStatusObserver(observe);
    }

    @Override
    public void connect() {
        ImService imService = mImService;
        if (imService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImService");
            imService = null;
        }

        imService.connect();
    }

}
