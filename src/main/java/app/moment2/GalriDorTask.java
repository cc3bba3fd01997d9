/*
 * Publishes a moment by building a GalriDorData, uploading each local media file the callback has
 * no uploaded URL for, and reporting through UploadCallback. All uploads started by one submit
 * call report to a single listener, which records each returned URL into the same postData and
 * then calls notifyIfComplete. onReady fires once the data reports all resources uploaded and the
 * task is not destroyed. A failed upload sets status 2 and calls onFailed. After destroy, results
 * still reach onImageUploaded but no longer change postData or trigger onReady or onFailed.
 */
package app.moment2;

import cn.com.dranelix.fileloader.uploader.FileUploadData;

import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.api.pojo.GalriDorData;
import com.dorrolia.baseutil.log.FMLog;
import com.luck.picture.lib.entity.LocalMedia;

import app.fileloader.FileLoader;
import app.response.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import moment.events.MomentMediaDraft;

import upload.FileUploadListener;

import text.StringUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 动态发布流程:
 * 1. 发布类型：
 * a. 纯文字
 * b. 图片（文字/无文字）
 * c. 视频
 * d. 语音
 * 2. 错误提示
 */
public final class GalriDorTask {

    public final static class Companion {

    }

    public final static Companion Companion = new Companion();

    /**
     * findUploadedUrl lets the caller reuse earlier results: a null or empty return means the file
     * must be uploaded, and anything else is used directly as the remote URL.
     */
    public  interface UploadCallback {
        void onReady(GalriDorData postData);

        void onImageUploaded(String localPath, String rspUrl);
        String findUploadedUrl(String imagePath);

        void onFailed(GalriDorData postData, String errData, int errCode);
    }

    public UploadCallback callback;
    /**
     * Once set by destroy it is never cleared, so the task cannot be reused after destroy.
     */
    public boolean destroyed;

    public GalriDorTask(final UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing while resources are still pending, after destroy, or when no callback is set;
     * it can run several times for one postData, after each finished upload and once at the end of
     * submit.
     */
    public void notifyIfComplete(final GalriDorData postData) {
        final boolean imageUploadComplete = postData.isResourceUploadComplete();

        if (imageUploadComplete && !destroyed) {
            if (callback != null) {
                callback.onReady(postData);
            }
        }
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * content and imageList must be non-null; a null or empty videoUrl or audioUrl is skipped. The
     * returned object is the same one the upload listener keeps updating.
     */
    public final GalriDorData submit(
            final String content,
            final List<MomentMediaDraft> imageList, String videoUrl, String audioUrl,
            final ResultCallback<Moment> resultCallback
    ) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(imageList, "imageList");

        FileUploadListener uploadListener;

        final GalriDorData postData = new GalriDorData(System.currentTimeMillis(), content,
                imageList, videoUrl, audioUrl, resultCallback);

        // Status 1 is set before any upload starts. The onFailed path later sets status 2.
        postData.updateStatus(1);

        // Built per submit call so that its handlers close over this call's postData.
        uploadListener = new FileUploadListener() {

            @Override
            public void onStart(FileUploadData params) {
                FileUploadListener.UploadListenerDefaults.defaultStart(this, params);
            }

            @Override
            public void onProgress(int progress) {
                FileUploadListener.UploadListenerDefaults.defaultProgress(this, progress);
            }

            @Override
            public void onComplete(FileUploadData uploadData, String respStr, Map<String, ? extends Object> extParam) {
                Intrinsics.checkNotNullParameter(uploadData, "uploadData");
                Intrinsics.checkNotNullParameter(respStr, "respStr");
                Intrinsics.checkNotNullParameter(extParam, "extParam");

                FMLog.INSTANCE.debug("GalriDorTask", "uploadSuccessExt destroy=" + destroyed);

                // Reported before the destroyed check, so the callback learns of every finished
                // upload even after destroy.
                if (callback != null) {
                    callback.onImageUploaded(uploadData.getLocalPath(), uploadData.getRspUrl());
                }

                if (destroyed) {
                    return;
                }

                postData.updateUrl(uploadData.getLocalPath(), uploadData.getRspUrl());
                notifyIfComplete(postData);
            }

            // postData gets status 2, and the callback's onFailed receives the upload response with
            // the code as errCode.
            @Override
            public void onFailed(FileUploadData uploadData, int code) {
                Intrinsics.checkNotNullParameter(uploadData, "uploadData");

                FMLog.INSTANCE.info("GalriDorTask", "uploadFailed " + uploadData + ", destroy=" + destroyed);

                if (destroyed) {
                    return;
                }

                postData.updateStatus(2);

                if (callback != null) {
                    callback.onFailed(postData, uploadData.getResponse(), code);
                }
            }

            @Override
            public void onSuccess(FileUploadData params, String respStr) {
                FileUploadListener.UploadListenerDefaults.defaultSuccess(this, params, respStr);
            }
        };

        Iterator<MomentMediaDraft> it = imageList.iterator();
        while (it.hasNext()) {
            final MomentMediaDraft contentShow = it.next();

            final LocalMedia localMedia = contentShow.getMedia();
            if (localMedia == null) {
                continue;
            }

            final CharSequence text = contentShow.getText();
            // Only drafts with media, empty text and a compress path are handled; text holds the
            // uploaded URL, so a draft whose text is already set is not uploaded again. Example:
            // for compress path /a.jpg with empty text, a non-empty URL from findUploadedUrl is
            // written into text, otherwise /a.jpg is uploaded.
            if ((text == null || text.length() == 0) && null != localMedia.getCompressPath()) {
                String imageUrl = callback != null ? callback.findUploadedUrl(localMedia.getCompressPath()) : null;
                boolean needUpload = imageUrl == null || imageUrl.length() == 0;

                if (needUpload) {
                    FileLoader.INSTANCE.createUpload(localMedia.getCompressPath(), uploadListener);
                } else {
                    contentShow.setText(imageUrl);
                }
            }
        }



        // Video and audio follow the same rule as images, except that a reused URL replaces the
        // field on postData instead of a draft's text.
        if (StringUtils.isNotEmpty(videoUrl)) {
            String url = callback != null ? callback.findUploadedUrl(videoUrl) : null;
            boolean needUpload = url == null || url.length() == 0;
            if (needUpload) {
                FileLoader.INSTANCE.createUpload(videoUrl, uploadListener);
            } else {
                postData.setVideoUrl(url);
            }
        }

        if (StringUtils.isNotEmpty(audioUrl)) {
            String url = callback != null ? callback.findUploadedUrl(audioUrl) : null;
            boolean needUpload = url == null || url.length() == 0;
            if (needUpload) {
                FileLoader.INSTANCE.createUpload(audioUrl, uploadListener);
            } else {
                postData.setAudioUrl(url);
            }
        }

        // 全部完成回调
        notifyIfComplete(postData);

        return postData;
    }

    public UploadCallback getCallback() {
        return callback;
    }

}
