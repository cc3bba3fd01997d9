/*
 * Loads paged lists of invited users over HTTP and publishes each result, with its page number,
 * data and error, through LiveData. currentPage records the last page loaded successfully and
 * advances only on success. So after a failed loadNextPage, calling it again asks for the same
 * page. loadFirstPage always asks for page 1 and, on success, resets currentPage to 1.
 */
package app.invite2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.callback.DataCallback;
import app.response.CommonResponse3;
import app.response.ResponseFactory;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.me.invite.pojo.GetInviteUserListResp;
import com.dorrolia.baseutil.log.FMLog;

import invite2.InviteUserListRequest;

public final class InviteUserViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    public int currentPage;
    public final LiveData<CommonResponse3<Integer, GetInviteUserListResp, HttpErrorRsp>> pageList;
    public final MutableLiveData<CommonResponse3<Integer, GetInviteUserListResp, HttpErrorRsp>> pageListLive;

    public InviteUserViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.pageListLive = new MutableLiveData<>();
        // The same object exposed under the read-only LiveData type, so observers cannot post
        // values.
        this.pageList = this.pageListLive;
        this.currentPage = 1;
    }

    /**
     * nextPage is echoed in every result, so observers can tell a first-page reload (1) from an
     * appended page.
     */
    public final void requestUserList(final int type, final int nextPage) {
        FMLog.INSTANCE.debug("InviteUserVM", "getDataList nextPage=" + nextPage);
        InviteUserListRequest inviteUserListRequest = new InviteUserListRequest(type, nextPage);
        HttpMaster.INSTANCE.request(inviteUserListRequest, new DataCallback<GetInviteUserListResp>() {
            @Override
            public void onData(DataFrom dataFrom, GetInviteUserListResp getInviteUserListResp) {
                currentPage = nextPage;
                FMLog.INSTANCE.debug("InviteUserVM", "getDataList success=" + getInviteUserListResp);
                // LiveData.setValue must be called on the main thread.
                pageListLive.setValue(ResponseFactory.INSTANCE.okResponse3(Integer.valueOf(nextPage), getInviteUserListResp, null));
            }

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.info("InviteUserVM", "getDataList failed=" + httpErrorRsp);
                // On failure the data slot is null and currentPage is left alone. From page 3, a
                // failed request for page 4 keeps 3, so the retry asks for 4 again.
                pageListLive.setValue(ResponseFactory.INSTANCE.failResponse3(Integer.valueOf(nextPage), null, httpErrorRsp));
            }
        });
    }

    public final LiveData<CommonResponse3<Integer, GetInviteUserListResp, HttpErrorRsp>> getUserListLiveData() {
        return this.pageList;
    }

    public final void loadFirstPage(int type) {
        requestUserList(type, 1);
    }

    public final void loadNextPage(int type) {
        requestUserList(type, this.currentPage + 1);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
