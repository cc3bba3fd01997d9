/*
 * Loads pages of call history and deletes single entries through HttpMaster, reporting results
 * through two LiveData streams. Page loads post to pageResult, tagged with the requested page
 * number. Deletions post to items, carrying the deleted item marked ok or failed. page holds the
 * last page that loaded, so loadNextPage asks for the one after it. A successful page 1 load also
 * stamps lastRefreshTime and posts a CallHistoryLoadedEvent, and refreshIfStale uses that time to
 * skip reloads within 3000 ms.
 */
package app.callhistory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.message.callhistory.GetCallHistoryListResp;
import com.drarirel.veltania.message.callhistory.protocol.CallHistoryItem;
import com.dorrolia.baseutil.log.FMLog;

import java.util.List;

import bizevents.CallHistoryLoadedEvent;
import app.network.callback.DataCallback;
import app.callhistory.api.CallHistoryByUidRequest;
import app.callhistory.api.CallHistoryListRequest;
import org.greenrobot.eventbus.EventBus;
import app.response.CommonResponse;
import app.response.CommonResponse2;
import app.response.ResponseFactory;

public final class CallHistoryViewModel extends AndroidViewModel {
    public static final Companion companion = new Companion();
    public final MutableLiveData<CommonResponse<CallHistoryItem>> items = new MutableLiveData<>();
    /**
     * Read-only views of the mutable fields, assigned in the constructor to the same objects.
     */
    public final LiveData<CommonResponse<CallHistoryItem>> itemsLiveData;
    /**
     * Zero until page 1 loads, so the first refreshIfStale always reloads.
     */
    public long lastRefreshTime;
    /**
     * Starts at 0, so loadNextPage before any load asks for page 1.
     */
    public int page;
    public final MutableLiveData<CommonResponse2<Integer, GetCallHistoryListResp>> pageResult = new MutableLiveData<>();
    public final LiveData<CommonResponse2<Integer, GetCallHistoryListResp>> pageResultLiveData;

    public CallHistoryViewModel(Application application) {
        super(application);
        this.pageResultLiveData = this.pageResult;
        this.itemsLiveData = this.items;
    }

    public final LiveData<CommonResponse<CallHistoryItem>> getItems() {
        return this.itemsLiveData;
    }


    public final LiveData<CommonResponse2<Integer, GetCallHistoryListResp>> getPageResult() {
        return this.pageResultLiveData;
    }

    public final void loadNextPage() {
        requestCallHistory(this.page + 1);
    }

    public final void refreshIfStale() {
        // Example: last refresh at 10000 ms and a call at 12000 gives 2000 < 3000, so it is
        // skipped. A call at 13500 gives 3500, so it reloads.
        if (System.currentTimeMillis() - this.lastRefreshTime < ((long) 3000)) {
            FMLog.INSTANCE.debug("IntimacyUserListViewModel", "距离上一次更新小于指定周期" + 3000 + "，不更新");
            return;
        }
        FMLog.INSTANCE.debug("IntimacyUserListViewModel", "距离上一次更新大于指定周期" + 3000 + "，执行更新更新");
        refresh();
    }

    public final void refresh() {
        requestCallHistory(1);
    }

    public final void deleteCallHistory(CallHistoryItem data){
        FMLog.INSTANCE.debug("IntimacyUserListViewModel", "deleteCallHistory id=" + data.getId());
        // Both outcomes post the item that was passed in, not the response. Observers then know
        // which row the result is for.
        CallHistoryByUidRequest req = new CallHistoryByUidRequest(data.getId());
        HttpMaster.INSTANCE.request(req, new DataCallback<GetCallHistoryListResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
                FMLog.INSTANCE.debug("IntimacyUserListViewModel", "deleteCallHistory failed id=" + data.getId() + ", " + errorRsp);
                items.setValue(ResponseFactory.INSTANCE.failResponse(data));
            }

            @Override
            public void onData(DataFrom from, GetCallHistoryListResp data2) {
                FMLog.INSTANCE.debug("IntimacyUserListViewModel", "deleteCallHistory success id=" + data.getId() + ", resp=" + data2);
                items.setValue(ResponseFactory.INSTANCE.okResponse(data));
            }
        });
    }

    public final void requestCallHistory(int page) {
        // Only the page number varies between calls. The other three arguments are fixed.
        CallHistoryListRequest req = new CallHistoryListRequest(page, 0, 2, null);
        HttpMaster.INSTANCE.request(req, new DataCallback<GetCallHistoryListResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp errorRsp) {
                FMLog.INSTANCE.debug("IntimacyUserListViewModel", "getCallHistory failed " + errorRsp);
                // A failure posts the page with null data and leaves the page field unchanged. The
                // next loadNextPage therefore asks for the same page again.
                pageResult.setValue(ResponseFactory.INSTANCE.failResponse2(page, null));
            }

            @Override
            public void onData(DataFrom from, GetCallHistoryListResp data) {

                FMLog fMLog = FMLog.INSTANCE;
                String tag = "IntimacyUserListViewModel";
                // The response may be null. The counts are then logged as null, and the null data
                // is still posted as a success.
                List<CallHistoryItem> list = data != null ? data.getList() : null;
                fMLog.debug(tag, "getCallHistory success totalPage=" + (data != null ? Integer.valueOf(data.getTotalPage()) : null) + ", size=" + (list != null ? Integer.valueOf(list.size()) : null) + ", total=" + (data != null ? Integer.valueOf(data.getTotal()) : null));
                // Only page 1 resets the staleness timer and posts the event. Later pages leave
                // both alone.
                if (page == 1 ) {
                    lastRefreshTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new CallHistoryLoadedEvent());
                }

                // Stored before posting, so an observer that calls loadNextPage right away asks
                // for the following page.
                CallHistoryViewModel.this.page = page;
                pageResult.setValue(ResponseFactory.INSTANCE.okResponse2(page, data));
            }

        });
    }

    /**
     * Has no members.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
