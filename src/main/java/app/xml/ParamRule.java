package app.xml;

import org.xml.sax.Attributes;

import app.xml.b_2;

/**
 * Handles a param element: it needs both a name and a value attribute, and only a value is
 * trimmed.
 */
public class ParamRule extends b_2 {
    public boolean failed = false;

    public static String noNameMessage = "No name attribute in <param> element";

    public static String noValueMessage = "No value attribute in <param> element";

    @Override
    public void H(t2.i_2 ctx, String namespace,
                      Attributes atts) {

        String name = atts.getValue("name");
        String value = atts.getValue("value");

        // A missing attribute sets failed, records an error and builds nothing. The name check
        // runs first, so only one error is reported.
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

        Object parent = ctx.Q();
        u2.e_2 elem = new u2.e_2(parent);
        elem.setContext(context);
        value = ctx.V(value);
        elem.c0(ctx.V(name), value);
    }

    @Override
    public void J(t2.i_2 ctx, String namespace) {

    }
}
