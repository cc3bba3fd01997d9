/*
 * Pages through the blacked-user list via IUserApiService and publishes each outcome, success or
 * failure, as a CommonResponse3 carrying the page number on one LiveData. currentPage advances
 * only when a page actually loads, so loadNextPage after a failure asks for the same page again;
 * reload always starts at page one.
 */
package intimacy.ui;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback2WithError;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import userapi.BlackUserListResp;

public final class IntimacyUserListViewModel extends androidx.lifecycle.AndroidViewModel {
    public static final Companion Companion = new Companion();

    /**
     * Written by the request callback; observers see the same object read-only through resultData
     * and getResult.
     */
    public final MutableLiveData<CommonResponse3<Integer, BlackUserListResp, HttpErrorRsp>> mutableResult;
    public final LiveData<CommonResponse3<Integer, BlackUserListResp, HttpErrorRsp>> resultData;

    /**
     * Last page that loaded successfully; it starts at 1, so the first loadNextPage asks for page
     * 2.
     */
    public int currentPage;

    public static final class Companion {
        public Companion() {
        }
    }

    public IntimacyUserListViewModel(Application application) {
        super(application);
        MutableLiveData<CommonResponse3<Integer, BlackUserListResp, HttpErrorRsp>> mutableLiveData = new MutableLiveData<>();
        this.mutableResult = mutableLiveData;
        this.resultData = mutableLiveData;
        this.currentPage = 1;
    }

    public final void loadBlackUserList(final int page) {
        FMLog.INSTANCE.debug("IntimacyUserListViewModel", "getBlackUserList page=" + page);
        ResultCallback2WithError<Integer, BlackUserListResp> callback = new ResultCallback2WithError<Integer, BlackUserListResp>() {
            public void result(int page, BlackUserListResp blackUserListResp, HttpErrorRsp httpErrorRsp) {
                CommonResponse3<Integer, BlackUserListResp, HttpErrorRsp> response;
                // A non-null body counts as success, and the page recorded is the one the service
                // passes back to the callback.
                if (blackUserListResp != null) {
                    IntimacyUserListViewModel.this.currentPage = page;
                    response = ResponseFactory.INSTANCE.okResponse3(Integer.valueOf(page), blackUserListResp, null);
                } else {
                    response = ResponseFactory.INSTANCE.failResponse3(Integer.valueOf(page), null, httpErrorRsp);
                }
                // LiveData.setValue requires the main thread, so the callback must be delivered
                // there.
                IntimacyUserListViewModel.this.mutableResult.setValue(response);
            }

            @Override
            public void onResult(Integer page, BlackUserListResp blackUserListResp, HttpErrorRsp httpErrorRsp) {
                result(page.intValue(), blackUserListResp, httpErrorRsp);
            }
        };
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        // When no service is registered, no request is made and no result is posted, so observers
        // see nothing.
        if (iUserApiService != null) {
            iUserApiService.getBlackedUserList(page, callback);
        }
    }

    public final LiveData<CommonResponse3<Integer, BlackUserListResp, HttpErrorRsp>> getResult() {
        return this.resultData;
    }

    public final void reload() {
        loadBlackUserList(1);
    }

    public final void loadNextPage() {
        // Example: with currentPage 2 this asks for page 3; if page 3 fails, currentPage stays 2
        // and the next call asks for 3 again.
        loadBlackUserList(this.currentPage + 1);
    }
}
