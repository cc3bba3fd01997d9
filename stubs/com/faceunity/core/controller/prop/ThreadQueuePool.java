/* Stand-in for the FaceUnity beauty SDK (com.faceunity, a renderer that cannot be had here): see core/faceunity/FURenderKit.kt. */
package com.faceunity.core.controller.prop;

/** The renderer's queue of prop changes. */
public class ThreadQueuePool {
    /** The kinds of queued prop change. */
    public enum QueueType {
        ADD,
        REMOVE,
        REPLACE,
        UNIT
    }
}
