/*
 * Loads pages of the followers or fans list through IUserApiService and publishes each outcome to
 * a LiveData tagged with the requested page number. refresh asks for page 1, and loadNextPage asks
 * for the page after currentPage. currentPage only advances once a response carrying data arrives,
 * so repeated loadNextPage calls before then request the same page.
 */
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
    /**
     * Read-only view for observers; it is the same object as mutableResult.
     */
    public final LiveData<CommonResponse3<Integer, GetRelationshipResp, HttpErrorRsp>> result;
    /**
     * The last page that returned data, starting at 1. refresh leaves it unchanged until page 1's
     * data arrives.
     */
    public int currentPage;

    public FollowersFansViewModel(Application application) {
        super(application);

        MutableLiveData<CommonResponse3<Integer, GetRelationshipResp, HttpErrorRsp>> liveData =
                new MutableLiveData<>();
        this.mutableResult = liveData;
        this.result = liveData;
        this.currentPage = 1;
    }

    public final void refresh(int tabId) {
        fetchUserList(tabId, 1);
    }

    public final LiveData<CommonResponse3<Integer, GetRelationshipResp, HttpErrorRsp>>
    getResult() {
        return result;
    }

    public final void loadNextPage(int tabId) {
        fetchUserList(tabId, currentPage + 1);
    }

    public final void fetchUserList(int tabId, int page) {

        // Tab id 2 is requested as relation type 2, every other tab as type 1.
        int relationType = tabId == 2 ? 2 : 1;
        FMLog.INSTANCE.debug("FollowersFansViewModel",
                "getUserList tabId=" + tabId + ", nextPage=" + page);

        ResultCallback<GetRelationshipResp> resultCallback =
                new ResultCallback<GetRelationshipResp>() {
                    @Override
                    public void onError(GetRelationshipResp resp, HttpErrorRsp err) {
                        // A null response means failure: the error is posted with its page, and
                        // currentPage is left unchanged. A non-null response is posted as data
                        // even though it arrives through onError.
                        if (resp == null) {
                            // LiveData.setValue throws when called off the main thread, so these
                            // callbacks have to arrive on it.
                            mutableResult.setValue(ResponseFactory.INSTANCE.failResponse3(page,
                                    null, err));
                        } else {
                            currentPage = page;
                            mutableResult.setValue(ResponseFactory.INSTANCE.okResponse3(page,
                                    resp, null));
                        }
                    }

                    @Override
                    public void onSuccess(GetRelationshipResp getRelationshipResp) {
                        // Forwards to the interface's default method; within this class the
                        // LiveData is set only from onError.
                        ResultCallback.DefaultImpls.onSuccess(this, getRelationshipResp);
                    }
                };

        IUserApiService iUserApiService =
                Axis.Companion.getService(IUserApiService.class);
        // With no registered service the request is skipped and nothing is posted, so observers
        // receive no update.
        if (iUserApiService != null) {
            iUserApiService.getFollowersFans(
                    relationType,
                    page,
                    resultCallback
            );
        }
    }

    public final void followUser(UserInfo userInfo) {
        IUserApiService iUserApiService =
                Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            // Passes the user and false, leaving the other parameters to the interface's defaults.
            // No outcome is posted to result.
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
