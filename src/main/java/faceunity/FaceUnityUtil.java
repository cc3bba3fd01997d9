package faceunity;

/**
 * Camera orientation helpers for the beauty renderer.
 */
public final class FaceUnityUtil {
    private FaceUnityUtil() {
    }

    /**
     * The orientation of the camera image the renderer gets: 270 degrees for the front camera
     * (rotationMode 1), 90 for the back one.
     */
    public static int getInputOrientation(int rotationMode) {
        return rotationMode == 1 ? 270 : 90;
    }

    /** The same orientation, by camera facing (1 front). */
    public static int getRotation(int facing) {
        return getInputOrientation(facing);
    }
}
