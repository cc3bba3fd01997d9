/* Stand-in for the FaceUnity beauty SDK (com.faceunity, a renderer that cannot be had here): see core/faceunity/FURenderKit.kt. */
package com.faceunity.core.model.prop;

import bundle.ControlBundle;

/** A sticker or other prop loaded from a bundle. */
public class Prop {
    protected final ControlBundle controlBundle;

    public Prop(ControlBundle controlBundle) {
        this.controlBundle = controlBundle;
    }

    public ControlBundle getControlBundle() {
        return controlBundle;
    }
}
