/* Stand-in for the FaceUnity beauty SDK (com.faceunity, a renderer that cannot be had here): see core/faceunity/FURenderKit.kt. */
package com.faceunity.core.model;

import com.faceunity.core.controller.bodyBeauty.BodyBeautyController;

import java.util.LinkedHashMap;

import bundle.ControlBundle;

/**
 * One effect loaded from a bundle: its parameters go to the model's controller when they change.
 */
public abstract class BaseSingleModel {
    protected final ControlBundle controlBundle;

    protected BaseSingleModel(ControlBundle controlBundle) {
        this.controlBundle = controlBundle;
    }

    public ControlBundle getControlBundle() {
        return controlBundle;
    }

    /** The controller that applies this model's parameters, or null. */
    public BodyBeautyController getBeautyController() {
        return null;
    }

    /** All parameters, as loaded with the bundle. */
    public LinkedHashMap<String, Object> getParams() {
        return new LinkedHashMap<>();
    }

    /** Hands one changed parameter to the controller. */
    protected void updateAttributes(String key, Object value) {
        BodyBeautyController controller = getBeautyController();
        if (controller != null) {
            controller.setParam(key, value);
        }
    }
}
