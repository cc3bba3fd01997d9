package sifting;

import ch.qos.logback.core.joran.spi.JoranException;

import ch.qos.logback.core.Appender;
import ch.qos.logback.core.Context;

/**
 * A factory for creating {@link Appender} instances.
 *
 * <p>
 * A factory is used by {@link SiftingAppender} to generate instances of
 * {@link Appender}.
 *
 *
 * @see SiftingAppender
 */
public interface AppenderFactory<E> {
    /**
     * Build a {@link Appender} based on the given discriminating value.
     */
    Appender<E> buildAppender(Context context, String discriminatingValue) throws JoranException;
}
