/*
 * Keeps one appender per discriminating value, relying on logback's component tracker for lookup
 * and removal. The factory builds an appender for each new value. Appenders that have stopped
 * count as stale, and the tracker stops any appender it removes. If a build fails or returns null,
 * a started NOPAppender takes its place, so callers always get an appender that accepts events and
 * discards them.
 */
package sifting;

import ch.qos.logback.core.joran.spi.JoranException;

import ch.qos.logback.core.spi.AbstractComponentTracker;
import ch.qos.logback.core.spi.ContextAwareImpl;

import ch.qos.logback.core.Appender;
import ch.qos.logback.core.Context;

import ch.qos.logback.core.helpers.NOPAppender;

public class SiftingAppender<E> extends AbstractComponentTracker<Appender<E>> {

    public final Context context;
    public int nopAppenderCount = 0;

    public final AppenderFactory<E> factory;
    /**
     * Sends errors to the context's status records, with this tracker named as their origin.
     */
    public final ContextAwareImpl errorReporter;

    public SiftingAppender(Context context, AppenderFactory<E> factory) {
        this.context = context;
        this.factory = factory;
        this.errorReporter = new ContextAwareImpl(context, this);
    }

    @Override
    public Appender<E> buildComponent(String discriminatingValue) {
        Appender<E> appender = null;
        try {
            appender = factory.buildAppender(context, discriminatingValue);
        } catch (JoranException je) {
            // Only the message is recorded; appender stays null and falls through to the fallback
            // below.
            errorReporter.addError("Error while building appender with discriminating value [" + discriminatingValue + "]");
        }
        if (appender == null) {
            appender = buildNOPAppender(discriminatingValue);
        }
        return appender;
    }

    // Only the first few fallbacks are reported to avoid flooding the status log
    public final NOPAppender<E> buildNOPAppender(String discriminatingValue) {
        // The counter runs from 0 to 4, so exactly four fallbacks are reported and every later one
        // is built without a message.
        if (nopAppenderCount < 4) {
            nopAppenderCount++;
            errorReporter.addError("Building NOPAppender for discriminating value [" + discriminatingValue + "]");
        }

        final NOPAppender<E> nopAppender = new NOPAppender<E>();
        nopAppender.setContext(context);
        // Starting it keeps isComponentStale from marking the fallback stale.
        nopAppender.start();
        return nopAppender;
    }

    @Override
    public boolean isComponentStale(Appender<E> appender) {
        return !appender.isStarted();
    }

    @Override
    public void processPriorToRemoval(Appender<E> appender) {
        appender.stop();
    }
}
