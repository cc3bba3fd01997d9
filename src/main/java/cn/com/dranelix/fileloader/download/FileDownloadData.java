/*
 * Holds the parameters and live state of one file download: source URL, save path, request
 * headers, buffer length, callback flags, listener and free-form extra parameters, plus status,
 * progress, error code and response. It extends KvoModel, and the status and progress fields carry
 * KvoFieldAnnotation names equal to KVO_STATUS and KVO_PROGRESS. updateStatus and updateProgress
 * pass those same key strings to setValue, whereas setStatus and setProgress write the fields
 * directly. cancel marks the object destroyed and pushes status 5 through updateStatus, and
 * destroy() empties the two maps.
 */
package cn.com.dranelix.fileloader.download;

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation;

import com.dorrolia.baseutil.event.kvo.KvoModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.download.DownloadListener;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class FileDownloadData extends KvoModel {
    public static final Companion Companion = new Companion(null);
    /**
     * These values must match the KvoFieldAnnotation names below and the literal keys in
     * updateProgress and updateStatus; keep all three in step.
     */
    public static final String KVO_PROGRESS = "kvo_download_progress";
    public static final String KVO_STATUS = "kvo_download_status";

    private int buffLen;
    private boolean callbackInThread;

    /**
     * Held by reference from the constructor, so the caller's map and this one are the same
     * object, and destroy() empties it for both.
     */
    private final Map<String, String> headers;

    private final long id;
    private DownloadListener listener;
    private boolean progressCallback;

    private final Map<String, Object> extParam;

    private final String savePath;

    private final String url;

    @KvoFieldAnnotation(name = KVO_STATUS)
    private int status = 0;

    @KvoFieldAnnotation(name = KVO_PROGRESS)
    private int progress = 0;

    private String response;
    private int errCode = 0;
    private boolean destroy = false;

    /**
     * url, savePath, headers and extParam are rejected when null by
     * Intrinsics.checkNotNullParameter, while response and listener may be null. Fields are
     * assigned directly, so setValue is not called for the initial status or progress.
     */
    public FileDownloadData(long id, String url, String savePath, int status, int errCode, int progress, String response, boolean progressCallback, boolean callbackInThread, Map<String, String> headers, int buffLen, boolean destroy, Map<String, Object> extParam, DownloadListener listener) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(extParam, "extParam");
        this.id = id;
        this.url = url;
        this.savePath = savePath;
        this.status = status;
        this.errCode = errCode;
        this.progress = progress;
        this.response = response;
        this.progressCallback = progressCallback;
        this.callbackInThread = callbackInThread;
        this.headers = headers;
        this.buffLen = buffLen;
        this.destroy = destroy;
        this.extParam = extParam;
        this.listener = listener;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public FileDownloadData(long id, String url, String savePath, int status, int errCode, int progress, String response, boolean progressCallback, boolean callbackInThread, Map headers,
                            int buffLen, boolean destroy, Map extParam, DownloadListener listener, int mask, DefaultConstructorMarker marker) {
        // url and savePath have no default bits (2 and 4), so they are always passed through. Bit
        // 1 makes the id the UUID's most significant 64 bits XORed with 0x7fffffffffffffff, which
        // flips the low 63 bits and keeps the sign bit. Example: mask 0x600 sets bits 0x200 and
        // 0x400, giving a new empty LinkedHashMap for headers and a buffer length of 51200; every
        // other argument is kept. The marker argument is not read.
        this((mask & 1) != 0 ? UUID.randomUUID().getMostSignificantBits() ^ 0x7fffffffffffffffL : id, url, savePath,
                (mask & 8) != 0 ? 0 : status, (mask & 0x10) != 0 ? 0 : errCode, (mask & 0x20) != 0 ? 0 : progress,
                (mask & 0x40) != 0 ? null : response, (mask & 0x80) != 0 ? false : progressCallback,
                (mask & 0x100) != 0 ? false : callbackInThread,
                (mask & 0x200) != 0 ? new LinkedHashMap() : headers, (mask & 0x400) != 0 ? 51200 : buffLen,
                (mask & 0x800) != 0 ? false : destroy, (mask & 0x1000) != 0 ? new LinkedHashMap() : extParam,
                (mask & 0x2000) != 0 ? null : listener);
    }

    /**
     * putAll copies every entry into the existing map and replaces the values of keys already
     * present. A null argument is rejected.
     */
    public final void addExtParam(Map<String, ? extends Object> param) {
        Intrinsics.checkNotNullParameter(param, "param");
        this.extParam.putAll(param);
    }

    /**
     * destroy is set before the status update, so the flag already reads true when status 5 goes
     * through setValue. The maps are left alone; only destroy() clears them.
     */
    public final void cancel() {
        this.destroy = true;
        updateStatus(5);
    }

    /**
     * Only empties extParam and headers. The destroy flag, listener and other fields are
     * unchanged; the flag is set only by cancel, setDestroy or the constructors.
     */
    public final void destroy() {
        this.extParam.clear();
        this.headers.clear();
    }

    public final int getBuffLen() {
        return this.buffLen;
    }

    public final boolean getCallbackInThread() {
        return this.callbackInThread;
    }

    public final boolean getDestroy() {
        return this.destroy;
    }

    public final int getErrCode() {
        return this.errCode;
    }

    public final Map<String, Object> getExtParam() {
        return this.extParam;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final long getId() {
        return this.id;
    }

    public final DownloadListener getListener() {
        return this.listener;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final boolean getProgressCallback() {
        return this.progressCallback;
    }

    public final String getResponse() {
        return this.response;
    }

    public final String getSavePath() {
        return this.savePath;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setBuffLen(int buffLen) {
        this.buffLen = buffLen;
    }

    public final void setCallbackInThread(boolean callbackInThread) {
        this.callbackInThread = callbackInThread;
    }

    public final void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    public final void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public final void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setProgressCallback(boolean progressCallback) {
        this.progressCallback = progressCallback;
    }

    public final void setResponse(String response) {
        this.response = response;
    }

    /**
     * Writes the field directly, unlike updateStatus, which goes through KvoModel.setValue.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * The key string equals KVO_PROGRESS and the progress field's annotation name. The int is
     * boxed to Integer for setValue.
     */
    public final void updateProgress(int progress) {
        setValue("kvo_download_progress", Integer.valueOf(progress));
    }

    public final void updateStatus(int status) {
        setValue("kvo_download_status", Integer.valueOf(status));
    }

    /**
     * Has no members beyond its constructors; the marker overload just delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
