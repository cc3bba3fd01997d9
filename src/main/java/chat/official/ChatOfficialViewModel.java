/*
 * Shows the messages of one official-account chat session. openSession stores the account id,
 * registers messageObserver for incoming messages, and queries older history from an anchor one
 * day past server time. Incoming messages from that session go to notifyNewMessages, and query
 * results go through handleLoadedMessages to notifyMessagesLoaded. Both convert each message with
 * toOfficialMessageBean, drop messages without an OfficialMsgAttachment, and pass the list to the
 * listener if one is set, so setListener must be called before results arrive or they are lost.
 * onCleared unregisters the observer only when openSession has set isObserving.
 */
package chat.official;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.drarirel.veltania.appbase.biz.im.attachment.OfficialMsgAttachment;
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgSessionType;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.biz.im.data.OfficialMessageBean;
import com.dorrolia.baseutil.log.FMLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import app.userinfo.UserInfoFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.ServerClock;

import app.im.ImClient;
import app.im.ImService;
import app.im.MessageFactory;
import app.im.ext.FLIMMessageKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.response.ResultCallback2;

public final class ChatOfficialViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    public final boolean isLoadEnabled = true;
    /**
     * Set by openSession and read by onCleared, so the observer is unregistered only if it was
     * registered.
     */
    public boolean isObserving;
    /**
     * Account of the open session, set by openSession. Incoming messages are filtered against it,
     * and resendMessage inserts into it.
     */
    public String sessionAccId = "";
    /**
     * Receives every converted list. While it is null, results are discarded, and onCleared sets
     * it back to null.
     */
    public OfficialMessageListener listener;
    /**
     * A single instance is kept in a field so that onCleared unregisters the same reference that
     * openSession registered.
     */
    public final Observer<List<IMMessage>> messageObserver = list -> handleReceivedMessages(ChatOfficialViewModel.this, list);

    public ChatOfficialViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Messages of other sessions are skipped. Only messages carrying an OfficialMsgAttachment survive
     * the conversion in notifyNewMessages.
     */
    public static final void handleReceivedMessages(ChatOfficialViewModel viewModel, List msgList) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullExpressionValue(msgList, "msgList");
        // Presizes the list to msgList's size (collectionSizeOrDefault falls back to 10 for
        // non-collections). Messages from other sessions are skipped, so the list may end up
        // shorter or empty.
        ArrayList<FLIMMessage> messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(msgList, 10));

        for (IMMessage it : (List<IMMessage>) msgList) {
            if (!viewModel.sessionAccId.equals(it.getSessionId())) {
                continue;
            }
            FLIMMessage msgImpl = new FLIMMessage(it, false, false, 0.0F, true);
            messages.add(msgImpl);
        }

        // Called even when nothing matched, so a set listener then receives an empty list.
        viewModel.notifyNewMessages(messages);
    }

    /**
     * msgList may be null when the query callback gets no data. notifyMessagesLoaded still
     * notifies, with an empty list.
     */
    public static final void handleLoadedMessages(ChatOfficialViewModel viewModel, List msgList) {
        viewModel.notifyMessagesLoaded(msgList);
    }

    /**
     * Forwards the message only if its session belongs to a system account, as UserInfoFormatter
     * decides, and returns true in that case. It does not compare against sessionAccId. A false
     * result tells the caller the message was not taken.
     */
    public final boolean addSessionMessage(FLIMMessage msg) {
        Intrinsics.checkNotNullParameter(msg, "message");
        UserInfoFormatter helper = UserInfoFormatter.INSTANCE;
        if (helper.isSystemAccount(msg.getSessionId())) {
            this.notifyNewMessages(Collections.singletonList(msg));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only messages not yet acknowledged are inserted locally into the current session;
     * acknowledged ones are ignored.
     */
    public final void resendMessage(FLIMMessage msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (!FLIMMessageKt.getHadAcked(msg)) {
            ImClient.instance.insertLocalMessage(this.sessionAccId, msg);
        }

    }

    @Override
    public void onCleared() {
        // Passing false with the same observer instance unregisters it. The listener is nulled
        // first, so a query callback that arrives late reaches no one.
        if (this.isObserving) {
            this.listener = null;
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(this.messageObserver, false);
        }
    }

    public final void setListener(OfficialMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Pages toward older messages from the given anchor, for example the oldest message already
     * shown.
     */
    public final void fetchInitialMessages(FLIMMessage anchor) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        FMLog.INSTANCE.info("ChatOfficialViewModel", "startUpFetchData");
        queryMessages(anchor, QueryDirectionEnum.QUERY_OLD);
    }

    /**
     * Order matters: sessionAccId is set before the observer is registered so that the first
     * incoming messages pass the session filter. The anchor is server time plus 86,400,000 ms (24
     * hours), a point after now, so the first older-direction query includes the newest messages.
     */
    public final void openSession(String iAccId) {
        Intrinsics.checkNotNullParameter(iAccId, "iAccId");
        this.sessionAccId = iAccId;
        this.isObserving = true;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(this.messageObserver, true);
        FLIMMessage anchor = MessageFactory.instance.buildEmptyMessage(this.sessionAccId, EChatMsgSessionType.P2P, ServerClock.INSTANCE.getServerTime() + (long)86400000);
        this.queryMessages(anchor, QueryDirectionEnum.QUERY_OLD);
    }

    /**
     * A null list produces no callback at all, unlike notifyMessagesLoaded, which reports an empty
     * list for null.
     */
    public final void notifyNewMessages(List<FLIMMessage> messages) {
        if (messages != null) {
            List<OfficialMessageBean> converted = new ArrayList<>();

            for (FLIMMessage message : messages) {
                OfficialMessageBean officialBean = this.toOfficialMessageBean(message);
                if (officialBean != null) {
                    converted.add(officialBean);
                }
            }

            OfficialMessageListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onNewMessages(converted);
            }
        }
    }

    /**
     * Always calls onMessagesLoaded when a listener is set, even with an empty result, so the UI
     * can end a loading state.
     */
    public final void notifyMessagesLoaded(List<FLIMMessage> messages) {
        List<OfficialMessageBean> converted = new ArrayList<>();
        if (messages != null) {
            for (FLIMMessage message : messages) {
                OfficialMessageBean officialBean = this.toOfficialMessageBean(message);
                if (officialBean != null) {
                    converted.add(officialBean);
                }
            }
        }

        OfficialMessageListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onMessagesLoaded(converted);
        }

    }

    /**
     * Copies jumpUrl, image, title, content and avatar from the attachment's bean, then adds the
     * message's own time and the message itself. Returns null for any other attachment type,
     * including none.
     */
    public final OfficialMessageBean toOfficialMessageBean(FLIMMessage message) {
        MsgAttachment attachment = message.getNimMessage().getAttachment();
        if (attachment instanceof OfficialMsgAttachment) {
            OfficialMessageBean officialMessageBean = ((OfficialMsgAttachment)attachment).getOfficialMessageBean();
            return new OfficialMessageBean(officialMessageBean.getJumpUrl(), officialMessageBean.getImage(), officialMessageBean.getTitle(), officialMessageBean.getContent(), officialMessageBean.getAvatar(), message.getTime(), message);
        } else {
            return null;
        }
    }

    /**
     * Requests a page of 20 messages from anchor in queryDirection. The result arrives
     * asynchronously in the callback below.
     */
    public final void queryMessages(FLIMMessage anchor, QueryDirectionEnum queryDirection) {
        ResultCallback2 callback = new ResultCallback2() {
            @Override
            public void onResult(Object data, Object data2) {
                // Bridges the untyped callback to the typed overload by casting data to a message
                // list and data2 to a string.
                onResult((List<FLIMMessage>) data, (String) data2);
            }

            public void onResult(List<FLIMMessage> data, String data2) {
                // data2 must be non-null or this throws. data itself may be null, which the log
                // shows as size=null.
                Intrinsics.checkNotNullParameter(data2, "data2");
                FMLog.INSTANCE.info("ChatOfficialViewModel", "queryMessageListEx callback size=" + (data != null ? data.size() : null) + ", " + data2);
                ChatOfficialViewModel.handleLoadedMessages(ChatOfficialViewModel.this, data);
            }
        };
        ImService.DefaultImpls.queryMessageListDefault(ImClient.instance, anchor, queryDirection, 20, false, callback, 8, null);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
