/*
 * Holds the parameters and live state of one file upload: local file path, server URL, request
 * headers, form-data fields, listener, callback flags and extra parameters, plus status, progress,
 * error code, response text and rspUrl. It extends KvoModel. status and progress are annotated
 * with the KVO_STATUS and KVO_PROGRESS names, and updateStatus and updateProgress hand the same
 * key strings to setValue, while setStatus and setProgress only write the fields. The mask
 * constructor fills defaults for omitted arguments before it delegates to the full constructor.
 * There is no cancel method, so the destroy flag changes only through setDestroy or the
 * constructors.
 */
package cn.com.dranelix.fileloader.uploader;

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation;

import com.dorrolia.baseutil.event.kvo.KvoModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import upload.FileUploadListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FileUploadData extends KvoModel {
    public static final FileUploadData.Companion Companion = new FileUploadData.Companion((DefaultConstructorMarker)null);
    private final long id;
    private final String localPath;
    private final String serverUrl;
    /**
     * This annotation name must match KVO_STATUS and the literal key in updateStatus.
     */
    @KvoFieldAnnotation(
            name = "kvo_upload_status"
    )
    private int status;
    /**
     * This annotation name must match KVO_PROGRESS and the literal key in updateProgress.
     */
    @KvoFieldAnnotation(
            name = "kvo_upload_progress"
    )
    private int progress;
    private String response;
    private String rspUrl;
    private boolean progressCallback;
    private boolean callbackInThread;
    private final Map<String, String> headers;
    /**
     * Held by reference like the other maps, but destroy() does not clear it.
     */
    private final Map<String, String> formDataPartParam;
    private FileUploadListener listener;
    private int errCode;
    private boolean destroy;
    private final Map<String, Object> extParam;
    /**
     * Declared after the fields, but the same strings appear as literals in updateStatus,
     * updateProgress and the field annotations; keep all three in step.
     */
    public static final String KVO_STATUS = "kvo_upload_status";
    public static final String KVO_PROGRESS = "kvo_upload_progress";

    public final long getId() {
        return this.id;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final String getServerUrl() {
        return this.serverUrl;
    }

    /**
     * Returns the stored map itself, so entries added through it are seen by this object and by
     * whoever passed the map to the constructor.
     */
    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final Map<String, String> getFormDataPartParam() {
        return this.formDataPartParam;
    }

    public final Map<String, Object> getExtParam() {
        return this.extParam;
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * Writes the field directly, unlike updateStatus, which goes through setValue.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final String getResponse() {
        return this.response;
    }

    public final void setResponse(String response) {
        this.response = response;
    }

    public final String getRspUrl() {
        return this.rspUrl;
    }

    public final void setRspUrl(String rspUrl) {
        // rspUrl goes through the same Intrinsics.checkNotNullParameter call as in the constructor, and the mask
        // constructor's default for it is "" rather than null.
        Intrinsics.checkNotNullParameter(rspUrl, "<set-?>");
        this.rspUrl = rspUrl;
    }

    public final boolean getProgressCallback() {
        return this.progressCallback;
    }

    public final void setProgressCallback(boolean progressCallback) {
        this.progressCallback = progressCallback;
    }

    public final boolean getCallbackInThread() {
        return this.callbackInThread;
    }

    public final void setCallbackInThread(boolean callbackInThread) {
        this.callbackInThread = callbackInThread;
    }

    public final FileUploadListener getListener() {
        return this.listener;
    }

    public final void setListener(FileUploadListener listener) {
        this.listener = listener;
    }

    public final int getErrCode() {
        return this.errCode;
    }

    public final void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public final boolean getDestroy() {
        return this.destroy;
    }

    public final void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    /**
     * status is autoboxed to Integer for setValue, and the key equals KVO_STATUS.
     */
    public final void updateStatus(int status) {
        this.setValue("kvo_upload_status", status);
    }

    /**
     * progress is autoboxed to Integer for setValue, and the key equals KVO_PROGRESS.
     */
    public final void updateProgress(int progress) {
        this.setValue("kvo_upload_progress", progress);
    }

    /**
     * Clears headers and extParam only. formDataPartParam, the destroy flag, the listener and the
     * scalar fields stay as they are. A map the caller passed in is emptied as well, since it is
     * the same object.
     */
    public final void destroy() {
        this.extParam.clear();
        this.headers.clear();
    }

    /**
     * localPath, rspUrl and the three maps pass through Intrinsics.checkNotNullParameter, while serverUrl, response and
     * listener may be null. The maps are kept by reference, not copied.
     */
    public FileUploadData(long id, String localPath, String serverUrl, int status, int errCode, int progress, String response, String rspUrl, boolean progressCallback, boolean callbackInThread, Map<String, String> headers, Map<String, String> formDataPartParam, FileUploadListener listener, boolean destroy, Map<String, Object> extParam) {
        super();
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(rspUrl, "rspUrl");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(formDataPartParam, "formDataPartParam");
        Intrinsics.checkNotNullParameter(extParam, "extParam");
        this.id = id;
        this.localPath = localPath;
        this.serverUrl = serverUrl;
        this.status = status;
        this.errCode = errCode;
        this.progress = progress;
        this.response = response;
        this.rspUrl = rspUrl;
        this.progressCallback = progressCallback;
        this.callbackInThread = callbackInThread;
        this.headers = headers;
        this.formDataPartParam = formDataPartParam;
        this.listener = listener;
        this.destroy = destroy;
        this.extParam = extParam;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public FileUploadData(long id, String localPath, String serverUrl, int status, int errCode, int progress, String response, String rspUrl, boolean progressCallback, boolean callbackInThread, Map headers, Map formDataPartParam, FileUploadListener listener, boolean destroy, Map extParam, int mask, DefaultConstructorMarker marker) {
        // Bit 2 (localPath) is never defaulted, so localPath must still be non-null. Bit 1 takes
        // System.currentTimeMillis() as the id, and bit 4 sets serverUrl to null. Example: mask 1
        // | 1024 | 16384 = 17409 gives a timestamp id and new empty LinkedHashMaps for headers and
        // extParam, and keeps every other argument. The marker argument is not read.
        this((mask & 1) != 0 ? System.currentTimeMillis() : id, localPath, (mask & 4) != 0 ? null : serverUrl, (mask & 8) != 0 ? 0 : status, (mask & 16) != 0 ? 0 : errCode, (mask & 32) != 0 ? 0 : progress, (mask & 64) != 0 ? null : response, (mask & 128) != 0 ? "" : rspUrl, (mask & 256) != 0 ? false : progressCallback, (mask & 512) != 0 ? false : callbackInThread, (mask & 1024) != 0 ? new LinkedHashMap() : headers, (mask & 2048) != 0 ? new LinkedHashMap() : formDataPartParam, (mask & 4096) != 0 ? null : listener, (mask & 8192) != 0 ? false : destroy, (mask & 16384) != 0 ? new LinkedHashMap() : extParam);
    }

    /**
     * Has only constructors; the marker overload delegates to the no-argument one, and nothing in
     * this file reads the instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
