package search.sha1;

import android.app.Activity;
import android.content.Context;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.faceunity.core.faceunity.FURenderKit;

import java.lang.ref.WeakReference;

import render.RenderListener;

/**
 * Runs the beauty renderer over the camera frames of a call or of the beauty settings page: it
 * keeps the input settings, is prepared on the video thread by the first frame, processes each
 * frame's texture and is released when the page ends.
 */
public final class FaceUnityManager {
    private static final FaceUnityManager INSTANCE = new FaceUnityManager();

    private Context context;
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private boolean renderEnabled;
    private boolean benchmarkEnabled;
    private FUInputTextureEnum inputTextureType = FUInputTextureEnum.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE;
    private CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;
    private int inputOrientation;
    private FUTransformMatrixEnum inputTextureMatrix = FUTransformMatrixEnum.CCROT0;
    private FUTransformMatrixEnum inputBufferMatrix = FUTransformMatrixEnum.CCROT0;
    private FUTransformMatrixEnum outputMatrix = FUTransformMatrixEnum.CCROT0;
    private RenderListener listener;
    private boolean prepared;
    private int frames;
    private long lastFrameNanos;

    private FaceUnityManager() {
    }

    public static FaceUnityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setup(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
        setup(activity);
    }

    /** Off: frames pass unprocessed. */
    public synchronized void setRenderEnabled(boolean enabled) {
        renderEnabled = enabled;
    }

    /** Whether frame rate and render time are reported (onFpsChanged). */
    public synchronized void setBenchmarkEnabled(boolean enabled) {
        benchmarkEnabled = enabled;
    }

    public synchronized void setInputTextureType(FUInputTextureEnum type) {
        inputTextureType = type;
    }

    public synchronized void setCameraFacing(CameraFacingEnum facing) {
        cameraFacing = facing;
    }

    public synchronized void setInputOrientation(int orientation) {
        inputOrientation = orientation;
    }

    public synchronized void setInputTextureMatrix(FUTransformMatrixEnum matrix) {
        inputTextureMatrix = matrix;
    }

    public synchronized void setInputBufferMatrix(FUTransformMatrixEnum matrix) {
        inputBufferMatrix = matrix;
    }

    public synchronized void setOutputMatrix(FUTransformMatrixEnum matrix) {
        outputMatrix = matrix;
    }

    public synchronized boolean isPrepared() {
        return prepared;
    }

    /** Prepares the renderer on the calling (video) thread; listener hears about it from now on. */
    public void prepareRenderer(RenderListener listener) {
        synchronized (this) {
            this.listener = listener;
            prepared = true;
            frames = 0;
        }
        if (listener != null) {
            listener.onPrepare();
        }
    }

    /** Runs the renderer over one frame and returns the texture to show. */
    public int processTexture(int textureId, int width, int height) {
        RenderListener current;
        long start = System.nanoTime();
        int out;
        double fps;
        synchronized (this) {
            if (!prepared || !renderEnabled) {
                return textureId;
            }
            out = FURenderKit.getInstance().renderTexture(textureId, width, height);
            frames++;
            fps = frames > 1 && start > lastFrameNanos ? 1e9 / (start - lastFrameNanos) : 0;
            lastFrameNanos = start;
            current = benchmarkEnabled ? listener : null;
        }
        if (current != null) {
            double renderMillis = (System.nanoTime() - start) / 1e6;
            current.onFpsChanged(fps, renderMillis);
        }
        return out;
    }

    /** Frees the renderer; the listener is told and dropped. */
    public void release() {
        RenderListener old;
        synchronized (this) {
            old = listener;
            listener = null;
            prepared = false;
        }
        FURenderKit.getInstance().release();
        if (old != null) {
            old.onRelease();
        }
    }
}
