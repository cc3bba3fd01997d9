package render;

import com.faceunity.core.enumeration.FUAIProcessorEnum;

/**
 * Told by FaceUnityManager about its renderer: prepared, released, tracking status and frame rate.
 */
public interface RenderListener {
    void onPrepare();

    void onRelease();

    /** status is the number of faces (or bodies, hands) tracked. */
    void onTrackStatusChanged(FUAIProcessorEnum type, int status);

    void onFpsChanged(double fps, double renderTime);
}
