/*
 * Backs a user profile screen by fetching the user, their tags, status, video-call button and
 * moments, by deleting and liking moments, and by caching the voice intro file. Each request goes
 * to a service looked up through Axis and is silently skipped when the lookup returns null. Each
 * result callback's onError(data, error) receives both payload and error, treats non-null data as
 * a result, and writes to a MutableLiveData field, while its onSuccess only calls the interface
 * default. The screen observes read-only LiveData aliases of those same objects. Two fields carry
 * state between calls: loading blocks repeated user-info loads, and currentPage remembers the last
 * moment page that returned data.
 */
package app.userprofile2;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.AccountManager;
import app.download.DownloadListener;
import app.fileloader.FileLoader;
import app.network.callback.DataCallback;
import app.response.CommonResponse;
import app.response.CommonResponse2;
import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback;
import app.response.ResultCallback2WithError;
import app.user.request.ActionReportRequest;
import app.user.ui.ActionCallback;
import app.userinfo.SincereCacheConfig;
import user.model.UserCheckStatus;
import userapi.VideoCallButtonInfo;

import cn.com.dranelix.fileloader.download.FileDownloadData;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.api.pojo.MomentListResp;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import event.UserDeleteEvent;

import java.io.File;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

public final class UserInfoViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);

    /**
     * Each LiveData below is the same object as the MutableLiveData just above it, typed read-only
     * for observers. Values are written with setValue, which LiveData only allows on the main
     * thread.
     */
    public final MutableLiveData<CommonResponse2<UserInfo, HttpErrorRsp>> userInfoData = new MutableLiveData<>();
    public final LiveData<CommonResponse2<UserInfo, HttpErrorRsp>> userInfo = userInfoData;

    public final MutableLiveData<Boolean> picturesUploadedData = new MutableLiveData<>();
    public final LiveData<Boolean> picturesUploaded = picturesUploadedData;

    public final MutableLiveData<String> audioPathData = new MutableLiveData<>();
    public final LiveData<String> audioPath = audioPathData;

    public final MutableLiveData<VideoCallButtonInfo> videoCallButtonData = new MutableLiveData<>();
    public final LiveData<VideoCallButtonInfo> videoCallButton = videoCallButtonData;

    /**
     * Holds the requested page number alongside the list or the error, so an observer can tell a
     * page-1 refresh from an appended page and knows which page failed.
     */
    public final MutableLiveData<CommonResponse3<Integer, MomentListResp, HttpErrorRsp>> momentListData = new MutableLiveData<>();
    public final LiveData<CommonResponse3<Integer, MomentListResp, HttpErrorRsp>> momentList = momentListData;

    /**
     * Holds the id of the moment the delete was sent for, not the server's Boolean, so observers
     * know which item the result belongs to.
     */
    public final MutableLiveData<CommonResponse2<Long, HttpErrorRsp>> deleteResultData = new MutableLiveData<>();
    public final LiveData<CommonResponse2<Long, HttpErrorRsp>> deleteResult = deleteResultData;

    public final MutableLiveData<CommonResponse<HttpErrorRsp>> errorData = new MutableLiveData<>();
    public final LiveData<CommonResponse<HttpErrorRsp>> error = errorData;

    public final MutableLiveData<UserCheckStatus> userStatusData = new MutableLiveData<>();
    public final LiveData<UserCheckStatus> userStatus = userStatusData;

    public final MutableLiveData<GetUserSelectedTagListResp> userTagListData = new MutableLiveData<>();
    public final LiveData<GetUserSelectedTagListResp> userTagList = userTagListData;

    /**
     * currentPage starts at 0 and changes only when a moment page comes back with data. loading is
     * true from the start of a user-info request until its callback runs.
     */
    public int currentPage;
    public boolean loading = false;

    public UserInfoViewModel(Application application) {
        super(application);
    }

    public final LiveData<CommonResponse2<UserInfo, HttpErrorRsp>> getUserInfo() {
        return this.userInfo;
    }

    public final LiveData<GetUserSelectedTagListResp> getUserTagList() {
        return this.userTagList;
    }

    public final LiveData<UserCheckStatus> getUserStatus() {
        return this.userStatus;
    }

    public final LiveData<CommonResponse<HttpErrorRsp>> getError() {
        return this.error;
    }

    public final LiveData<Boolean> getPicturesUploaded() {
        return this.picturesUploaded;
    }

    public final LiveData<VideoCallButtonInfo> getVideoCallButton() {
        return this.videoCallButton;
    }

    public final LiveData<String> getAudioPath() {
        return this.audioPath;
    }

    public final LiveData<CommonResponse3<Integer, MomentListResp, HttpErrorRsp>> getMomentList() {
        return this.momentList;
    }

    public final LiveData<CommonResponse2<Long, HttpErrorRsp>> getDeleteResult() {
        return this.deleteResult;
    }

    /**
     * Sends two requests for the same uid, one for the profile and one for the selected tags, but
     * only when no earlier profile request is still open.
     */
    public final void loadUserInfo(final long uid) {
        if (this.loading) {
            return;
        }
        // Set before either request goes out, so a second call made while the first is pending
        // returns at once and sends neither the profile nor the tag request.
        this.loading = true;
        ResultCallback<UserInfo> callback =  new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                ResultCallback.DefaultImpls.onSuccess(this, userInfo);
            }

            @Override
            public void onError(UserInfo userInfo, HttpErrorRsp httpErrorRsp) {
                // This is the only place the flag is cleared. If no user service is found, the
                // flag stays true and later calls are ignored.
                loading = false;
                // Success is derived from the payload alone: a non-null userInfo gives a
                // successful response even if httpErrorRsp is also set.
                userInfoData.setValue(ResponseFactory.INSTANCE.buildResponse2((userInfo != null), userInfo, httpErrorRsp));
            }
        };
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        if (service != null) {
            service.getUserInfoById(uid,"user_info", callback);
        }

        ResultCallback<GetUserSelectedTagListResp> tagListResultCallback = new ResultCallback<GetUserSelectedTagListResp>() {
            @Override
            public void onError(GetUserSelectedTagListResp data, HttpErrorRsp error) {
                // A reply without data is dropped, so observers keep whatever tag list they last
                // saw and are never told of the failure.
                if (data != null) {
                    userTagListData.setValue(data);
                }
            }

            @Override
            public void onSuccess(GetUserSelectedTagListResp data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }
        };
        IUserApiService tagService = Axis.Companion.getService(IUserApiService.class);
        if (tagService != null) {
            tagService.getUserSelectedTagList(uid, 0, tagListResultCallback);
        }
    }

    public final void loadVideoCallButton(long uid) {
        ResultCallback<VideoCallButtonInfo> callback = new ResultCallback<VideoCallButtonInfo>() {
            @Override
            public void onSuccess(VideoCallButtonInfo data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }

            @Override
            public void onError(VideoCallButtonInfo data, HttpErrorRsp errorRsp) {
                // As with tags, only non-null button info is published; a failed lookup leaves the
                // previous value in place.
                if (data != null) {
                    videoCallButtonData.setValue(data);
                }
            }
        };

        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        if (service != null) {
            service.getVideoCallButtonInfo(0, uid, callback);
        }
    }

    /**
     * Loads one page of the user's moments and publishes it tagged with that page number, whether
     * it succeeded or failed.
     */
    public final void loadMomentList(final long uid, final int page) {
        FMLog.INSTANCE.debug("UserInfoViewModel", "getMomentList " + page);
        ResultCallback<MomentListResp> resultCallback = new ResultCallback<MomentListResp>() {
            @Override
            public void onError(MomentListResp data, HttpErrorRsp error) {
                CommonResponse3 response;
                // With no data the page is reported as failed and currentPage is left alone. For
                // example, if currentPage is 2 and page 3 fails, the next loadNextMomentPage asks
                // for 3 again.
                if (data == null) {
                    response = ResponseFactory.INSTANCE.failResponse3(page, null, error);
                } else {
                    // Only a page that returned data becomes the current page. Later next-page
                    // calls count from it.
                    currentPage = page;
                    response = ResponseFactory.INSTANCE.okResponse3(page, data, null);
                }
                momentListData.setValue(response);
            }

            @Override
            public void onSuccess(MomentListResp data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }
        };
        IMomentApiService service = Axis.Companion.getService(IMomentApiService.class);
        if (service != null) {
            service.getMomentList(3, uid, null, page, resultCallback);
        }
    }

    /**
     * Always restarts at page 1. currentPage becomes 1 only once that page returns data.
     */
    public final void refreshMomentList(long uid) {
        loadMomentList(uid, 1);
    }

    /**
     * Example: after page 2 has loaded, this requests page 3. Before any page has loaded,
     * currentPage is 0, so this requests page 1.
     */
    public final void loadNextMomentPage(long uid) {
        loadMomentList(uid, currentPage + 1);
    }

    /**
     * Asks the moment service to delete the moment and reports the outcome through deleteResult.
     */
    public final void deleteMoment(final long id) {
        FMLog.INSTANCE.debug("UserInfoViewModel", "deleteComment id=" + id);
        ResultCallback<Boolean> resultCallback = new ResultCallback<Boolean>() {
            @Override
            public void onError(Boolean data, HttpErrorRsp error) {
                // The server's Boolean decides success, while the moment id from the enclosing
                // call is passed as the payload, so the observer receives the id rather than the
                // Boolean.
                deleteResultData.setValue(ResponseFactory.INSTANCE.buildResponse2(data, id, error));
            }

            @Override
            public void onSuccess(Boolean data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }
        };
        IMomentApiService service = Axis.Companion.getService(IMomentApiService.class);
        if (service != null) {
            service.deleteMoment(id, resultCallback);
        }
    }

    /**
     * Checks another user's account state. Calls with the signed-in user's own uid send nothing.
     */
    public final void checkUserStatus(final long uid) {
        long myUid = AccountManager.instance.getUid();
        if (uid != myUid) {
            ResultCallback<UserCheckStatus> resultCallback = new ResultCallback<UserCheckStatus>() {
                @Override
                public void onError(UserCheckStatus data, HttpErrorRsp error) {
                    if (data == null) {
                        return;
                    }
                    // A deleted or banned user is announced on the default EventBus with the
                    // checked uid before the status is published. A normal status is only
                    // published.
                    if (data.isDelete() || data.isBanned()) {
                        EventBus.getDefault().post(new UserDeleteEvent(uid, data, 1));
                    }
                    userStatusData.setValue(data);
                }
                @Override
                public void onSuccess(UserCheckStatus data) {
                    ResultCallback.DefaultImpls.onSuccess(this, data);
                }
            };
            IUserApiService service = Axis.Companion.getService(IUserApiService.class);
            if (service != null) {
                service.getUserStatus(uid, resultCallback);
            }
        }
    }

    /**
     * Publishes a local path for the voice intro at audioSincereUrl. It downloads the file only
     * when the cache path from SincereCacheConfig has no file yet.
     */
    public final void downloadSincereAudio(String audioSincereUrl) {
        Intrinsics.checkNotNullParameter(audioSincereUrl, "audioSincereUrl");
        String filePath = SincereCacheConfig.INSTANCE.getRecordFilePath(audioSincereUrl);
        // With no cache path nothing is published, so an observer waiting on audioPath hears
        // nothing for this call.
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        // An already cached file is published right away and no download starts. Because the
        // download writes to the same filePath, a later call for the same URL takes this branch.
        if (file.exists()) {
            FMLog.INSTANCE.debug("UserInfoViewModel", "sincere file exit and return");
            audioPathData.setValue(file.getAbsolutePath());
            return;
        }
        FileLoader.createDownload$default(FileLoader.INSTANCE, audioSincereUrl, filePath, false, false, new DownloadListener() {
            @Override
            public void onStart(FileDownloadData data) {
                DownloadListener.DefaultImpls.defaultOnStart(this, data);
            }

            @Override
            public void onCancelWithExtra(FileDownloadData data, String catalog, String onName, Map<String, ? extends Object> extra) {
                DownloadListener.DefaultImpls.defaultOnCancelWithExtra(this, data, catalog, onName, extra);
            }

            @Override
            public void onFailed(FileDownloadData data, int error) {
                Intrinsics.checkNotNullParameter(data, "data");
                FMLog.INSTANCE.debug("UserInfoViewModel", "sincere download failed");
                // Publishing null tells the observer the download failed. The error code is not
                // passed on.
                audioPathData.setValue(null);
            }

            @Override
            public void onProgress(FileDownloadData data, int progress) {
                DownloadListener.DefaultImpls.defaultOnProgress(this, data, progress);
            }

            @Override
            public void onCompleteWithExtra(FileDownloadData data, String fRunName, String fileName, Map<String, ? extends Object> extra) {
                DownloadListener.DefaultImpls.defaultOnCompleteWithExtra(this, data, fRunName, fileName, extra);
            }

            @Override
            public void onCancelBasic(FileDownloadData data, String fRunName, String fileName) {
                DownloadListener.DefaultImpls.defaultOnCancelBasic(this, data, fRunName, fileName);
            }

            @Override
            public void onFailedWithExtra(FileDownloadData data, int error, Map<String, ? extends Object> extra) {
                DownloadListener.DefaultImpls.defaultOnFailedWithExtra(this, data, error, extra);
            }

            @Override
            public void onCompleteBasic(FileDownloadData data, String url, String savePath) {
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(savePath, "savePath");
                FMLog.INSTANCE.debug("UserInfoViewModel", "sincere download success");
                // The path given by the downloader is published, not the local filePath, although
                // both refer to the target the download was asked to write.
                audioPathData.setValue(savePath);
            }
        }, 12, null);
    }

    /**
     * Sends a relationship update for this user with no callback, so the outcome never reaches
     * this view model's LiveData.
     */
    public final void followUser(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        if (service != null) {
            IUserApiService.DefaultImpls.updateRelationship$default(service, userInfo, false, null, 6, null);
        }
    }

    /**
     * Returns whether the user service says greeting can proceed now. Any later error from that
     * check is published on error.
     */
    public final boolean checkCanGreet(Activity activity, UserInfo user) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(user, "user");
        ResultCallback<Boolean> resultCallback = new ResultCallback<Boolean>() {
            @Override
            public void onError(Boolean data, HttpErrorRsp error) {
                // The response is built from the Boolean payload and the error, and reaches
                // observers of error, not a dedicated greet field.
                errorData.setValue(ResponseFactory.INSTANCE.buildResponse(data, error));
            }

            @Override
            public void onSuccess(Boolean data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }
        };
        Boolean b = null;
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            b = Boolean.valueOf(iUserApiService.checkCanGreet(activity, user.getUid(), user.getImAccId(), user, "profile", true, resultCallback));
        }

        // Comparing against true maps both a missing service, which leaves b null, and a false
        // reply to false.
        return Intrinsics.areEqual(b, true);
    }

    /**
     * Reports that the signed-in user viewed this profile. Viewing one's own profile sends
     * nothing.
     */
    public final void recordUserVisit(long uid) {
        if (uid == AccountManager.instance.getUid()) {
            return;
        }
        // The report's outcome is only logged. Neither success nor failure changes any LiveData.
        HttpMaster.INSTANCE.request(new ActionReportRequest(uid, null, 2, null), new DataCallback<Object>() {
            @Override
            public void onData(DataFrom dataFrom, Object data) {
                FMLog.INSTANCE.debug("UserInfoViewModel", "userVisitRecord onSuccess rsp=" + data);
            }

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.debug("UserInfoViewModel", "userVisitRecord onFail code=" + (httpErrorRsp != null ? Integer.valueOf(httpErrorRsp.code) : null) + ", msg=" + (httpErrorRsp != null ? httpErrorRsp.message : null));
            }
        });
    }

    /**
     * Adds the given picture paths to the user's profile. Nothing is published if the user service
     * is missing.
     */
    public final void uploadPictures(List<String> pictures) {
        Intrinsics.checkNotNullParameter(pictures, "pictures");
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        if (service != null) {
            service.addPictures(pictures, new ActionCallback() {
                @Override
                public void onResult(boolean isOk, int msgCode, String msg) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    // The server message is shown to the user on every result, whether isOk is
                    // true or false, before picturesUploaded is set to isOk.
                    ToastUtils.showToast(msg);
                    picturesUploadedData.setValue(isOk);
                }
            });
        }
    }

    /**
     * Sends a like or unlike for the moment and undoes the change on the Moment object itself if
     * the reply signals failure. No LiveData is updated.
     */
    public final void likeMoment(final Moment data, final int likeType) {
        Intrinsics.checkNotNullParameter(data, "data");
        FMLog.INSTANCE.debug("UserInfoViewModel", "likeMoment " + data);
        ResultCallback2WithError callback = new ResultCallback2WithError() {
            @Override
            public void onResult(Object momentId, Object type, HttpErrorRsp httpErrorRsp) {
                // The reply's id and type arrive as Objects and are unboxed through Number before
                // the int handler runs.
                onLikeResult(((Number) momentId).intValue(), ((Number) type).intValue(), httpErrorRsp);
            }

            // a negative result rolls back the local like state
            public void onLikeResult(int momentId, int type, HttpErrorRsp error) {
                // Only a negative id counts as failure. A likeType of 1 is undone with
                // updateUnlike, and any other likeType is undone with updateLike. The error and
                // reply type are not used.
                if (momentId < 0) {
                    if (likeType == 1) {
                        data.updateUnlike();
                    } else {
                        data.updateLike();
                    }
                }
            }
        };
        IMomentApiService api = Axis.Companion.getService(IMomentApiService.class);
        if (api != null) {
            IMomentApiService.DefaultImpls.likeMoment$default(api, data.getId(), likeType, false, callback, 4, null);
        }
    }

    /**
     * Companion has no members. Its marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
