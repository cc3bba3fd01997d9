/*
 * Registers logback status listeners on a Context: either a given console listener, or one named
 * by class, including a class taken from the logback.statusListenerClass system property. Each
 * path sets the context on the listener, adds it to the context's status manager, and starts it
 * only if the manager accepted it. A class that cannot be instantiated is skipped after its stack
 * trace is printed.
 */
package app.logging.support;

import ch.qos.logback.core.Context;
import ch.qos.logback.core.spi.ContextAware;
import ch.qos.logback.core.spi.LifeCycle;
import ch.qos.logback.core.status.OnConsoleStatusListener;
import ch.qos.logback.core.status.StatusListener;
import ch.qos.logback.core.util.OptionHelper;

public class StatusListenerInstaller {

    /**
     * Sets the context on a {@link StatusListener}, adds it to the context's status manager
     * and starts it once it was added.
     *
     * @param statusListener the listener to be added
     */
    public static void addAndStart(Context context, OnConsoleStatusListener statusListener) {
        statusListener.setContext(context);
        if (context.getStatusManager().add(statusListener)) {
            statusListener.start();
        }
    }

    public static void installStatusListener(Context context, String listenerClass) {
        StatusListener listener = instantiateListener(context, listenerClass);
        registerListener(context, listener);
    }

    public static StatusListener instantiateListener(Context context, String listenerClass) {
        StatusListener listener;
        try {
            // Any instantiation failure, such as an unknown class name, is printed and turned into
            // null, which registerListener then ignores.
            listener = (StatusListener) OptionHelper.instantiateByClassName(listenerClass, StatusListener.class, context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return listener;
    }

    public static void registerListener(Context context, StatusListener listener) {
        if (listener == null) {
            return;
        }

        if (listener instanceof ContextAware) {
            ((ContextAware) listener).setContext(context);
        }

        // The listener is started only after add returns true, so one the manager rejects never
        // runs. ContextAware and LifeCycle are checked separately because a listener may implement
        // either, both or neither.
        if (context.getStatusManager().add(listener)) {
            if (listener instanceof LifeCycle) {
                ((LifeCycle) listener).start();
            }
        }
    }

    public static void installStatusListenerFromProperty(Context context) {
        String slClass = OptionHelper.getSystemProperty("logback.statusListenerClass");
        // An unset or empty property adds no listener.
        if (!OptionHelper.isEmpty(slClass)) {
            installStatusListener(context, slClass);
        }
    }
}
