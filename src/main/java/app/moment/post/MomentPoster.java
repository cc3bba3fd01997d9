/*
 * Coordinates moment publishing. publishMoment replaces any running GalriDorTask with a new one
 * and stores the data it submits in momentData; the task then calls back here. Uploaded image URLs
 * are cached by local path so findUploadedUrl can return them. Readiness is forwarded to the
 * PostListener. A failure clears the stored data and reaches the ResultCallback held in that data.
 */
package app.moment.post;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.api.pojo.MomentData;
import com.drarirel.veltania.moment.api.pojo.GalriDorData;

import app.moment2.GalriDorTask;
import app.response.ResultCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

import fileloader.FileUploadErrResp;
import fileloader.FileUploadHelper;

import moment.events.MomentMediaDraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Publishes one moment at a time. GalriDorTask reports readiness, uploaded images and failures
 * back through UploadCallback.
 */
public final class MomentPoster implements GalriDorTask.UploadCallback {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final PostListener listener;
    public MomentData momentData;
    /**
     * Keyed by local path in insertion order; publishMoment does not reset it, so a path uploaded
     * for an earlier post still resolves here.
     */
    public Map<String, String> pathUrlMap;
    /**
     * The task from the latest publishMoment call, or null before the first call.
     */
    public GalriDorTask uploader;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface PostListener {
        void onPostReady(GalriDorData galriDorData);
    }

    public MomentPoster(PostListener postListener) {
        this.listener = postListener;
        this.momentData = new MomentData();
        this.pathUrlMap = new LinkedHashMap<>();
    }

    @Override
    public void onReady(GalriDorData galriDorData) {
        this.listener.onPostReady(galriDorData);
    }

    @Override
    public void onImageUploaded(String path, String url) {
        // A second upload of the same path overwrites the earlier URL.
        this.pathUrlMap.put(path, url);
    }

    @Override
    public String findUploadedUrl(String path) {
        // Returns null for a path not yet recorded.
        return this.pathUrlMap.get(path);
    }

    /**
     * The strip hears of the failure; its message reaches only the callback stored in the post data.
     * The message is null when the response does not parse.
     */
    @Override
    public void onFailed(GalriDorData galriDorData, String response, int code) {
        // The data is removed from momentData before its callback is invoked.
        momentData.clearGalriDorData(galriDorData);
        ResultCallback<Moment> callback = galriDorData.getCallback();
        if (callback != null) {
            FileUploadErrResp errResp;
            callback.onError((Moment) null, new HttpErrorRsp(code, (errResp = FileUploadHelper.INSTANCE.parseErrorResponse(response)) != null ? errResp.getMsg() : null));
        }
    }

    public final GalriDorTask publishMoment(String content, List<MomentMediaDraft> imageList, String extraInfo, String extraData, ResultCallback<Moment> resultCallback) {
        // Destroying the previous task first leaves only the newest task referenced by this
        // poster.
        GalriDorTask previousTask = this.uploader;
        if (previousTask != null) {
            previousTask.destroy();
        }
        GalriDorTask task = new GalriDorTask(this);
        momentData.setGalriDorData(task.submit(content, imageList, extraInfo, extraData, resultCallback));
        this.uploader = task;
        return task;
    }
}
