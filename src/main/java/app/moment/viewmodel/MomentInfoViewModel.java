/*
 * Backs a moment detail screen. It loads a moment and its paged comments, deletes comments and
 * moments, posts comments, sends likes and starts a greeting, and publishes outcomes on LiveData
 * streams. Each action fetches IMomentApiService or IUserApiService from Axis and silently does
 * nothing when that returns null. Results are published from each callback's two-argument onError
 * override, which branches on whether data is present. Likes publish nothing, post and greet
 * failures share errorData, and currentPage links the two paging methods.
 */
package app.moment.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.api.pojo.CyviLix;
import com.drarirel.veltania.moment.api.pojo.CyviLixListResp;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import app.response.CommonResponse2;
import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback;

public final class MomentInfoViewModel extends AndroidViewModel {
    /**
     * Each MutableLiveData field is written only inside this class. The matching LiveData field is
     * assigned the same object in the constructor, so observers of either name see every value set
     * here.
     */
    public final MutableLiveData<CommonResponse2<Moment, HttpErrorRsp>> momentResultData = new MutableLiveData<>();
    public final LiveData<CommonResponse2<Moment, HttpErrorRsp>> momentResult;
    public final MutableLiveData<CyviLix> commentLikeData;
    public final LiveData<CyviLix> commentLike;
    public final MutableLiveData<CommonResponse3<Integer, CyviLixListResp, HttpErrorRsp>> commentListData;
    public final LiveData<CommonResponse3<Integer, CyviLixListResp, HttpErrorRsp>> commentList;
    public final MutableLiveData<CommonResponse2<Long, HttpErrorRsp>> deleteCommentData;
    public final LiveData<CommonResponse2<Long, HttpErrorRsp>> deleteCommentResult;
    public final MutableLiveData<CommonResponse2<Long, HttpErrorRsp>> deleteMomentData;
    public final LiveData<CommonResponse2<Long, HttpErrorRsp>> deleteMomentResult;
    public final MutableLiveData<UserInfo> greetUserData;
    public final LiveData<UserInfo> greetUser;
    public final MutableLiveData<HttpErrorRsp> errorData;
    public final LiveData<HttpErrorRsp> error;
    /**
     * Last comment page that arrived with data. It starts at 0, so loadNextCommentPage before any
     * load asks for page 1.
     */
    public int currentPage;
    public static final MomentInfoViewModel.Companion Companion = new MomentInfoViewModel.Companion();

    /**
     * These getters return the read-only views, which are the same objects as the public fields.
     */
    public final LiveData<CommonResponse2<Moment, HttpErrorRsp>> getMomentResult() {
        return this.momentResult;
    }

    public final LiveData<CyviLix> getCommentLike() {
        return this.commentLike;
    }

    public final LiveData<CommonResponse3<Integer, CyviLixListResp, HttpErrorRsp>> getCommentList() {
        return this.commentList;
    }

    public final LiveData<CommonResponse2<Long, HttpErrorRsp>> getDeleteCommentResult() {
        return this.deleteCommentResult;
    }

    public final LiveData<CommonResponse2<Long, HttpErrorRsp>> getDeleteMomentResult() {
        return this.deleteMomentResult;
    }

    public final LiveData<UserInfo> getGreetUser() {
        return this.greetUser;
    }

    public final LiveData<HttpErrorRsp> getError() {
        return this.error;
    }

    /**
     * Publishes one CommonResponse2 per reply. With no moment it is a fail response carrying rsp;
     * otherwise it is an ok response with the moment and a null error.
     */
    public final void loadMoment(long momentId) {
        ResultCallback<Moment> callback = new ResultCallback<Moment>() {
            @Override
            public void onSuccess(Moment data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }

            @Override
            public void onError(Moment data, HttpErrorRsp rsp) {
                MutableLiveData<CommonResponse2<Moment, HttpErrorRsp>> liveData;
                ResponseFactory factory;
                if (data == null) {
                    liveData = MomentInfoViewModel.this.momentResultData;
                    factory = ResponseFactory.INSTANCE;
                    liveData.setValue(factory.failResponse2(null, rsp));
                } else {
                    liveData = MomentInfoViewModel.this.momentResultData;
                    factory = ResponseFactory.INSTANCE;
                    liveData.setValue(factory.okResponse2(data, null));
                }

            }
        };
        IMomentApiService service;
        // If the service lookup yields null the call is dropped, so no LiveData changes and
        // observers receive no failure either.
        if ((service = Axis.Companion.getService(IMomentApiService.class)) != null) {
            service.getMomentInfo(momentId, callback);
        }

    }

    /**
     * Always asks for page 1. currentPage is not reset here; it is overwritten only if page 1
     * comes back with data.
     */
    public final void loadComments(long momentId) {
        this.loadCommentList(momentId, 1);
    }

    public final void loadNextCommentPage(long momentId) {
        this.loadCommentList(momentId, this.currentPage + 1);
    }

    /**
     * The requested page is echoed into every response, success or failure, so an observer can
     * tell a first-page reload from a later page. Example: with currentPage 3, loadNextCommentPage
     * requests 4; on success currentPage becomes 4, and on failure it stays 3, so the next call
     * retries 4.
     */
    public final void loadCommentList(final long momentId, final int page) {
        FMLog.INSTANCE.debug("MomentInfoViewModel", "getCommentList momentId=" + momentId + ", page=" + page);
        ResultCallback<CyviLixListResp> callback = new ResultCallback<CyviLixListResp>() {
            @Override
            public void onSuccess(CyviLixListResp data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }

            @Override
            public void onError(CyviLixListResp data, HttpErrorRsp rsp) {
                MutableLiveData<CommonResponse3<Integer, CyviLixListResp, HttpErrorRsp>> liveData;
                ResponseFactory factory;
                if (data == null) {
                    liveData = MomentInfoViewModel.this.commentListData;
                    factory = ResponseFactory.INSTANCE;
                    liveData.setValue(factory.failResponse3(page, null, rsp));
                } else {
                    // Set before setValue, so an observer that reacts to this value by calling
                    // loadNextCommentPage asks for page + 1 rather than the same page again.
                    MomentInfoViewModel.this.currentPage = page;
                    liveData = MomentInfoViewModel.this.commentListData;
                    factory = ResponseFactory.INSTANCE;
                    liveData.setValue(factory.okResponse3(page, data, null));
                }

            }
        };
        IMomentApiService service;
        if ((service = Axis.Companion.getService(IMomentApiService.class)) != null) {
            service.getCyviLixList(momentId, page, callback);
        }

    }

    /**
     * The result is keyed by the comment id cid rather than the moment id, so the observer knows
     * which comment the outcome belongs to. buildResponse2 receives the Boolean outcome exactly as
     * it arrived.
     */
    public final void deleteComment(final long momentId, final long cid) {
        FMLog.INSTANCE.debug("MomentInfoViewModel", "deleteComment mid=" + momentId + ", cid=" + cid);
        ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }

            @Override
            public void onError(Boolean data, HttpErrorRsp rsp) {
                MutableLiveData<CommonResponse2<Long, HttpErrorRsp>> liveData = MomentInfoViewModel.this.deleteCommentData;
                ResponseFactory factory = ResponseFactory.INSTANCE;
                liveData.setValue(factory.buildResponse2(data, cid, rsp));
            }
        };
        IMomentApiService service = Axis.Companion.getService(IMomentApiService.class);
        if (service != null) {
            service.deleteCyviLix(momentId, cid, callback);
        }

    }

    /**
     * Like deleteComment, but the response is keyed by momentId on its own deleteMoment stream.
     */
    public final void deleteMoment(final long momentId) {
        FMLog.INSTANCE.debug("MomentInfoViewModel", "deleteMoment id=" + momentId);
        ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }

            @Override
            public void onError(Boolean data, HttpErrorRsp rsp) {
                MutableLiveData<CommonResponse2<Long, HttpErrorRsp>> liveData = MomentInfoViewModel.this.deleteMomentData;
                ResponseFactory factory = ResponseFactory.INSTANCE;
                liveData.setValue(factory.buildResponse2(data, momentId, rsp));
            }
        };
        IMomentApiService service = Axis.Companion.getService(IMomentApiService.class);
        if (service != null) {
            service.deleteMoment(momentId, callback);
        }

    }

    /**
     * A returned comment is published on commentLikeData, which backs the commentLike stream. A
     * reply with no comment sends rsp to the shared errorData instead. replyId is passed to the
     * service unchanged.
     */
    public final void postComment(long momentId, long replyId, String content) {
        ResultCallback<CyviLix> callback = new ResultCallback<CyviLix>() {
            @Override
            public void onSuccess(CyviLix data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }

            @Override
            public void onError(CyviLix data, HttpErrorRsp rsp) {
                if (data == null) {
                    MomentInfoViewModel.this.errorData.setValue(rsp);
                } else {
                    MomentInfoViewModel.this.commentLikeData.setValue(data);
                }

            }
        };
        IMomentApiService service = Axis.Companion.getService(IMomentApiService.class);
        if (service != null) {
            service.postComment(momentId, replyId, content, callback);
        }

    }

    /**
     * No LiveData is updated here. MomentLikeCallback only changes the moment's local like state,
     * and only when the server result is negative.
     */
    public final void likeMoment(Moment data, int action) {
        FMLog.INSTANCE.debug("MomentInfoViewModel", "likeMoment " + data);
        MomentLikeCallback callback = new MomentLikeCallback(action, data);
        IMomentApiService service = Axis.Companion.getService(IMomentApiService.class);
        if (service != null) {
            IMomentApiService.DefaultImpls.likeMoment$default(service, data.getId(), action, false, callback, 4, null);
        }

    }

    /**
     * Same pattern as likeMoment, applied to a single comment through CommentLikeCallback.
     */
    public final void likeComment(CyviLix data, int action) {
        FMLog.INSTANCE.debug("MomentInfoViewModel", "likeComment " + data);
        CommentLikeCallback callback = new CommentLikeCallback(action, data);
        IMomentApiService service = Axis.Companion.getService(IMomentApiService.class);
        if (service != null) {
            service.likeComment(data.getId(), action, callback);
        }

    }

    /**
     * Returns false when IUserApiService is unavailable, otherwise whatever checkCanGreet returns.
     * The callback later publishes the user on greetUser when data is true, and otherwise
     * publishes rsp on the shared error stream.
     */
    public final boolean greet(Activity activity, UserInfo user) {
        ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }

            @Override
            public void onError(Boolean data, HttpErrorRsp rsp) {
                if (data) {
                    MomentInfoViewModel.this.greetUserData.setValue(user);
                } else {
                    MomentInfoViewModel.this.errorData.setValue(rsp);
                }

            }
        };
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        return service != null ? service.checkCanGreet(activity, user.getUid(), user.getImAccId(), user, "moment_info_greet", true, callback) : false;
    }

    /**
     * momentResultData is created at its declaration and the other backing fields are created
     * here. Each read-only view is assigned right after its backing field, so both names refer to
     * one object.
     */
    public MomentInfoViewModel(Application application) {
        super(application);
        this.momentResult = this.momentResultData;
        this.commentLikeData = new MutableLiveData<>();
        this.commentLike = this.commentLikeData;
        this.commentListData = new MutableLiveData<>();
        this.commentList = this.commentListData;
        this.deleteCommentData = new MutableLiveData<>();
        this.deleteCommentResult = this.deleteCommentData;
        this.deleteMomentData = new MutableLiveData<>();
        this.deleteMomentResult = this.deleteMomentData;
        this.greetUserData = new MutableLiveData<>();
        this.greetUser = this.greetUserData;
        this.errorData = new MutableLiveData<>();
        this.error = this.errorData;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
