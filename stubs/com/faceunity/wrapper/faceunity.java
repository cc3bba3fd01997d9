/* Stand-in for the FaceUnity beauty SDK (com.faceunity, a renderer that cannot be had here): see core/faceunity/FURenderKit.kt. */
package com.faceunity.wrapper;

/** The native renderer's entry points. */
public final class faceunity {
    private faceunity() {
    }

    /** The last renderer error; the stand-in has none. */
    public static int fuGetSystemError() {
        return 0;
    }
}
