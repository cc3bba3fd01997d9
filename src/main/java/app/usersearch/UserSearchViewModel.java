/*
 * Runs paged user search and greeting, and publishes their outcomes through LiveData for the
 * screen to observe. search and searchNextPage both go through requestSearch. Its callback posts a
 * CommonResponse3 tagged with the requested page and advances pageIndex only when a result
 * arrives. greetUser hands the check to the user service, then posts either the greeted
 * RecommendData or the error. Each LiveData field refers to the same object as its MutableLiveData
 * and is what the getters return.
 */
package app.usersearch;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import userapi.UserSearchResp;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.core.axis.Axis;

import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback;

public final class UserSearchViewModel extends AndroidViewModel {

    public static final Companion Companion = new Companion();
    /**
     * Last page that returned a result. It starts at 1, so a searchNextPage call before any result
     * asks for page 2.
     */
    public int pageIndex;
    public final MutableLiveData<CommonResponse3<Integer, UserSearchResp, HttpErrorRsp>> searchResultData;
    public final LiveData<CommonResponse3<Integer, UserSearchResp, HttpErrorRsp>> searchResultLiveData;
    public final MutableLiveData<RecommendData> greetResultData;
    public final LiveData<RecommendData> greetResultLiveData;
    public final MutableLiveData<HttpErrorRsp> errorData;
    public final LiveData<HttpErrorRsp> errorLiveData;

    public UserSearchViewModel(Application application) {
        super(application);
        this.pageIndex = 1;
        this.searchResultData = new MutableLiveData<>();
        this.searchResultLiveData = searchResultData;
        this.greetResultData = new MutableLiveData<>();
        this.greetResultLiveData = greetResultData;
        this.errorData = new MutableLiveData<>();
        this.errorLiveData = errorData;
    }

    public final void search(String content) {
        // A new search always starts at page 1; pageIndex changes only when that result arrives.
        requestSearch(content, 1);
    }

    public final void searchNextPage(String content) {
        // For example, after page 3 succeeds pageIndex is 3 and this asks for page 4. If page 4
        // fails, pageIndex stays 3 and the next call asks for page 4 again.
        requestSearch(content, pageIndex + 1);
    }

    public final void requestSearch(String keyword, int page) {
        ResultCallback<UserSearchResp> callback = (new ResultCallback<UserSearchResp>() {
            @Override
            public void onError(UserSearchResp result, HttpErrorRsp error) {
                MutableLiveData searchData;
                // A non-null result counts as success even when error is also set. The page tag
                // tells observers which page the response belongs to.
                if (result != null) {
                    pageIndex = page;
                    searchData = UserSearchViewModel.this.searchResultData;
                    searchData.setValue(ResponseFactory.INSTANCE.okResponse3(page, result, error));
                } else {
                    searchData = UserSearchViewModel.this.searchResultData;
                    searchData.setValue(ResponseFactory.INSTANCE.failResponse3(page, null, error));
                }
            }

            @Override
            public void onSuccess(UserSearchResp result) {
                // In this callback only onError writes searchResultData; onSuccess defers to the
                // interface's default implementation.
                ResultCallback.DefaultImpls.onSuccess(this, result);
            }

        });
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        // With no user service registered, the request is dropped and no LiveData changes.
        if (service != null) {
            service.userSearch(keyword, page, callback);
        }

    }

    /**
     * Returns what checkCanGreet answers at once, or false when the row can't be converted to a
     * UserInfo or no service exists. The greeting's outcome arrives later through the callback.
     */
    public final boolean greetUser(Activity activity, final RecommendData recommendData) {
        ResultCallback<Boolean> callback = (new ResultCallback<Boolean>() {
            public void handleGreetSuccess(boolean result) {
                ResultCallback.DefaultImpls.onSuccess(this, result);
            }

            public void handleGreetResult(boolean result, HttpErrorRsp error) {
                // true publishes the greeted row so the screen can update it; false publishes the
                // error instead.
                if (result) {
                    UserSearchViewModel.this.greetResultData.setValue(recommendData);
                } else {
                    UserSearchViewModel.this.errorData.setValue(error);
                }
            }

            @Override
            public void onError(Boolean result, HttpErrorRsp error) {
                this.handleGreetResult(result, error);
            }

            @Override
            public void onSuccess(Boolean result) {
                this.handleGreetSuccess(result);
            }

        });
        UserInfo greetUser = recommendData.toUserInfo();
        boolean greetResult = false;
        if (greetUser == null) {
            return false;
        } else {
            IUserApiService service = Axis.Companion.getService(IUserApiService.class);
            if (service != null) {
                greetResult = service.checkCanGreet(
                        activity,
                        greetUser.getUid(), greetUser.getImAccId(),
                        greetUser, "user_search_greet", true, callback
                );
            }

            return greetResult;
        }
    }

    public final LiveData<CommonResponse3<Integer, UserSearchResp, HttpErrorRsp>> getSearchLiveData() {
        return this.searchResultLiveData;
    }

    public final LiveData<HttpErrorRsp> getErrorLiveData() {
        return this.errorLiveData;
    }

    public final LiveData<RecommendData> getGreetLiveData() {
        return this.greetResultLiveData;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
