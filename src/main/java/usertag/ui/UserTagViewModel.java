/*
 * Drives tag picking with three requests, each publishing into its own LiveData: a paged list of
 * available tags, the current user's selected tags, and saving a new selection. Tag paging keeps
 * tagPage and tagTotalPage between calls and moves them only when a page loads, and a refresh
 * cycles through the pages. A successful save also posts a UserTagListUpdateEvent carrying the
 * type, max and list on the default EventBus.
 */
package usertag.ui;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.AccountManager;
import app.network.callback.DataCallback;
import app.response.CommonResponse;
import app.response.CommonResponse2;
import app.response.ResponseFactory;
import app.user.tag.UserTagListUpdateEvent;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.UserTagItem;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp;
import com.drarirel.veltania.user.tag.protocol.GetTagListResp;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import java.util.Iterator;
import java.util.List;

import tagapi.GetTagListRequest;
import tagapi.SaveSelectedTagListRequest;

public final class UserTagViewModel extends androidx.lifecycle.AndroidViewModel {
    public static final Companion Companion = new Companion();

    /**
     * Each holder pairs a MutableLiveData written by request callbacks with a read-only LiveData
     * view of the same object; selectedTagListResult is filled by SelectedTagListCallback.
     */
    public final MutableLiveData<CommonResponse2<GetTagListResp, HttpErrorRsp>> tagListResult;
    public final LiveData<CommonResponse2<GetTagListResp, HttpErrorRsp>> tagListData;

    public final MutableLiveData<CommonResponse2<GetUserSelectedTagListResp, HttpErrorRsp>> selectedTagListResult;

    public final LiveData<CommonResponse2<GetUserSelectedTagListResp, HttpErrorRsp>> selectedTagListData;
    public final MutableLiveData<CommonResponse<HttpErrorRsp>> saveResult;

    public final LiveData<CommonResponse<HttpErrorRsp>> saveData;

    /**
     * Page most recently loaded successfully; loadTagList without refresh requests it again.
     */
    public int tagPage;

    /**
     * Page count from the last successful tag list, or 1 when that body was null; it bounds the
     * refresh wrap.
     */
    public int tagTotalPage;

    public static final class Companion {
        public Companion() {
        }
    }

    public UserTagViewModel(Application application) {
        super(application);
        MutableLiveData<CommonResponse2<GetTagListResp, HttpErrorRsp>> tagListHolder = new MutableLiveData<>();
        this.tagListResult = tagListHolder;
        this.tagListData = tagListHolder;
        MutableLiveData<CommonResponse2<GetUserSelectedTagListResp, HttpErrorRsp>> selectedTagListHolder = new MutableLiveData<>();
        this.selectedTagListResult = selectedTagListHolder;
        this.selectedTagListData = selectedTagListHolder;
        MutableLiveData<CommonResponse<HttpErrorRsp>> saveHolder = new MutableLiveData<>();
        this.saveResult = saveHolder;
        this.saveData = saveHolder;
        this.tagPage = 1;
        this.tagTotalPage = 1;
    }

    public final void loadTagList(final int type, boolean isRefresh) {
        int page = this.tagPage;
        // past the last page, start again from the first one
        final int nextPage = isRefresh ? page + 1 > this.tagTotalPage ? 1 : page + 1 : this.tagPage;
        FMLog.INSTANCE.debug("UserTagVM", "getTagList type=" + type + ", isRefresh=" + isRefresh + ", finalPage=" + nextPage);
        HttpMaster.INSTANCE.request(new GetTagListRequest(type, nextPage), new DataCallback<GetTagListResp>() {
            @Override
            public void onData(DataFrom dataFrom, GetTagListResp getTagListResp) {
                FMLog.INSTANCE.info("UserTagVM", "getTagList onSuccess=" + getTagListResp);
                // Paging state changes only here, so a failed request leaves tagPage where it was
                // and the next refresh targets the same page.
                UserTagViewModel.this.tagPage = nextPage;
                UserTagViewModel.this.tagTotalPage = getTagListResp != null ? getTagListResp.getTotalPage() : 1;
                // Even a null body is published as ok, so observers must handle a null
                // GetTagListResp.
                UserTagViewModel.this.tagListResult.setValue(ResponseFactory.INSTANCE.okResponse2(getTagListResp, null));
            }

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.error("UserTagVM", "getTagList onFail=" + httpErrorRsp);
                UserTagViewModel.this.tagListResult.setValue(ResponseFactory.INSTANCE.failResponse2(null, httpErrorRsp));
            }
        });
    }

    public final void loadSelectedTagList(int type) {
        // The callback receives this view model and the type, so the result lands in
        // selectedTagListResult with the type-specific max applied.
        SelectedTagListCallback selectedTagListCallback = new SelectedTagListCallback(type, this);
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        // Without a registered IUserApiService nothing is requested and no result is ever posted.
        if (iUserApiService != null) {
            // Always asks for the signed-in account's own uid, read at call time.
            iUserApiService.getUserSelectedTagList(AccountManager.instance.getUid(), type, selectedTagListCallback);
        }
    }

    public final void saveSelectedTagList(final int type, final int max, final List<UserTagItem> newList) {
        StringBuilder tags = new StringBuilder();
        List<UserTagItem> list = newList;
        Iterator<UserTagItem> it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            UserTagItem next = it.next();
            int nextIndex = i + 1;
            tags.append(next.getId());
            // A comma follows every id except the last, so ids 4, 7 and 9 become "4,7,9".
            if (i < list.size() - 1) {
                tags.append(",");
            }
            i = nextIndex;
        }
        String tagIds = tags.toString();
        SaveSelectedTagListRequest request = new SaveSelectedTagListRequest(type, tagIds);
        FMLog.INSTANCE.info("UserTagVM", "setUserSelectedTagList type=" + type + ", newList=" + newList);
        HttpMaster.INSTANCE.request(request, new DataCallback<Object>() {
            @Override
            public void onData(DataFrom dataFrom, Object data) {
                FMLog.INSTANCE.info("UserTagVM", "setUserSelectedTagList onSuccess=" + data);
                UserTagViewModel.this.saveResult.setValue(ResponseFactory.INSTANCE.okResponse(null));
                // The event goes out only on success, after saveResult is updated, with the type
                // and max supplied by the caller.
                org.greenrobot.eventbus.EventBus.getDefault().post(new UserTagListUpdateEvent(type, max, newList));
            }

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.error("UserTagVM", "setUserSelectedTagList onFail=" + httpErrorRsp);
                // A failed save posts no event, so only observers of saveData learn of the
                // failure.
                UserTagViewModel.this.saveResult.setValue(ResponseFactory.INSTANCE.failResponse(httpErrorRsp));
            }
        });
    }

    public final LiveData<CommonResponse<HttpErrorRsp>> getSaveData() {
        return this.saveData;
    }

    public final LiveData<CommonResponse2<GetTagListResp, HttpErrorRsp>> getTagListData() {
        return this.tagListData;
    }

    public final LiveData<CommonResponse2<GetUserSelectedTagListResp, HttpErrorRsp>> getSelectedTagListData() {
        return this.selectedTagListData;
    }
}
