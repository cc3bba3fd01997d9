/*
 * Android ViewModel that loads pages of moments, deletes and likes moments, and checks whether a
 * user may be greeted, through services looked up from Axis. setParams stores the list type and
 * code that every page request reuses; without it, type is 0 and code is null. Each result is set
 * on a MutableLiveData and exposed to observers through a read-only LiveData view. page records
 * the last page that returned data, and loadMore builds on it. When a service lookup returns null,
 * the call is skipped and nothing is published.
 */
package moment;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.api.pojo.MomentListResp;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.response.CommonResponse2;
import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback;

public final class MomentListViewModel extends AndroidViewModel {

    public static final Companion Companion = new Companion(null);

    /**
     * Page results carry the requested page number, the response and any error, so observers can
     * tell which page a result belongs to.
     */
    public final MutableLiveData<CommonResponse3<Integer, MomentListResp, HttpErrorRsp>> momentListData;
    /**
     * The same MutableLiveData instance seen through the read-only type; the other LiveData fields
     * below follow the same pairing.
     */
    public final LiveData<CommonResponse3<Integer, MomentListResp, HttpErrorRsp>> momentList;

    public final MutableLiveData<CommonResponse2<Long, HttpErrorRsp>> deleteResultData;

    public final LiveData<CommonResponse2<Long, HttpErrorRsp>> deleteResult;

    public final MutableLiveData<UserInfo> greetUserData;

    public final LiveData<UserInfo> greetUser;

    /**
     * Code sent with every moment list request; only setParams assigns it.
     */
    public String code;

    public int type;

    /**
     * Last page number that came back with data. It starts at 0, so the first loadMore asks for
     * page 1.
     */
    public int page;

    public final MutableLiveData<HttpErrorRsp> greetErrorData;

    public final LiveData<HttpErrorRsp> greetError;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public MomentListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.momentListData = new MutableLiveData<>();
        this.momentList = this.momentListData;
        this.deleteResultData = new MutableLiveData<>();
        this.deleteResult = this.deleteResultData;
        this.greetUserData = new MutableLiveData<>();
        this.greetUser = this.greetUserData;
        this.greetErrorData = new MutableLiveData<>();
        this.greetError = this.greetErrorData;
    }

    /**
     * Static accessors that the anonymous callbacks below use to reach this view model's LiveData
     * and page.
     */
    public static final MutableLiveData access$getGreetErrorData$p(MomentListViewModel viewModel) {
        return viewModel.greetErrorData;
    }

    public static final MutableLiveData access$getDeleteResultData$p(MomentListViewModel viewModel) {
        return viewModel.deleteResultData;
    }

    public static final MutableLiveData access$getMomentListData$p(MomentListViewModel viewModel) {
        return viewModel.momentListData;
    }

    public static final MutableLiveData access$getGreetUserData$p(MomentListViewModel viewModel) {
        return viewModel.greetUserData;
    }

    public static final void access$setPage$p(MomentListViewModel viewModel, int page) {
        viewModel.page = page;
    }

    public final LiveData<CommonResponse2<Long, HttpErrorRsp>> getDeleteResult() {
        return this.deleteResult;
    }

    public final LiveData<CommonResponse3<Integer, MomentListResp, HttpErrorRsp>> getMomentListResult() {
        return this.momentList;
    }

    public final LiveData<UserInfo> getGreetUser() {
        return this.greetUser;
    }

    public final LiveData<HttpErrorRsp> getGreetError() {
        return this.greetError;
    }

    /**
     * Builds a callback that publishes the outcome, then asks IMomentApiService for the given page
     * using the stored type and code.
     */
    public final void getMomentList(int page) {
        FMLog.INSTANCE.debug("MomentListViewModel", "getMomentList " + this.type + ", code=" + this.code + ", " + page);
        // All handling is in onError, which receives both the response and the error; onSuccess is
        // delegated to the interface's default implementation.
        ResultCallback<MomentListResp> callback = new ResultCallback<MomentListResp>() {
            @Override
            public void onError(MomentListResp resp, HttpErrorRsp error) {
                MutableLiveData liveData = access$getMomentListData$p(MomentListViewModel.this);
                CommonResponse3 result;
                // A null response is published as a failure for that page and leaves page
                // unchanged. For example, with page 3, a failed request for page 4 keeps page at
                // 3, so the next loadMore asks for 4 again.
                if (resp == null) {
                    result = ResponseFactory.INSTANCE.failResponse3(page, null, error);
                } else {
                    // The current page only advances once its data has arrived.
                    access$setPage$p(MomentListViewModel.this, page);
                    result = ResponseFactory.INSTANCE.okResponse3(page, resp, null);
                }
                liveData.setValue(result);
            }

            @Override
            public void onSuccess(MomentListResp resp) {
                ResultCallback.DefaultImpls.onSuccess(this, resp);
            }
        };
        IMomentApiService iMomentApiService = Axis.Companion.getService(IMomentApiService.class);
        if (iMomentApiService != null) {
            // Mask 2 marks the second argument as omitted, so the placeholder 0L gives way to that
            // parameter's default.
            IMomentApiService.DefaultImpls.getMomentList$default(iMomentApiService, this.type, 0L, this.code, page, callback, 2, null);
        }
    }

    public final void setParams(int type, String code) {
        this.type = type;
        this.code = code;
    }

    public final void likeMoment(Moment data, int action) {
        Intrinsics.checkNotNullParameter(data, "data");
        FMLog.INSTANCE.debug("MomentListViewModel", "likeMoment " + data);
        // The callback keeps the action and the moment so a failed request can reverse the local
        // like state.
        MomentLikeCallback likeCallback = new MomentLikeCallback(action, data);
        IMomentApiService iMomentApiService = Axis.Companion.getService(IMomentApiService.class);
        if (iMomentApiService != null) {
            // Mask 4 marks the third argument as omitted, so the placeholder false gives way to
            // that parameter's default.
            IMomentApiService.DefaultImpls.likeMoment$default(iMomentApiService, data.getId(), action, false, likeCallback, 4, null);
        }
    }

    /**
     * Returns the user service's immediate answer, or false when the service is missing. The later
     * outcome arrives through greetUser or greetError.
     */
    public final boolean checkCanGreet(Activity activity, UserInfo user) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(user, "user");
        ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public void onError(Boolean success, HttpErrorRsp error) {
                // When true, the user is published to greetUser; when false, the error is
                // published to greetError.
                if (success) {
                    access$getGreetUserData$p(MomentListViewModel.this).setValue(user);
                } else {
                    access$getGreetErrorData$p(MomentListViewModel.this).setValue(error);
                }
            }

            @Override
            public void onSuccess(Boolean success) {
                ResultCallback.DefaultImpls.onSuccess(this, success);
            }
        };
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            return iUserApiService.checkCanGreet(activity, user.getUid(), user.getImAccId(), user, "moment_list_greet", true, callback);
        }
        return false;
    }

    public final void deleteMoment(long id) {
        ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public void onError(Boolean success, HttpErrorRsp error) {
                // Boolean.TRUE.equals turns a null success into false. The moment id travels with
                // the result so the observer knows which item it belongs to.
                access$getDeleteResultData$p(MomentListViewModel.this).setValue(ResponseFactory.INSTANCE.buildResponse2(Boolean.TRUE.equals(success), id, error));
            }

            @Override
            public void onSuccess(Boolean success) {
                ResultCallback.DefaultImpls.onSuccess(this, success);
            }
        };
        FMLog.INSTANCE.debug("MomentListViewModel", "deleteComment id=" + id);
        IMomentApiService iMomentApiService = Axis.Companion.getService(IMomentApiService.class);
        if (iMomentApiService != null) {
            iMomentApiService.deleteMoment(id, callback);
        }
    }

    /**
     * Asks for the page after the last one that loaded; after page 2 has loaded, this requests
     * page 3.
     */
    public final void loadMore() {
        getMomentList(this.page + 1);
    }

    /**
     * Always restarts at page 1. page itself changes only once that page's data arrives.
     */
    public final void refresh() {
        getMomentList(1);
    }
}
