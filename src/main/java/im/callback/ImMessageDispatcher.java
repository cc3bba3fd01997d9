package im.callback;

import java.util.ArrayList;
import java.util.List;

import app.im.ChannelEventObserver;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ImMessageDispatcher {
    public static final Companion Companion = new Companion(null);

    public final ImMessageListener getListener() {
        return listener;
    }

    /**
     * Replaces any previous listener; null is accepted and clears it.
     */
    public final void setListener(ImMessageListener imMessageListener) {
        this.listener = imMessageListener;
    }

    public final Object getLock() {
        return lock;
    }

    public final List<ChannelEventObserver> getMessages() {
        return messages;
    }

    public ImMessageListener listener;

    public final List<ChannelEventObserver> messages = new ArrayList<>();

    /**
     * Final and per instance, so every getLock caller gets the same monitor.
     */
    public final Object lock = new Object();


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
