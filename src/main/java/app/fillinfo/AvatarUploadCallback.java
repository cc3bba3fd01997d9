/*
 * Receives the result of one avatar image upload started by FillInInfoViewModel.uploadAvatar and
 * writes the outcome into that view model's mutableAvatar. A success posts the URL read from the
 * upload response, or null when none is found. A failure posts the gender's default avatar when
 * the parsed error code is 403, otherwise null, and then logs a statistics event. Start, progress
 * and complete go to the listener's default handlers.
 */
package app.fillinfo;

import cn.com.dranelix.fileloader.uploader.FileUploadData;
import com.dorrolia.auth.EGender;
import com.dorrolia.baseutil.log.FMLog;
import config.DefaultAvatars;
import kotlin.jvm.internal.Intrinsics;
import fileloader.FileUploadErrResp;
import fileloader.FileUploadHelper;
import statistics.StatisticsUtil;
import upload.FileUploadListener;

import java.util.Map;

public final class AvatarUploadCallback implements FileUploadListener {
    /**
     * Compared with EGender.MALE's value in onFailed; any other value, including an unknown one,
     * selects the female default avatar.
     */
    public final int gender;
    public final FillInInfoViewModel viewModel;

    public AvatarUploadCallback(int gender, FillInInfoViewModel viewModel) {
        super();
        this.gender = gender;
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete(FileUploadData fileUploadData, String result, Map<String, ? extends Object> extras) {
        FileUploadListener.UploadListenerDefaults.defaultComplete(this, fileUploadData, result, extras);
    }

    @Override
    public void onSuccess(FileUploadData uploadData, String respStr) {
        Intrinsics.checkNotNullParameter(uploadData, "uploadData");
        Intrinsics.checkNotNullParameter(respStr, "respStr");
        // Both a null and an empty URL post null, so observers get a single value for "no usable
        // avatar".
        String url = FileUploadHelper.INSTANCE.getUploadUrl(uploadData.getResponse());
        if (url == null || url.length() == 0) {
            this.viewModel.mutableAvatar.setValue(null);
        } else {
            this.viewModel.mutableAvatar.setValue(url);
        }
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
        FMLog.INSTANCE.info("FillInInfoViewModel", "upload avatar failed " + uploadData.getResponse());
        final FileUploadErrResp fileUploadErrResp = FileUploadHelper.INSTANCE.parseErrorResponse(uploadData.getResponse());
        // Stays 0 when the error body cannot be parsed, so an unreadable response counts as a
        // non-403 failure and posts null.
        int errCode;
        if (fileUploadErrResp != null) {
            errCode = fileUploadErrResp.getCode();
        } else {
            errCode = 0;
        }
        // on 403 fall back to the default avatar of the chosen gender
        if (errCode == 403) {
            if (this.gender == EGender.MALE.getValue()) {
                this.viewModel.mutableAvatar.setValue(DefaultAvatars.INSTANCE.getDefaultMaleAvatar());
            } else {
                this.viewModel.mutableAvatar.setValue(DefaultAvatars.INSTANCE.getDefaultFemaleAvatar());
            }
        } else {
            this.viewModel.mutableAvatar.setValue(null);
        }
        // Sent for every failure, after the avatar has been set; the label is the parsed code as
        // text, for example "403", or "0" when parsing gave nothing.
        StatisticsUtil.instance.onEventWithLabel("RegisterUploadAvatarFail", String.valueOf(errCode));
    }
}
