package app.relationship;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.api.pojo.GetRelationshipResp;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

public final class FollowersFansViewModel extends AndroidViewModel {

    public static final Companion Companion = new Companion();

    public final MutableLiveData<CommonResponse3<Integer, GetRelationshipResp, HttpErrorRsp>> mutableResult;
    public final LiveData<CommonResponse3<Integer, GetRelationshipResp, HttpErrorRsp>> result;
    public int currentPage;

    public FollowersFansViewModel(Application application) {
        super(application);

        MutableLiveData<CommonResponse3<Integer, GetRelationshipResp, HttpErrorRsp>> liveData =
                new MutableLiveData<>();
        this.mutableResult = liveData;
        this.result = liveData;
        this.currentPage = 1;
    }

    public final void refresh(int i10) {
        fetchUserList(i10, 1);
    }

    public final LiveData<CommonResponse3<Integer, GetRelationshipResp, HttpErrorRsp>>
    getResult() {
        return result;
    }

    public final void loadNextPage(int i10) {
        fetchUserList(i10, currentPage + 1);
    }

    public final void fetchUserList(int i10, int i11) {

        // Tab id 2 is requested as relation type 2, every other tab as type 1.
        int i12 = i10 == 2 ? 2 : 1;
        FMLog.INSTANCE.debug("FollowersFansViewModel",
                "getUserList tabId=" + i10 + ", nextPage=" + i11);

        ResultCallback<GetRelationshipResp> resultCallback =
                new ResultCallback<GetRelationshipResp>() {
                    @Override
                    public void onError(GetRelationshipResp getRelationshipResp3, HttpErrorRsp err) {
                        if (getRelationshipResp3 == null) {
                            mutableResult.setValue(ResponseFactory.INSTANCE.failResponse3(i11,
                                    null, err));
                        } else {
                            currentPage = i11;
                            mutableResult.setValue(ResponseFactory.INSTANCE.okResponse3(i11,
                                    getRelationshipResp3, null));
                        }
                    }

                    @Override
                    public void onSuccess(GetRelationshipResp getRelationshipResp) {
                        ResultCallback.DefaultImpls.onSuccess(this, getRelationshipResp);
                    }
                };

        IUserApiService iUserApiService =
                Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            iUserApiService.getFollowersFans(
                    i12,
                    i11,
                    resultCallback
            );
        }
    }

    public final void followUser(UserInfo userInfo) {
        IUserApiService iUserApiService =
                Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            IUserApiService.DefaultImpls.updateRelationship$default(
                    iUserApiService,
                    userInfo,
                    false,
                    null,
                    6,
                    null
            );
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
