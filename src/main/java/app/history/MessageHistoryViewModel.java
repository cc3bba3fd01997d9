/*
 * Exposes the cached history messages as LiveData for a screen to observe, and reloads them from
 * MessageCache whenever the history entrance source fires a "history_update" event. The
 * constructor registers a NIM recent-contact observer and binds the KVO registry to the history
 * entrance; onCleared undoes both. clearAllMessages runs on a background task. It first publishes
 * an empty list, then clears the cache, clears each message's unread count and deletes each
 * message.
 */
package app.history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.conversation.model.history.HistoryEntranceData;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import com.dorrolia.baseutil.event.kvo.KvoEvent;
import app.im.ImClient;
import com.dorrolia.baseutil.event.kvo.KvoObserver;
import app.message.cache.MessageCache;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 消息历史记录页面的视图模型
 */
public final class MessageHistoryViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);

    /**
     * Held in a field so onCleared can unregister the same instance that the constructor
     * registered.
     */
    public final Observer<List<RecentContact>> recentContactObserver;
    /**
     * Bound to the history entrance in the constructor and released with unbindAll in onCleared.
     */
    public final KvoObserver kvoRegistry = new KvoObserver(this);

    public final MutableLiveData<List<MessageData>> mutableMessages = new MutableLiveData<List<MessageData>>();

    /**
     * The same object as mutableMessages, typed read-only so observers cannot push values.
     */
    public final LiveData<List<MessageData>> messages = mutableMessages;
    public String sessionId;

    public MessageHistoryViewModel(Application application) {
        super(application);

        // Logs the batch size, then returns early if the batch is null or empty, or if no message
        // list has been loaded yet.
        recentContactObserver = (recentContacts) -> {
            FMLog.INSTANCE.debug("MessageHistoryViewModel", "observeRecentContact sizes=" + (recentContacts != null ? recentContacts.size() : null));
            if (recentContacts == null || recentContacts.isEmpty()) return;
            List<MessageData> messages = mutableMessages.getValue();
            if (messages == null) return;
            for (MessageData messageData : CollectionsKt.toList(messages)) {

            }
        };

        // Passing true registers the observer; onCleared passes false with the same instance to
        // remove it.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        kvoRegistry.bind(MessageCache.INSTANCE.getHistoryEntrance());
    }

    public final LiveData<List<MessageData>> getMessages() {
        return messages;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @KvoMethodAnnotation(name = "history_update", sourceClass = HistoryEntranceData.class)
    public final void onHistoryUpdate(KvoEvent kvoEvent) {
        FMLog.INSTANCE.debug("MessageHistoryViewModel", "onHistoryUpdate");
        // Events flagged as skippable do not trigger a reload.
        if (kvoEvent.shouldSkip()) return;
        loadMessages();
    }

    @Override
    public void onCleared() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        this.kvoRegistry.unbindAll();
    }

    public final void clearAllMessages() {
        // Runs off the calling thread, which is why the list update uses postValue rather than
        // setValue.
        FMTaskExecutor.Companion.getInstanceLazy().submit(() -> {
            // copy before the cache is cleared
            List<MessageData> messages = CollectionsKt.toList(MessageCache.INSTANCE.getMessages());
            // Observers receive the empty list before the cache clearing and per-message deletion
            // finish.
            MessageHistoryViewModel.this.mutableMessages.postValue(new ArrayList<>());

            MessageCache.INSTANCE.clear();
            // Iterates the copy taken before clear; each message has its unread count cleared by
            // IM id and is then deleted.
            for (MessageData message : messages) {
                ImClient.instance.clearUnread(message.getImId());
                message.delete();
            }
        });
    }

    public final void loadMessages() {
        MutableLiveData<List<MessageData>> liveData = this.mutableMessages;
        List<MessageData> messages = MessageCache.INSTANCE.getMessages();
        // postValue allows this to be called from any thread, and LiveData delivers the value on
        // the main thread.
        liveData.postValue(messages);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
