/*
 * Keeps the shared message list and history entrance in static fields, reached through the
 * INSTANCE singleton. clear empties the list while holding lock, then clears the history entrance
 * after the lock is released.
 */
package app.message.cache;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.conversation.model.history.HistoryEntranceData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class MessageCache {
    public static final MessageCache INSTANCE = new MessageCache();
    public static final List<MessageData> messages = new ArrayList();
    public static HistoryEntranceData historyEntrance = new HistoryEntranceData();
    /**
     * Monitor that clear holds while it empties messages.
     */
    public static final Object lock = new Object();

    public final List<MessageData> getMessages() {
        return messages;
    }

    public final HistoryEntranceData getHistoryEntrance() {
        return historyEntrance;
    }

    public final void clear() {
        synchronized (lock) {
            messages.clear();
            Unit unit = Unit.INSTANCE;
        }
        historyEntrance.clearHistoryEntrance();
    }
}
