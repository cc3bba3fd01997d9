/*
 * Abstract base for an IM backend. Subclasses supply setup, login and logout, message deletion,
 * custom notifications and signalling-observer registration, while the base class holds the shared
 * state. That state is one listener for incoming IM events, a list of channel observers and a lock
 * object, each exposed through a getter.
 */
package im.callback;

import android.app.Application;

import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

import java.util.ArrayList;
import java.util.List;

import app.im.ChannelEventObserver;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ImMessageDispatcher {
    public static final Companion Companion = new Companion(null);

    public abstract void initialize(Application app);

    public abstract void logout2();

    public abstract boolean isMainProcessInited();

    public abstract void tryLogin();

    public abstract void deleteMessage(FLIMMessage message, boolean removeRemote);

    public abstract void sendCustomNotification2(String sessionId, String fromImId, ImCustomNtfContent content);

    public abstract void registerSignallingObserver(ChannelEventObserver observe);

    public abstract void unregisterSignallingObserver(ChannelEventObserver observe);

    public abstract void clearSignallingObservers();

    public final ImMessageListener getListener() {
        return listener;
    }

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

    /**
     * The getter returns this list itself, not a copy, so callers share it and can change it; the
     * base class never synchronizes on lock itself.
     */
    public final List<ChannelEventObserver> messages = new ArrayList<>();

    public final Object lock = new Object();


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
