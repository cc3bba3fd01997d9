/*
 * Holds two results for intimacy screens: the privilege level list fetched over HTTP, and a user's
 * info looked up by IM id. Each request writes into a MutableLiveData that is also exposed under a
 * LiveData type. requestPrivilegeLevel wraps both success and failure into CommonResponse2, so
 * observers get a value either way. fetchUserInfo publishes only from its error callback, and only
 * when that callback still carries user info.
 */
package app.intimacy;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.callback.DataCallback;
import app.response.CommonResponse2;
import app.response.ResponseFactory;
import app.response.ResultCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.message.api.GetIntimacyPrivilegeLevelResp;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

public final class IntimacyViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion();
    public final MutableLiveData<CommonResponse2<GetIntimacyPrivilegeLevelResp, HttpErrorRsp>> privilegeLevelLiveData = new MutableLiveData<>();
    /**
     * Same object as privilegeLevelLiveData, typed as LiveData for observers.
     */
    public final LiveData<CommonResponse2<GetIntimacyPrivilegeLevelResp, HttpErrorRsp>> privilegeLevel = privilegeLevelLiveData;
    public final MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();
    public final LiveData<UserInfo> userInfo;

    public IntimacyViewModel(Application application) {
        super(application);
        // userInfo is bound here to the same object as userInfoLiveData.
        this.userInfo = userInfoLiveData;
    }

    public final void requestPrivilegeLevel(long targetUid) {
        FMLog.INSTANCE.debug("IntimacyUserListViewModel", "getIntimacyPrivilegeLevelInfo targetUid=" + targetUid);
        HttpMaster.INSTANCE.request(new IntimacyPrivilegeLevelRequest(targetUid), new DataCallback<GetIntimacyPrivilegeLevelResp>() {
            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp error) {
                FMLog.INSTANCE.info("IntimacyUserListViewModel", "getIntimacyPrivilegeLevelInfo failed " + error);
                // Failure publishes null data with the error and success publishes data with a
                // null error, so observers tell the outcomes apart by which one is set.
                privilegeLevelLiveData.setValue(ResponseFactory.INSTANCE.failResponse2(null, error));
            }

            @Override
            public void onData(DataFrom dataFrom, GetIntimacyPrivilegeLevelResp data) {
                FMLog.INSTANCE.debug("IntimacyUserListViewModel", "getIntimacyPrivilegeLevelInfo onSuccess " + data);
                privilegeLevelLiveData.setValue(ResponseFactory.INSTANCE.okResponse2(data, null));
            }
        });
    }

    public final LiveData<CommonResponse2<GetIntimacyPrivilegeLevelResp, HttpErrorRsp>> getPrivilegeLevel() {
        return this.privilegeLevel;
    }

    public final LiveData<UserInfo> getUserInfo() {
        return this.userInfo;
    }

    public final void fetchUserInfo(String imId) {
        ResultCallback<UserInfo> callback = new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                // The success path delegates to the interface's default implementation and does
                // not set userInfoLiveData here.
                ResultCallback.DefaultImpls.onSuccess(this, result);
            }

            @Override
            public void onError(UserInfo userInfo, HttpErrorRsp error) {
                // A null userInfo on error leaves the LiveData unchanged.
                if (userInfo != null) {
                    IntimacyViewModel.this.userInfoLiveData.setValue(userInfo);
                }
            }
        };
        // When Axis has no IUserApiService, no request is made and userInfo keeps its current
        // value.
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        if (service != null) {
            // This is the Kotlin default-argument helper; the int mask marks which arguments are
            // replaced by their declared defaults.
            IUserApiService.DefaultImpls.getUserInfoByImId$default(
                    service,
                    imId,
                    null,
                    false,
                    callback,
                    6,
                    (Object) null);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
