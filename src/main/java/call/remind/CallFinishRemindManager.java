/*
 * Process-wide hub for call-finish reminders: all state is static, so every caller shares one
 * listener list and one pending reminder. The latest reminder stays pending until it is cleared,
 * and it is replayed to each listener as that listener registers, so listeners that register late
 * still see it.
 */
package call.remind;

import com.drarirel.veltania.appbase.biz.im.custom.IMNtfCallFinishRemind;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CallFinishRemindManager {
    public static final CallFinishRemindManager INSTANCE = new CallFinishRemindManager();
    public static final List<CallFinishRemindListener> listeners = new ArrayList<>();
    public static IMNtfCallFinishRemind pendingRemind;

    /**
     * Drops all listeners and the pending reminder without calling onClear on anyone, unlike
     * dispatchClear.
     */
    public final void clear() {
        listeners.clear();
        pendingRemind = null;
    }

    public final void dispatchClear() {
        pendingRemind = null;
        // Iterate over a copy so listeners may unregister while being notified
        Iterator iterator = CollectionsKt.toList(listeners).iterator();
        while (iterator.hasNext()) {
            ((CallFinishRemindListener) iterator.next()).onClear();
        }
    }

    public final void addListener(CallFinishRemindListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
        // Delivers the stored reminder at once, even if other listeners have already received it.
        IMNtfCallFinishRemind imNtfCallFinishRemind = pendingRemind;
        if (imNtfCallFinishRemind != null) {
            listener.onRemind(imNtfCallFinishRemind);
        }
    }

    public final void removeListener(CallFinishRemindListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.remove(listener);
    }

    public final void dispatchRemind(IMNtfCallFinishRemind entity) {
        // A null reminder is ignored and leaves any pending reminder in place.
        if (entity == null) {
            return;
        }
        // The reminder is stored before listeners are notified, so a listener added during this
        // loop still gets it through addListener's replay.
        pendingRemind = entity;
        Iterator iterator = CollectionsKt.toList(listeners).iterator();
        while (iterator.hasNext()) {
            ((CallFinishRemindListener) iterator.next()).onRemind(entity);
        }
    }

    public interface CallFinishRemindListener {
        void onClear();

        void onRemind(IMNtfCallFinishRemind remind);
    }
}
