/*
 * Base for Logback-style filters: a subclass implements decide to return a FilterReply for each
 * log call, while start and stop flip the started flag that isStarted reports.
 */
package app.logfilter;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.core.spi.FilterReply;

import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.LifeCycle;

import org.slf4j.Marker;

public abstract class LogFilterBase extends ContextAwareBase implements LifeCycle {
    public boolean started = false;

    abstract public FilterReply decide(Marker marker, Logger logger, Level level, String message, Object[] params, Throwable t);

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }

}
