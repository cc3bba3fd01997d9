/*
 * Handles a <param> element for logback's Joran configurator. begin reads the name and value
 * attributes, trims the value and applies variable substitution to both. It then sets that
 * property on the object at the top of the interpretation stack through PropertySetter. A missing
 * attribute records an error, sets failed and skips the element; end does nothing.
 */
package app.xml;

import org.xml.sax.Attributes;

import ch.qos.logback.core.joran.action.Action;

public class ParamRule extends Action {
    /**
     * Set when an attribute is missing and never cleared in this class.
     */
    public boolean failed = false;

    public static String noNameMessage = "No name attribute in <param> element";

    public static String noValueMessage = "No value attribute in <param> element";

    @Override
    public void begin(ch.qos.logback.core.joran.spi.InterpretationContext ctx, String namespace,
                      Attributes atts) {

        String name = atts.getValue("name");
        String value = atts.getValue("value");

        if (name == null) {
            failed = true;
            this.addError(noNameMessage);
            return;
        }
        if (value == null) {
            failed = true;
            this.addError(noValueMessage);
            return;
        }
        value = value.trim();

        Object parent = ctx.peekObject();
        ch.qos.logback.core.joran.util.PropertySetter elem = new ch.qos.logback.core.joran.util.PropertySetter(parent);
        elem.setContext(context);
        // Substitution runs after trimming, so whitespace coming from a substituted variable is
        // kept.
        value = ctx.subst(value);
        elem.setProperty(ctx.subst(name), value);
    }

    @Override
    public void end(ch.qos.logback.core.joran.spi.InterpretationContext ctx, String namespace) {

    }
}
