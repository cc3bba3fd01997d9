/*
 * Loads the intimacy user list page by page and deletes entries, publishing each outcome through
 * LiveData for an observer. Every page reply, success or failure, goes to pageData tagged with its
 * page number; deletions go to operationData carrying the item they concern. page records the last
 * page loaded successfully, so loadNextPage continues from it. lastRefreshTime records the last
 * successful load of page 1, which refreshIfStale compares against a configured period.
 */
package intimacy;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.response.CommonResponse;
import app.response.CommonResponse2;
import app.response.ResponseFactory;
import app.relation.IntimacyUserListRequest;
import app.relation.UserIdRequest;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.config.AppConfigureData;
import com.drarirel.veltania.message.intimacy.protocol.GetIntimacyUserListResp;
import com.drarirel.veltania.message.intimacy.protocol.IntimacyUserListData;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import app.network.callback.DataCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IntimacyUserListViewModel extends AndroidViewModel {
    public static final Companion companion = new Companion(null);

    /**
     * Written only from request callbacks; observers read the same object through the read-only
     * operationData view.
     */
    public final MutableLiveData<CommonResponse<IntimacyUserListData>> mutableOperationData = new MutableLiveData<>();

    public final LiveData<CommonResponse<IntimacyUserListData>> operationData = mutableOperationData;

    public final MutableLiveData<CommonResponse2<Integer, GetIntimacyUserListResp>> mutablePageData = new MutableLiveData<>();

    public final LiveData<CommonResponse2<Integer, GetIntimacyUserListResp>> pageData = mutablePageData;

    /**
     * Starts at 0 and changes only on a successful reply, so a failed loadNextPage asks for the
     * same page again: with page 3, a failure on page 4 leaves page 3, and the next call requests
     * 4 once more.
     */
    public int page;

    /**
     * Zero until page 1 first loads successfully, which makes the first refreshIfStale call
     * refresh.
     */
    public long lastRefreshTime;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public IntimacyUserListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final LiveData<CommonResponse2<Integer, GetIntimacyUserListResp>> getPageData() {
        return this.pageData;
    }

    public final LiveData<CommonResponse<IntimacyUserListData>> getOperationData() {
        return this.operationData;
    }

    public final void refresh() {
        loadPage(1);
    }

    /**
     * With no page loaded yet, page is 0 and this requests page 1.
     */
    public final void loadNextPage() {
        loadPage(this.page + 1);
    }

    /**
     * Replies may arrive in any order, and page takes the number of whichever successful reply
     * comes last. Because LiveData.setValue may only be called on the main thread, these callbacks
     * must be invoked there.
     */
    public final void loadPage(final int pageNum) {
        IntimacyUserListRequest intimacyUserListRequest = new IntimacyUserListRequest(pageNum, 0, 2, (DefaultConstructorMarker) null);
        HttpMaster httpMaster = HttpMaster.INSTANCE;
        final DataCallback<GetIntimacyUserListResp> callback = new DataCallback<GetIntimacyUserListResp>() {
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.debug("IntimacyUserListViewModel", "getIntimacyUserList failed " + (httpErrorRsp != null ? Integer.valueOf(httpErrorRsp.code) : null) + ' ' + (httpErrorRsp != null ? httpErrorRsp.message : null));
                // A failure still emits, tagged with the page number and a null body, so the
                // observer learns which page failed.
                IntimacyUserListViewModel.this.mutablePageData.setValue(ResponseFactory.INSTANCE.failResponse2(Integer.valueOf(pageNum), null));
            }

            public void onData(DataFrom dataFrom, GetIntimacyUserListResp getIntimacyUserListResp) {
                Integer total;
                FMLog log = FMLog.INSTANCE;
                StringBuilder builder = new StringBuilder().append("getIntimacyUserList success totalPage=").append(getIntimacyUserListResp != null ? Integer.valueOf(getIntimacyUserListResp.getTotalPage()) : null).append(", size=");
                List<IntimacyUserListData> list = getIntimacyUserListResp != null ? getIntimacyUserListResp.getList() : null;
                StringBuilder totalBuilder = builder.append(list != null ? Integer.valueOf(list.size()) : null).append(", total=");
                if (getIntimacyUserListResp != null) {
                    total = Integer.valueOf(getIntimacyUserListResp.getTotal());
                } else {
                    total = null;
                }
                log.debug("IntimacyUserListViewModel", totalBuilder.append(total).toString());
                // Only a successful page-1 load counts as a refresh for refreshIfStale.
                if (pageNum == 1) {
                    IntimacyUserListViewModel.this.lastRefreshTime = System.currentTimeMillis();
                }
                IntimacyUserListViewModel.this.page = pageNum;
                IntimacyUserListViewModel.this.mutablePageData.setValue(ResponseFactory.INSTANCE.okResponse2(Integer.valueOf(pageNum), getIntimacyUserListResp));
            }
        };
        httpMaster.request(intimacyUserListRequest, callback);
    }

    /**
     * Both outcomes emit the same item, so the observer can tell which row the result belongs to;
     * the server's reply appears only in the log.
     */
    public final void deleteIntimacyUser(final IntimacyUserListData intimacyUserListData) {
        Intrinsics.checkNotNullParameter(intimacyUserListData, "data");
        UserIdRequest userIdRequest = new UserIdRequest(intimacyUserListData.getId());
        HttpMaster httpMaster = HttpMaster.INSTANCE;
        final DataCallback<Object> callback = new DataCallback<Object>() {
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog log = FMLog.INSTANCE;
                StringBuilder builder = new StringBuilder().append("deleteIntimacyUser failed ");
                Integer code = httpErrorRsp != null ? Integer.valueOf(httpErrorRsp.code) : null;
                StringBuilder codeBuilder = builder.append(code).append(' ');
                String message = httpErrorRsp != null ? httpErrorRsp.message : null;
                log.debug("IntimacyUserListViewModel", codeBuilder.append(message).toString());
                IntimacyUserListViewModel.this.mutableOperationData.setValue(ResponseFactory.INSTANCE.failResponse(intimacyUserListData));
            }

            public void onData(DataFrom dataFrom, Object data) {
                FMLog.INSTANCE.debug("IntimacyUserListViewModel", "deleteIntimacyUser success resp=" + data);
                IntimacyUserListViewModel.this.mutableOperationData.setValue(ResponseFactory.INSTANCE.okResponse(intimacyUserListData));
            }
        };
        httpMaster.request(userIdRequest, callback);
    }

    public final void refreshIfStale() {
        IMixApiService iMixApiService = Axis.Companion.getService(IMixApiService.class);
        AppConfigureData appConfig;
        // The period is given in seconds by the app configuration, falling back to 300 when the
        // service or its config is absent.
        int listRefreshPeriod = (iMixApiService != null && (appConfig = iMixApiService.getAppConfig()) != null) ? appConfig.getListRefreshPeriod() : 300;
        int periodMillis = listRefreshPeriod * 1000;
        // Example: a 300 s period gives 300000 ms, so 200 s after the last page-1 load nothing
        // happens, and 300 s after it a refresh runs. A configured period of 0 refreshes on every
        // call.
        if (System.currentTimeMillis() - this.lastRefreshTime >= periodMillis) {
            FMLog.INSTANCE.debug("IntimacyUserListViewModel", "距离上一次更新大于指定周期" + periodMillis + "，执行更新更新");
            refresh();
            return;
        }
        FMLog.INSTANCE.debug("IntimacyUserListViewModel", "距离上一次更新小于指定周期" + periodMillis + "，不更新");
    }
}
