/*
 * Base for Logback filters: subclasses implement decide to return a FilterReply per event, while
 * start and stop flip a public started flag that isStarted reports.
 */
package net.evvelor;

import ch.qos.logback.core.spi.FilterReply;

import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.LifeCycle;

public abstract class BaseFilter<E> extends ContextAwareBase implements LifeCycle {

    public boolean started = false;

    abstract public FilterReply decide(E event);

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
