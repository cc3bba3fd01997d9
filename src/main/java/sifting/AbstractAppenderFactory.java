/*
 * Base for factories that build one appender per discriminating value. The constructor trims the
 * token list once. buildAppender then asks the subclass for a fresh builder, gives it the context
 * and the shared trimmed tokens, and returns what it builds. Subclasses supply only createBuilder.
 */
package sifting;

import ch.qos.logback.core.joran.spi.JoranException;

import ch.qos.logback.core.Appender;
import ch.qos.logback.core.Context;

import ch.qos.logback.core.subst.Token;

import java.util.List;
import java.util.Map;

/**
 * Useful base class for {@link AppenderFactory} implementations.
 * 实现AppenderFactory的各个factory的抽象父类
 */

public abstract class AbstractAppenderFactory<E> implements AppenderFactory<E> {

    /**
     * Every builder receives this same list view, and changes made through it reach the caller's
     * original list.
     */
    public final List<Token> components;
    public String key;
    public Map<String, String> attributes;

    public AbstractAppenderFactory(List<Token> components, String key, Map<String, String> attributes) {
        // stripEnds is overridable and runs inside the constructor, so an override executes before
        // any subclass field is assigned.
        this.components = stripEnds(components);
        this.key = key;
        this.attributes = attributes;
    }

    @Override
    public Appender<E> buildAppender(Context context, String discriminatingValue) throws JoranException {

        AppenderBuilder<E> appenderBuilder = createBuilder(discriminatingValue);
        appenderBuilder.setContext(context);
        appenderBuilder.setComponents(components);
        return appenderBuilder.build();
    }

    /**
     * Drops the first and the last token.
     */
    public List<Token> stripEnds(List<Token> rawComponents) {
        // Returns a view backed by the input, not a copy: [a, b, c, d] gives [b, c], and two
        // tokens give an empty list. With fewer than two tokens, subList throws.
        return rawComponents.subList(1, rawComponents.size() - 1);
    }

    /**
     * Derived classes must instantiate the appropriate {@link AppenderBuilder}
     * subclass in this method.
     */
    public abstract AppenderBuilder<E> createBuilder(String discriminatingValue);

}
