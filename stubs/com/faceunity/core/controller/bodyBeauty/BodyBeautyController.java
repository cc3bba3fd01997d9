/* Stand-in for the FaceUnity beauty SDK (com.faceunity, a renderer that cannot be had here): see core/faceunity/FURenderKit.kt. */
package com.faceunity.core.controller.bodyBeauty;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the body-beauty parameters the renderer would apply. */
public class BodyBeautyController {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public synchronized void setParam(String key, Object value) {
        params.put(key, value);
    }

    public synchronized Object getParam(String key) {
        return params.get(key);
    }
}
