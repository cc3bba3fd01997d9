/*
 * Wraps the ObjectBox box of MessageData rows: a sorted list of chat messages, single-row writes
 * and deletes, and an asynchronous lookup by imId. After close sets the flag, reads return an
 * empty list, writes return 0, deletes do nothing and pending lookups drop their callback.
 */
package app.db;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.response.ResultCallback;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class MessageDao {
    public static final Companion Companion = new Companion();

    public final Box<MessageData> mMessageBox;
    public boolean closed;

    public MessageDao(Box<MessageData> mMessageBox) {
        this.mMessageBox = mMessageBox;
    }

    /**
     * Only rows whose isChatMsg is true are returned.
     */
    public final List<MessageData> getMessageList() {
        if (this.closed) {
            return new ArrayList<>();
        }
        long start = System.currentTimeMillis();
        // Newest message first.
        List<MessageData> list = this.mMessageBox.query().
                filter(it ->
                        it.isChatMsg()
                ).
                sort((o1, o2) -> {
                    long time1 = o1.getTime();
                    long time2 = o2.getTime();
                    // Sorts descending by time: times 10 and 30 come out as 30, then 10, and equal
                    // times compare as 0.
                    if (time1 > time2) {
                        return -1;
                    } else {
                        return time1 < time2 ? 1 : 0;
                    }
                }).build().find();

        FMLog.INSTANCE.debug("MessageDao", "getMessageList duration=" + (System.currentTimeMillis() - start));
        return list;
    }

    /**
     * Returns the id from put. It returns 0 when closed, and -1 after logging a failed put.
     */
    public final long insertOrUpdate(MessageData msg) {
        if (this.closed) {
            return 0L;
        }
        try {
            return this.mMessageBox.put(msg);
        } catch (Exception e) {
            FMLog.INSTANCE.error("MessageDao", "insertOrUpdate error: " + msg.getImId() + ", " + msg.getMessage(), e);
            return -1L;
        }
    }

    public final void delete(MessageData messageData) {
        if (this.closed) {
            return;
        }

        // The boolean from remove is only logged, so callers cannot tell whether a row was found.
        boolean result = this.mMessageBox.remove(messageData);
        FMLog.INSTANCE.debugIfEnabled("MessageDao", "delete result=" + result);
    }

    public final void close() {
        this.closed = true;
    }

    /**
     * Finds the first row whose imId equals the argument, or null. With isNeedDeliver, the
     * callback goes through the executor's post and is dropped if the DAO closed in the meantime.
     * Without it, the callback runs on the worker thread.
     */
    public final void findByImIdAsync(String imId, ResultCallback<MessageData> listener, boolean isNeedDeliver) {
        if (this.closed) {
            return;
        }
        FMTaskExecutor.Companion.getInstanceLazy().submit(() -> {
            if (closed) {
                return;
            }
            List<MessageData> list = this.mMessageBox.query().
                    filter(it -> {
                        return Objects.equals(it.getImId(), imId);
                    }).
                    build().find();
            MessageData msg = CollectionsKt.firstOrNull(list);
            if (isNeedDeliver) {
                FMTaskExecutor.Companion.getInstanceLazy().post(() -> {
                    if (closed) {
                        return;
                    }
                    ResultCallback.DefaultImpls.onError$default(listener, msg, null, 2, null);
                });
            } else {
                ResultCallback.DefaultImpls.onError$default(listener, msg, null, 2, null);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
