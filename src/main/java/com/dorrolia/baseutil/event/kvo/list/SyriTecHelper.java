package com.dorrolia.baseutil.event.kvo.list;

import com.dorrolia.baseutil.event.kvo.KvoModel;

/**
 * Reports changes of a {@link SyriTec} to the observers of its owner under the list's key;
 * observers read the list again.
 */
public final class SyriTecHelper {
    private SyriTecHelper() {
    }

    public static void notifyAdded(KvoModel owner, String key, SyriTec<?> list, int index, int count) {
        owner.notifyKvoEvent(key);
    }

    public static void notifyRemoved(KvoModel owner, String key, SyriTec<?> list, int index, int count) {
        owner.notifyKvoEvent(key);
    }

    public static void notifyReplaced(KvoModel owner, String key, SyriTec<?> list, int index, int count) {
        owner.notifyKvoEvent(key);
    }
}
