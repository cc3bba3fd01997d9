/*
 * Runs the pick-then-upload flow for user photos. showSourceDialog clears earlier uploads and
 * shows a dialog whose two buttons start the picker with openCamera true or false. launchPicker's
 * result either hands the cropped path to the callback or turns each compressed picture into an
 * image upload that reports back to this helper as its FileUploadListener. onSuccess and onFailed
 * both run checkUploadComplete, which calls onUploadSuccess with the collected URLs once every
 * upload has settled. The shared cancelled flag, set by cancel, silences picker results, failure
 * toasts and the final callback.
 */
package photoupload;

import app.pictureselect.PictureSelectorLauncher;
import app.pictureselect.SelectConfig;

import android.app.Dialog;

import cn.com.dranelix.fileloader.uploader.FileUploadData;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.framework.core.activity.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import fileloader.FileUploadErrResp;
import fileloader.FileUploadHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import upload.FileUploadListener;

import kotlin.collections.CollectionsKt;

import app.dialog2.RealPersonPictureSelectDialog;

import text.StringUtils;
import toast.ToastUtils;

/**
 * 图片编辑与上传辅助类
 */
public final class PhotoEditHelper implements FileUploadListener {
    public static final Companion Companion = new Companion(null);

    /**
     * Holds the current batch of uploads: the picker result fills it, checkUploadComplete scans it
     * and clearUploads empties it.
     */
    public final List<FileUploadData> uploadList = new ArrayList<>();
    /**
     * Set to true by cancel, and nothing in this class sets it back to false, so one cancel
     * silences this helper from then on.
     */
    public boolean cancelled;

    /**
     * Optional receiver of crop and upload results; each use checks it for null.
     */
    public PhotoEditCallback callback;

    public interface PhotoEditCallback {
        void onImageCropped(String str);

        void onUploadSuccess(List<String> list);

        /**
         * Only checks that the path argument is non-null and has no other effect.
         */
        public static final class DefaultImpls {
            public static void onAvatarSelected(PhotoEditCallback photoEditCallback, String str) {
                Intrinsics.checkNotNullParameter(str, "avatarPath");
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Accessor used by the picker callback.
    public static final boolean isCancelled(PhotoEditHelper helper) {
        return helper.cancelled;
    }

    // Accessor used by the source dialog callback.
    public static final void startPicker(PhotoEditHelper helper, BaseActivity activity, boolean openCamera, boolean enableCrop, int maxSelectNum) {
        helper.launchPicker(activity, openCamera, enableCrop, maxSelectNum);
    }

    public final PhotoEditCallback getCallback() {
        return this.callback;
    }

    public final List<FileUploadData> getUploadList() {
        return this.uploadList;
    }

    @Override
    public void onComplete(FileUploadData fileUploadData, String response, Map<String, ? extends Object> map) {
        // onComplete, onProgress and onStart only defer to the listener's shared defaults.
        // Completion is tracked through onSuccess and onFailed instead.
        FileUploadListener.UploadListenerDefaults.defaultComplete(this, fileUploadData, response, map);
    }

    @Override
    public void onSuccess(FileUploadData uploadData, String respStr) {
        Intrinsics.checkNotNullParameter(uploadData, "uploadData");
        Intrinsics.checkNotNullParameter(respStr, "respStr");
        // Each successful upload re-scans the whole batch, so the callback fires on whichever
        // completion comes last, in any order.
        checkUploadComplete();
    }

    @Override
    public void onProgress(int progress) {
        FileUploadListener.UploadListenerDefaults.defaultProgress(this, progress);
    }

    @Override
    public void onStart(FileUploadData fileUploadData) {
        FileUploadListener.UploadListenerDefaults.defaultStart(this, fileUploadData);
    }

    @Override
    public void onFailed(FileUploadData uploadData, int code) {
        Intrinsics.checkNotNullParameter(uploadData, "uploadData");
        // After cancel the error toast is skipped, but the completeness check below still runs.
        // The server's message is shown when the parsed response has a non-empty msg, and the
        // generic upload-failed string otherwise.
        if (!this.cancelled) {
            FileUploadErrResp parseErrorResponse = FileUploadHelper.INSTANCE.parseErrorResponse(uploadData.getResponse());
            if (StringUtils.isNotEmpty(parseErrorResponse == null ? null : parseErrorResponse.getMsg())) {
                ToastUtils.showToast(parseErrorResponse == null ? null : parseErrorResponse.getMsg());
            } else {
                ToastUtils.showToastRes(R.string.user_picture_upload_failed_tips);
            }
        }
        checkUploadComplete();
    }

    public final void setCallback(PhotoEditCallback photoEditCallback) {
        this.callback = photoEditCallback;
    }

    /**
     * allDone holds only if each upload's status is 2 or 4, and URLs are collected only from
     * status-4 uploads with a non-empty rspUrl. Example: statuses 4, 4, 2 with URLs on both 4s
     * give a callback with two URLs, while statuses 4 and 1 give no callback. An empty list leaves
     * allDone true, so the callback receives an empty list.
     */
    public final void checkUploadComplete() {
        FMLog.INSTANCE.debug("PhotoEditHelper", "checkUploadComplete");
        List<String> arrayList = new ArrayList<>();
        boolean allDone = true;
        for (FileUploadData next : this.uploadList) {
            if (next.getStatus() != 2 && next.getStatus() != 4) {
                allDone = false;
            }
            if (next.getStatus() == 4 && StringUtils.isNotEmpty(next.getRspUrl())) {
                arrayList.add(next.getRspUrl());
            }
        }
        if (allDone && !this.cancelled) {
            PhotoEditCallback photoEditCallback = this.callback;
            if (photoEditCallback != null) {
                photoEditCallback.onUploadSuccess(arrayList);
            }
        }
    }

    /**
     * Listeners are detached first so that uploads from an abandoned batch do not call back into
     * this helper after they leave the list.
     */
    public final void clearUploads() {
        for (FileUploadData data : this.uploadList) {
            data.setListener(null);
        }
        this.uploadList.clear();
    }

    // Applies the default arguments: no crop, one picture.
    public static void showSourceDialog$default(PhotoEditHelper photoEditHelper, BaseActivity baseActivity, boolean enableCrop, int maxSelectNum, int mask, Object obj) {
        // Trace: mask 6 sets both bits, so the call becomes showSourceDialog(activity, false, 1),
        // while mask 0 keeps the caller's values.
        if ((mask & 2) != 0) {
            enableCrop = false;
        }
        if ((mask & 4) != 0) {
            maxSelectNum = 1;
        }
        photoEditHelper.showSourceDialog(baseActivity, enableCrop, maxSelectNum);
    }

    public final void showSourceDialog(BaseActivity baseActivity, boolean enableCrop, int maxSelectNum) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        // Clearing first means uploads from an earlier pick do not count toward the new batch.
        clearUploads();
        new RealPersonPictureSelectDialog(baseActivity, new RealPersonPictureSelectDialog.PictureSelectListener() {
            @Override
            public void onAgree(Dialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                // onAgree opens the picker with openCamera true and onDisagree with false. Both
                // dismiss the dialog first and pass on the crop and count settings.
                PhotoEditHelper.startPicker(PhotoEditHelper.this, baseActivity, true, enableCrop, maxSelectNum);
            }

            @Override
            public void onDisagree(Dialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                PhotoEditHelper.startPicker(PhotoEditHelper.this, baseActivity, false, enableCrop, maxSelectNum);
            }
        }).show();
    }

    public final void cancel() {
        this.cancelled = true;
    }

    /**
     * Unlike showSourceDialog, this method does not clear uploadList, so a direct call adds to any
     * batch already present.
     */
    public final void launchPicker(BaseActivity baseActivity, boolean openCamera, boolean enableCrop, int maxSelectNum) {
        OnResultCallbackListener<LocalMedia> resultListener = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(ArrayList<LocalMedia> arrayList) {
                if (!PhotoEditHelper.isCancelled(PhotoEditHelper.this)) {
                    if (!(arrayList == null || arrayList.isEmpty())) {
                        // With cropping on, only the first picture's cut path reaches
                        // onImageCropped and nothing is uploaded. A missing cut path ends the flow
                        // silently.
                        if (enableCrop) {
                            LocalMedia media = CollectionsKt.firstOrNull(arrayList);
                            String cutPath = media == null ? null : media.getCutPath();
                            if (cutPath != null) {
                                PhotoEditCallback callback = PhotoEditHelper.this.getCallback();
                                if (callback != null) {
                                    callback.onImageCropped(cutPath);
                                }
                            }
                        } else {
                            PhotoEditHelper photoEditHelper = PhotoEditHelper.this;
                            for (LocalMedia media : arrayList) {
                                // A picture without a compressed path is logged, reported with a
                                // toast and skipped, while the rest of the batch carries on.
                                String compressPath = media.getCompressPath();
                                if (compressPath == null || compressPath.length() == 0) {
                                    FMLog.INSTANCE.error("PhotoEditHelper", "compress path is null or empty " + media.getCompressPath());
                                    ToastUtils.showToastRes(R.string.chat_file_format_not_support_tips);
                                } else {
                                    Intrinsics.checkNotNullExpressionValue(compressPath, "path");
                                    // Each upload is added to uploadList before its listener is
                                    // attached, so any listener call already finds it in the
                                    // batch.
                                    FileUploadData fileUploadData = FileUploadHelper.createImageUpload$default(FileUploadHelper.INSTANCE, compressPath, null, 2, null);
                                    photoEditHelper.getUploadList().add(fileUploadData);
                                    fileUploadData.setListener(photoEditHelper);
                                }
                            }
                            // showContent runs only when at least one upload was queued; if every
                            // picture was skipped, the activity is left as it is.
                            if (!PhotoEditHelper.this.getUploadList().isEmpty()) {
                                baseActivity.showContent();
                            }
                        }
                    }
                }
            }
        };
        PictureSelectorLauncher pictureSelectorLauncher = PictureSelectorLauncher.INSTANCE;
        SelectConfig selectConfig = new SelectConfig(openCamera);
        selectConfig.setEnableCrop(enableCrop);
        selectConfig.setMaxSelectNum(maxSelectNum);
        // Selection mode is 2 when more than one picture is allowed and 1 otherwise, which
        // includes a maxSelectNum of 0 or less.
        selectConfig.setSelectionMode(maxSelectNum > 1 ? 2 : 1);
        pictureSelectorLauncher.launch(baseActivity, selectConfig, resultListener);
    }
}
