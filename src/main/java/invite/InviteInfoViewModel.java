package invite;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.me.invite.pojo.GetInviteEarningDetailResp;
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp;
import com.drarirel.veltania.me.invite.pojo.GetInviteProfileResp;
import com.dorrolia.baseutil.log.FMLog;

import app.network.callback.DataCallback;
import app.response.CommonResponse2;
import app.response.CommonResponse3;
import app.response.ResponseFactory;

import invite2.InviteEarningDetailRequest;
import invite2.InviteInfoRequest;
import invite2.InviteProfileRequest;

public final class InviteInfoViewModel extends AndroidViewModel {

    public static final Companion Companion = new Companion();
    public final MutableLiveData<CommonResponse2<GetInviteInfoResp, HttpErrorRsp>> infoResult = new MutableLiveData<>();
    public final LiveData<CommonResponse2<GetInviteInfoResp, HttpErrorRsp>> inviteInfo;
    public final MutableLiveData<CommonResponse2<GetInviteProfileResp, HttpErrorRsp>> profileResult = new MutableLiveData<>();
    public final LiveData<CommonResponse2<GetInviteProfileResp, HttpErrorRsp>> inviteProfile;
    public final MutableLiveData<CommonResponse3<Integer, GetInviteEarningDetailResp, HttpErrorRsp>> earningResult = new MutableLiveData<>();
    public final LiveData<CommonResponse3<Integer, GetInviteEarningDetailResp, HttpErrorRsp>> earningDetail;

    public InviteInfoViewModel(Application app) {
        super(app);
        inviteInfo = infoResult;
        inviteProfile = profileResult;
        earningDetail = earningResult;
    }

    public final LiveData<CommonResponse3<Integer, GetInviteEarningDetailResp, HttpErrorRsp>> getEarningDetail() {
        return earningDetail;
    }

    public final LiveData<CommonResponse2<GetInviteInfoResp, HttpErrorRsp>> getInviteInfo() {
        return inviteInfo;
    }

    public final LiveData<CommonResponse2<GetInviteProfileResp, HttpErrorRsp>> getInviteProfile() {
        return inviteProfile;
    }

    public final void requestInviteEarningDetail(int type) {
        final String logTag = "InviteInfoVM";
        FMLog.INSTANCE.debug(logTag, "getInviteEarningDetail type=" + type);
        final InviteEarningDetailRequest request = new InviteEarningDetailRequest(type);
        HttpMaster.INSTANCE.request(request, new DataCallback<GetInviteEarningDetailResp>() {

            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                FMLog.INSTANCE.info(logTag, "getInviteEarningDetail failed=" + error);
                InviteInfoViewModel.this.earningResult.setValue(ResponseFactory.INSTANCE.failResponse3(type, null, error));
            }

            @Override
            public void onData(DataFrom from, GetInviteEarningDetailResp resp) {
                FMLog.INSTANCE.info(logTag, "getInviteEarningDetail onSuccess=" + resp);
                InviteInfoViewModel.this.earningResult.setValue(ResponseFactory.INSTANCE.okResponse3(type, resp, null));
            }
        });
    }

    public final void requestInviteInfo() {
        final String logTag = "InviteInfoVM";
        FMLog.INSTANCE.debug(logTag, "getInviteInfo");
        final InviteInfoRequest request = new InviteInfoRequest();
        HttpMaster.INSTANCE.request(request, new DataCallback<GetInviteInfoResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                FMLog.INSTANCE.info(logTag, "getInviteInfo failed=" + error);
                InviteInfoViewModel.this.infoResult.setValue(ResponseFactory.INSTANCE.failResponse2(null, error));
            }

            @Override
            public void onData(DataFrom from, GetInviteInfoResp resp) {
                FMLog.INSTANCE.info(logTag, "getInviteInfo onSuccess=" + resp);
                InviteInfoViewModel.this.infoResult.setValue(ResponseFactory.INSTANCE.okResponse2(resp, null));
            }
        });
    }

    public final void requestInviteProfile() {
        final String logTag = "InviteInfoVM";
        FMLog.INSTANCE.debug(logTag, "getInviteProfile");
        final InviteProfileRequest request = new InviteProfileRequest();
        HttpMaster.INSTANCE.request(request, new DataCallback<GetInviteProfileResp>() {

            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
                FMLog.INSTANCE.info(logTag, "getInviteProfile failed=" + error);
                InviteInfoViewModel.this.profileResult.setValue(ResponseFactory.INSTANCE.failResponse2(null, error));
            }

            @Override
            public void onData(DataFrom from, GetInviteProfileResp resp) {
                FMLog.INSTANCE.info(logTag, "getInviteProfile onSuccess=" + resp);
                InviteInfoViewModel.this.profileResult.setValue(ResponseFactory.INSTANCE.okResponse2(resp, null));
            }
        });
    }

    public static final class Companion {

        public Companion() {
        }

    }

}
