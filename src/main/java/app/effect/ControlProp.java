/*
 * Prop built from a ControlBundle, which is passed straight to the Prop constructor.
 */
package app.effect;

import com.faceunity.core.model.prop.Prop;

import bundle.ControlBundle;

public final class ControlProp extends Prop {

    public ControlProp(ControlBundle controlBundle) {
        super(controlBundle);
    }

}
