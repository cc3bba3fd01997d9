/* Stand-in for the FaceUnity beauty SDK (com.faceunity, a renderer that cannot be had here): see core/faceunity/FURenderKit.kt. */
package com.faceunity.core.enumeration;

public enum CameraFacingEnum {
    CAMERA_FRONT,
    CAMERA_BACK
}
