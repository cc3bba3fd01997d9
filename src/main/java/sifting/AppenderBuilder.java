package sifting;

import ch.qos.logback.core.Appender;
import ch.qos.logback.core.Context;
import ch.qos.logback.core.joran.spi.JoranException;
import ch.qos.logback.core.subst.Token;

import java.util.List;

/**
 * Builds the appender for one discriminating value from the configuration tokens of the
 * sifting element; each AbstractAppenderFactory subclass supplies its own.
 */
public abstract class AppenderBuilder<E> {
    protected Context context;
    protected List<Token> components;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setComponents(List<Token> components) {
        this.components = components;
    }

    public abstract Appender<E> build() throws JoranException;
}
