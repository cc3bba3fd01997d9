/*
 * Submits user feedback, optionally after uploading a log file, and shows a one-time beauty guide
 * dialog over the top activity. submitFeedbackWithLogFile flushes the log and uploads the file
 * when it exists and is non-empty. It then calls doFeedback with the uploaded URL, or with no log
 * when the path is null, the file is missing or empty, or the upload fails. doFeedback reports the
 * result through predicate.
 */
package app.me;

import android.app.Activity;
import android.app.Dialog;

import app.account.AccountManager;
import app.activity.ActivityStackManager;
import app.dialog2.CommonDialog;
import app.dialog2.CommonDialogConfig;
import app.fileloader.FileLoader;
import app.network.callback.DataCallback;

import cn.com.dranelix.fileloader.uploader.FileUploadData;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.beauty.BeautyActivity;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.functions.Function1;

import callaudio.CallAudioController;

import feedback.FeedbackRequest;

import text.StringUtils;

import kotlin.Unit;

import upload.FileUploadListener;

import xlog.XLogManager;

import java.io.File;
import java.util.Map;

public final class MeModel {
    public static final Companion Companion = new Companion();

    public static final class Companion {

    }

    /**
     * predicate may be null. When set, it receives true on success and false on failure.
     */
    public final void doFeedback(String content, String contact, String logPath, int type, Function1<? super Boolean, Unit> predicate) {
        FMLog.INSTANCE.debug("MeModel", "doFeedback content=" + content + ", contact=" + contact + ", logPath=" + logPath + ", type=" + type);
        // The uid is read from AccountManager at call time; the caller does not supply it.
        FeedbackRequest feedbackRequest = new FeedbackRequest(AccountManager.instance.getUid(), content, contact, logPath, type);
        HttpMaster.INSTANCE.request(feedbackRequest, new DataCallback<Object>() {
            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.debug("MeModel", "submitFeedback onFail code=" + (httpErrorRsp != null ? Integer.valueOf(httpErrorRsp.code) : null) + ", msg=" + (httpErrorRsp != null ? httpErrorRsp.message : null));
                if (predicate != null) {
                    predicate.invoke(Boolean.FALSE);
                }
            }

            @Override
            public void onData(DataFrom dataFrom, Object o) {
                FMLog.INSTANCE.debug("MeModel", "submitFeedback onSuccess rsp=" + o);
                if (predicate != null) {
                    predicate.invoke(Boolean.TRUE);
                }
                // The last-auto-feedback time is stamped only after a successful submit whose
                // logPath passes StringUtils.isNotEmpty, so feedback sent without a log leaves the
                // stored time unchanged.
                if (StringUtils.isNotEmpty(logPath)) {
                    // The stored value is wall-clock time in milliseconds since the epoch.
                    CommonDBCache.INSTANCE.put(R.string.db_last_auto_feedback_time, System.currentTimeMillis());
                }
            }
        });
    }

    public final void submitFeedbackWithLogFile(final String content, final String contact, String logPath, final int type, final Function1<? super Boolean, Unit> predicate) {
        // 日志上传
        if (logPath == null) {
            // A null path skips both the flush and the upload.
            doFeedback(content, contact, null, type, predicate);
            return;
        }
        // Flush runs before the file is checked, so pending log output reaches the file before
        // the check and the upload.
        XLogManager.INSTANCE.flush();
        File file = new File(logPath);
        // A zero-length file is treated like a missing one, so feedback goes out without a log
        // instead of uploading an empty file.
        if (file.exists() && file.length() > 0) {
            FileLoader.INSTANCE.createUpload(logPath, new FileUploadListener() {
                @Override
                public void onStart(FileUploadData fileUploadData) {
                    // onStart, onProgress and onComplete defer to the listener defaults, and only
                    // onFailed and onSuccess lead on to doFeedback.
                    FileUploadListener.UploadListenerDefaults.defaultStart(this, fileUploadData);
                }

                @Override
                public void onProgress(int progress) {
                    FileUploadListener.UploadListenerDefaults.defaultProgress(this, progress);
                }

                @Override
                public void onComplete(FileUploadData fileUploadData, String path, Map<String, ?> params) {
                    FileUploadListener.UploadListenerDefaults.defaultComplete(this, fileUploadData, path, params);
                }

                @Override
                public void onFailed(FileUploadData uploadData, int code) {
                    FMLog.INSTANCE.debug("MeModel", "uploadRtcLog failed");
                    // A failed upload still submits the feedback, just without a log path; the
                    // failure code is not logged.
                    doFeedback(content, contact, null, type, predicate);
                }

                @Override
                public void onSuccess(FileUploadData uploadData, String respStr) {
                    FMLog.INSTANCE.debug("MeModel", "uploadSuccess " + uploadData.getRspUrl());
                    // The uploaded address becomes the logPath passed to doFeedback. It is
                    // therefore sent with the feedback and, on success, also stamps the
                    // last-auto-feedback time.
                    doFeedback(content, contact, uploadData.getRspUrl(), type, predicate);
                }
            });
        } else {
            doFeedback(content, contact, null, type, predicate);
        }
    }

    /**
     * Does nothing when the guide has already been shown or the top activity is missing, finishing
     * or destroyed.
     */
    public final void showBeautyGuideDialog() {
        final Activity topActivity = ActivityStackManager.instance.getTopActivity();
        if (CallAudioController.INSTANCE.isBeautyGuideShown() || topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed() || topActivity == null) {
            return;
        }
        // mask 32181 leaves the unset arguments at their defaults
        CommonDialogConfig commonDialogConfig = new CommonDialogConfig(null, R.string.beauty_guide_dialog_title, null, R.string.beauty_guide_dialog_message, false, null, R.string.beauty_guide_dialog_negative_btn, null, null, R.string.beauty_guide_dialog_positive_btn, false, false, 0, 0, 0, 32181, null);
        CommonDialog.CommonListener commonListener = new CommonDialog.CommonListener() {
            @Override
            public void onNegative(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositive(Dialog dialog) {
                dialog.dismiss();
                // The positive button opens BeautyActivity from the activity captured above, not
                // from whatever is on top when the button is tapped.
                BeautyActivity.Launcher.start(topActivity);
            }
        };
        // The final argument is the tag string handed to CommonDialog.
        new CommonDialog(topActivity, commonDialogConfig, commonListener, "BeautySettingGuideDialog").show();
        // The flag is set right after show(), before the user answers. Closing the dialog with
        // either button, or leaving it, therefore still counts as shown.
        CallAudioController.INSTANCE.setBeautyGuideShown(true);
    }
}
