/*
 * Holds user-profile state. Each public action looks up IUserApiService through Axis and makes the
 * request only when the service is found. It then publishes the answer on a MutableLiveData that
 * observers read through a LiveData getter. uploadAvatar chains into updateAvatar: a finished
 * upload passes its URL on, and AvatarUpdateCallback writes the same avatar LiveData that upload
 * failures write. isLoading keeps user-info loads from overlapping. Every callback here calls
 * setValue, so each relies on being invoked on the main thread.
 */
package app.user.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.fileloader.uploader.FileUploadData;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.image.enitity.IThumbViewInfo;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import app.keyboard.ResourceUtils;
import app.response.CommonResponse2;
import app.response.ResponseFactory;
import app.response.ResultCallback;
import app.user.ui.ActionCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

import fileloader.FileUploadErrResp;
import fileloader.FileUploadHelper;

import text.StringUtils;

import upload.FileUploadListener;

import userapi.UserUpdateResp;
import userapi.VideoCallButtonInfo;

import toast.ToastUtils;

import java.util.Collections;
import java.util.Map;

public final class UserInfoViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Public so AvatarUpdateCallback in the same package can post to it; avatarUpdateLiveData is
     * the read-only view of the same object.
     */
    public final MutableLiveData<CommonResponse2<UserUpdateResp, HttpErrorRsp>> avatarUpdateMutable;
    public final LiveData<CommonResponse2<UserUpdateResp, HttpErrorRsp>> avatarUpdateLiveData;
    public final MutableLiveData<CommonResponse2<VideoCallButtonInfo, HttpErrorRsp>> callButtonMutable;
    public final MutableLiveData<HttpErrorRsp> greetErrorMutable;
    public final LiveData<HttpErrorRsp> greetErrorLiveData;
    public final MutableLiveData<UserInfo> greetUserMutable;
    public final LiveData<UserInfo> greetUserLiveData;
    /**
     * Set when loadUserInfoPreview starts a request and cleared only in that request's onResult;
     * while it is set, further calls return at once.
     */
    public boolean isLoading;
    public final MutableLiveData<CommonResponse2<IThumbViewInfo, String>> deletePictureMutable;
    public final LiveData<CommonResponse2<IThumbViewInfo, String>> deletePictureLiveData;
    public final MutableLiveData<UserInfo> userInfoMutable;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Each MutableLiveData is created once and also assigned to its LiveData field, so the getter
     * and the writer share one instance.
     */
    public UserInfoViewModel(Application application) {
        super(application);

        MutableLiveData<UserInfo> userInfoData = new MutableLiveData<>();
        this.userInfoMutable = userInfoData;
        this.userInfo = userInfoData;
        MutableLiveData<CommonResponse2<VideoCallButtonInfo, HttpErrorRsp>> callButtonData = new MutableLiveData<>();
        this.callButtonMutable = callButtonData;
        this.callButtonInfo = callButtonData;
        MutableLiveData<UserInfo> greetUserData = new MutableLiveData<>();
        this.greetUserMutable = greetUserData;
        this.greetUserLiveData = greetUserData;
        MutableLiveData<HttpErrorRsp> greetErrorData = new MutableLiveData<>();
        this.greetErrorMutable = greetErrorData;
        this.greetErrorLiveData = greetErrorData;
        MutableLiveData<CommonResponse2<UserUpdateResp, HttpErrorRsp>> avatarUpdateData = new MutableLiveData<>();
        this.avatarUpdateMutable = avatarUpdateData;
        this.avatarUpdateLiveData = avatarUpdateData;
        MutableLiveData<CommonResponse2<IThumbViewInfo, String>> deletePictureData = new MutableLiveData<>();
        this.deletePictureMutable = deletePictureData;
        this.deletePictureLiveData = deletePictureData;
    }


    public final void deletePicture(IThumbViewInfo thumbViewInfo) {
        ActionCallback actionCallback = new ActionCallback() {
            @Override
            public void onResult(boolean success, int code, String msg) {
                MutableLiveData<CommonResponse2<IThumbViewInfo, String>> deletePictureMutable = UserInfoViewModel.this.deletePictureMutable;
                // The same thumbViewInfo is posted whether the delete succeeded or failed, so
                // observers know which picture the result belongs to; msg carries the error text.
                deletePictureMutable.setValue(ResponseFactory.INSTANCE.buildResponse2(success, thumbViewInfo, msg));
            }
        };

        // Axis may return no service; each action here checks for null and then does nothing,
        // posting no value.
        IUserApiService service = (IUserApiService)Axis.Companion.getService(IUserApiService.class);
        if (service != null) {
            // The service takes a list, so a single-element list deletes just this picture's URL.
            service.deletePictures(Collections.singletonList(thumbViewInfo.getUrl()), actionCallback);
        }
    }

    public final LiveData<CommonResponse2<UserUpdateResp, HttpErrorRsp>> getAvatarUpdate() {
        return this.avatarUpdateLiveData;
    }

    public final LiveData<HttpErrorRsp> getGreetError() {
        return this.greetErrorLiveData;
    }


    public final LiveData<CommonResponse2<IThumbViewInfo, String>> getDeletePicture() {
        return this.deletePictureLiveData;
    }

    public final LiveData<UserInfo> getGreetUser() {
        return this.greetUserLiveData;
    }

    public final LiveData<UserInfo> userInfo;
    public final LiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    public final LiveData<CommonResponse2<VideoCallButtonInfo, HttpErrorRsp>> callButtonInfo;
    public final LiveData<CommonResponse2<VideoCallButtonInfo, HttpErrorRsp>> getCallButtonInfo() {
        return callButtonInfo;
    }

    public final void loadUserInfoPreview(long uid) {
        // A call made while a load is in flight is dropped, not queued, so its uid is never
        // loaded.
        if (this.isLoading) {
            return;
        }
        this.isLoading = true;

        ResultCallback<UserInfo> resultCallback = new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                ResultCallback.CallbackDefaults.defaultSuccess(this, userInfo);
            }

            @Override
            public void onResult(UserInfo userInfo, HttpErrorRsp httpErrorRsp) {
                // Cleared before posting, so an observer that starts a new load from its onChanged
                // is not blocked.
                isLoading = false;
                MutableLiveData<UserInfo> userInfoMutable = UserInfoViewModel.this.userInfoMutable;
                // The error is dropped; observers see only the user, which may be null.
                userInfoMutable.setValue(userInfo);
            }
        };

        IUserApiService service = (IUserApiService)Axis.Companion.getService(IUserApiService.class);
        if (service != null) {

            service.getUserInfoById(uid, "user_photo_preview", resultCallback);
        }
    }

    public final void loadCallButtonInfo(long uid) {
        ResultCallback<VideoCallButtonInfo> callback = new ResultCallback<VideoCallButtonInfo>() {
            @Override
            public void onSuccess(VideoCallButtonInfo buttonInfo) {
                CallbackDefaults.defaultSuccess(this, buttonInfo);
            }
            @Override
            public void onResult(VideoCallButtonInfo videoCallButtonInfo, HttpErrorRsp httpErrorRsp) {
                // A null info counts as failure, and the error travels with it in the response.
                UserInfoViewModel.this.callButtonMutable.setValue(ResponseFactory.INSTANCE.buildResponse2(videoCallButtonInfo != null, videoCallButtonInfo, httpErrorRsp));
            }
        };

        IUserApiService service = (IUserApiService)Axis.Companion.getService(IUserApiService.class);
        if (service != null) {
            service.getVideoCallButtonInfo(0, uid, callback);
        }
    }

    public final void updateAvatar(String avatar) {
        // The callback keeps the avatar so that a successful response can be stamped with it.
        AvatarUpdateCallback avatarUpdateCallback = new AvatarUpdateCallback(avatar, this);

        IUserApiService service = (IUserApiService)Axis.Companion.getService(IUserApiService.class);
        if (service != null) {
            service.updateSelfAvatar(avatar, avatarUpdateCallback);
        }
    }

    public final boolean checkCanGreet(Activity activity, final UserInfo userInfo) {
        ResultCallback<Boolean> resultCallback = new ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean canGreet) {
                handleSuccess(canGreet);
            }

            @Override
            public void onResult(Boolean canGreet, HttpErrorRsp httpErrorRsp) {
                handleResult(canGreet, httpErrorRsp);
            }

            public void handleSuccess(boolean canGreet)
            {
                CallbackDefaults.defaultSuccess(this, canGreet);
            }

            public void handleResult(boolean canGreet, HttpErrorRsp rsp)
            {
                // A true result publishes the very UserInfo passed in on greetUser; false
                // publishes the error on greetError instead, so each observer sees only one
                // outcome.
                if (canGreet) {
                    UserInfoViewModel.this.greetUserMutable.setValue(userInfo);
                } else {
                    UserInfoViewModel.this.greetErrorMutable.setValue(rsp);
                }
            }
        };

        IUserApiService service = (IUserApiService)Axis.Companion.getService(IUserApiService.class);
        if (service != null) {
            // The returned boolean comes straight from the service call and is separate from the
            // result delivered to resultCallback. Without a service, the method returns false and
            // no LiveData changes.
            return service.checkCanGreet(activity, userInfo.getUid(), userInfo.getImAccId(), userInfo, "photo_preview_greet", true, resultCallback);
        }
        return false;
    }

    public final void uploadAvatar(String path) {
        FMLog.INSTANCE.debug("UserInfoViewModel", "uploadFile " + path);

        FileUploadHelper.INSTANCE.createImageUpload(path, new FileUploadListener() {
            @Override
            public void onStart(FileUploadData fileUploadData) {
                // Start, progress and completion use the listener's default behaviour; only
                // failure and success are handled here.
                FileUploadListener.UploadListenerDefaults.defaultStart(this, fileUploadData);
            }

            @Override
            public void onProgress(int progress) {
                FileUploadListener.UploadListenerDefaults.defaultProgress(this, progress);
            }

            @Override
            public void onComplete(FileUploadData fileUploadData, String result, Map<String, ?> map) {
                FileUploadListener.UploadListenerDefaults.defaultComplete(this, fileUploadData, result, map);
            }

            @Override
            public void onFailed(FileUploadData fileUploadData, int code) {
                FMLog.INSTANCE.debug("UserInfoViewModel", "uploadAvatar failed " + fileUploadData + ", code=" + code);
                String message;
                // Parsing the raw response may yield null. For example, code 500 with msg "busy"
                // shows "busy". Code 200, an empty message or a null parse result all fall back to
                // the avatar_upload_failed string.
                FileUploadErrResp parseErrorResponse = FileUploadHelper.INSTANCE.parseErrorResponse(fileUploadData.getResponse());
                // The server message is shown only for a non-200 code with a non-empty message
                if ((parseErrorResponse != null ? parseErrorResponse.getCode() : 0) != 200 && StringUtils.isNotEmpty(parseErrorResponse != null ? parseErrorResponse.getMsg() : null)) {
                    if (parseErrorResponse != null) {
                        message = parseErrorResponse.getMsg();
                        if (message == null) {
                            message = ResourceUtils.getString(R.string.avatar_upload_failed);
                        }
                    } else {
                        message = ResourceUtils.getString(R.string.avatar_upload_failed);
                    }
                } else {
                    message = ResourceUtils.getString(R.string.avatar_upload_failed);
                }
                MutableLiveData<CommonResponse2<UserUpdateResp, HttpErrorRsp>> avatarUpdateMutable = UserInfoViewModel.this.avatarUpdateMutable;
                // The HttpErrorRsp carries the upload's own code, not the parsed one. The failure
                // goes to the same LiveData as avatar updates, so one observer handles both.
                avatarUpdateMutable.setValue(ResponseFactory.INSTANCE.failResponse2(null, new HttpErrorRsp(code, message)));
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(FileUploadData fileUploadData, String respStr) {
                FMLog.INSTANCE.debug("UserInfoViewModel", "uploadAvatar success " + fileUploadData + ", respStr=" + respStr);
                // A successful upload chains into updateAvatar with the uploaded file's URL, and
                // the outcome is then reported through AvatarUpdateCallback.
                updateAvatar(fileUploadData.getRspUrl());
            }
        });
    }

}
