package sifting;

import ch.qos.logback.core.joran.spi.JoranException;

import ch.qos.logback.core.sift.AppenderTracker;
import spi.ErrorReporter;

import ch.qos.logback.core.Appender;
import ch.qos.logback.core.Context;

import ch.qos.logback.core.helpers.NopAppender;

public class SiftingAppender<E> extends AppenderTracker<Appender<E>> {

    public final Context context;
    public int nopAppenderCount = 0;

    public final AppenderFactory<E> factory;
    public final ErrorReporter errorReporter;

    public SiftingAppender(Context context, AppenderFactory<E> factory) {
        this.context = context;
        this.factory = factory;
        this.errorReporter = new ErrorReporter(context, this);
    }

    @Override
    public Appender<E> buildAppender(String discriminatingValue) {
        Appender<E> appender = null;
        try {
            appender = factory.buildAppender(context, discriminatingValue);
        } catch (JoranException je) {
            // Only the message is reported; the exception itself is not passed on.
            errorReporter.addError("Error while building appender with discriminating value [" + discriminatingValue + "]");
        }
        // A null result and a JoranException both fall back to a NOP appender, so this never
        // returns null.
        if (appender == null) {
            appender = buildNopAppender(discriminatingValue);
        }
        return appender;
    }

    // Only the first few fallbacks are reported to avoid flooding the status log
    public final NopAppender<E> buildNopAppender(String discriminatingValue) {
        // Only four fallbacks are ever reported; the count never resets, and later fallbacks are
        // built silently.
        if (nopAppenderCount < 4) {
            nopAppenderCount++;
            errorReporter.addError("Building NOPAppender for discriminating value [" + discriminatingValue + "]");
        }

        final NopAppender<E> nopAppender = new NopAppender<E>();
        nopAppender.setContext(context);
        // Started here because isStale treats any unstarted appender as stale.
        nopAppender.start();
        return nopAppender;
    }

    @Override
    public boolean isStale(Appender<E> appender) {
        return !appender.isStarted();
    }

    @Override
    public void stopAppender(Appender<E> appender) {
        appender.stop();
    }
}
