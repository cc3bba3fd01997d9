/*
 * Turns a local photo into a server result in two stages. upload hands the file to FileLoader, and
 * on success passes the returned URL to a follow-up step chosen by the public method. The avatar
 * update publishes into authError, and the face compare with CompareFaceRequest publishes into
 * avatarAuthResult. An upload failure ends the chain with only a message in uploadError. Each call
 * starts its own upload and does not check for one already running.
 */
package app.me.avatarauth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import app.fileloader.FileLoader;
import app.keyboard.JsonConverter;
import app.keyboard.ResourceUtils;
import app.me.request.CompareFaceRequest;
import app.network.callback.DataCallback;
import app.response.CommonResponse2;
import app.response.ResultCallback;
import cn.com.dranelix.fileloader.uploader.FileUploadData;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import com.drarirel.veltania.appbase.biz.im.custom.IMNtfTalroZoTaskCompleteNotify;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.avatarauth.AvatarAuthResp;
import com.drarirel.veltania.me.avatarauth.AvatarAuthResult;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;
import fileloader.FileUploadErrResp;
import fileloader.FileUploadHelper;
import kotlin.jvm.functions.Function1;
import upload.FileUploadListener;
import user.UserManager;
import userapi.UserUpdateResp;

/**
 * Real-person avatar verification: uploads a photo, then either makes it the user's avatar or
 * has the server compare it (a selfie) with the avatar.
 */
public final class AvatarAuthViewModel extends AndroidViewModel {
    private static final String TAG = "AvatarAuthViewModel";

    private final MutableLiveData<AvatarAuthResult> avatarAuthResult = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse2<UserUpdateResp, HttpErrorRsp>> authError = new MutableLiveData<>();
    /**
     * Written with postValue from the upload listener, so it can be set from the uploader's
     * thread.
     */
    private final MutableLiveData<String> uploadError = new MutableLiveData<>();

    public AvatarAuthViewModel(Application application) {
        super(application);
    }

    /** The compare result; null when the server gave no answer. */
    public LiveData<AvatarAuthResult> getAvatarAuthResult() {
        return avatarAuthResult;
    }

    /** The result of making an uploaded photo the user's avatar. */
    public LiveData<CommonResponse2<UserUpdateResp, HttpErrorRsp>> getAuthError() {
        return authError;
    }

    /** The message of a failed upload. */
    public LiveData<String> getUploadError() {
        return uploadError;
    }

    /** Uploads the photo and makes it the user's avatar. */
    public void uploadAndUpdateSelfAvatar(String path) {
        // Runs only after a successful upload. If no IUserApiService is registered, nothing is
        // requested and authError stays unchanged.
        upload(path, url -> {
            IUserApiService service = Axis.Companion.getService(IUserApiService.class);
            if (service != null) {
                service.updateSelfAvatar(url, new ResultCallback<UserUpdateResp>() {
                    @Override
                    public void onError(UserUpdateResp data, HttpErrorRsp error) {
                        // The code depends on data alone. A non-null UserUpdateResp gives 200 even
                        // when error is set too, and a null one gives -10000. Both data and error
                        // are kept in the wrapper.
                        authError.setValue(new CommonResponse2<>(data != null ? 200 : -10000, data, error));
                    }
                });
            }
            // Function1 must return a value, so Unit is returned right after the request call. The
            // answer is handled only in the callback.
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Uploads the selfie and has the server compare it with the avatar. */
    public void uploadAndRequestNewAvatar(String path) {
        upload(path, url -> {
            // The uploaded URL is the photo the server compares. Both url and the local path go
            // into the result.
            HttpMaster.INSTANCE.request(new CompareFaceRequest(url), new DataCallback<AvatarAuthResp>() {
                @Override
                public void onData(DataFrom from, AvatarAuthResp resp) {
                    FMLog.INSTANCE.info(TAG, "compareFace onSuccess rsp=" + resp);
                    // A success marks the cached user as avatar-authenticated (1) before the
                    // result is published. With no cached user this step is skipped.
                    UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
                    if (userInfo != null) {
                        userInfo.updateAvatarAuth(1);
                    }
                    // A null resp still counts as success, and only the reward notification is
                    // then null.
                    IMNtfTalroZoTaskCompleteNotify notify = resp == null ? null
                            : JsonConverter.INSTANCE.fromJson(resp.getRewardDetail(), IMNtfTalroZoTaskCompleteNotify.class);
                    avatarAuthResult.setValue(new AvatarAuthResult(true, url, path, "", 0, notify));
                }

                @Override
                public void onFail(DataFrom from, HttpErrorRsp error) {
                    FMLog.INSTANCE.info(TAG, "compareFace onFail error=" + error);
                    // A failure with no error object publishes null instead of a failed result.
                    if (error == null) {
                        avatarAuthResult.setValue(null);
                        return;
                    }
                    // Only a null message falls back to avatar_auth_failed, so an empty server
                    // message is shown as it is.
                    String message = error.message != null ? error.message : ResourceUtils.getString(R.string.avatar_auth_failed);
                    avatarAuthResult.setValue(new AvatarAuthResult(false, url, path, message, error.code, null));
                }
            });
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * onUploaded receives the server URL of the uploaded file. It runs only from onSuccess, never
     * after onFailed.
     */
    private void upload(String path, Function1<String, kotlin.Unit> onUploaded) {
        FileLoader.INSTANCE.createUpload(path, new FileUploadListener() {
            @Override
            public void onStart(FileUploadData uploadData) {
                // Start, progress and complete add nothing here and hand off to the listener
                // defaults.
                FileUploadListener.UploadListenerDefaults.defaultStart(this, uploadData);
            }

            @Override
            public void onProgress(int progress) {
                FileUploadListener.UploadListenerDefaults.defaultProgress(this, progress);
            }

            @Override
            public void onComplete(FileUploadData uploadData, String data, Map<String, ?> extParam) {
                FileUploadListener.UploadListenerDefaults.defaultComplete(this, uploadData, data, extParam);
            }

            @Override
            public void onFailed(FileUploadData uploadData, int code) {
                // The message comes from the parsed upload response. A failed parse or a null msg
                // gives user_picture_upload_failed_tips instead.
                FileUploadErrResp errResp = FileUploadHelper.INSTANCE.parseErrorResponse(uploadData.getResponse());
                String message = errResp != null && errResp.msg != null ? errResp.msg
                        : ResourceUtils.getString(R.string.user_picture_upload_failed_tips);
                FMLog.INSTANCE.info(TAG, "upload failed " + message);
                uploadError.postValue(message);
            }

            @Override
            public void onSuccess(FileUploadData uploadData, String data) {
                // The follow-up step gets getRspUrl, not the data string passed alongside it.
                String url = uploadData.getRspUrl();
                FMLog.INSTANCE.info(TAG, "upload done " + url);
                // The continuation is queued through ThreadHelper.post instead of running inside
                // the listener callback. The follow-up steps publish with setValue, while onFailed
                // uses postValue.
                com.dorrolia.baseutil.thread.ThreadHelper.post(() -> onUploaded.invoke(url));
            }
        });
    }
}
