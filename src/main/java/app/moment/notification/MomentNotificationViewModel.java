/*
 * Loads pages of moment notifications from IMomentApiService and publishes each outcome through
 * result as a CommonResponse3 of page number, response and error. refresh asks for page 1, and
 * loadNextPage asks for one past page. page moves only when a response body arrives. Results are
 * set only from the anonymous callback's onError. If the service lookup gives null, no request is
 * made and nothing is published.
 */
package app.moment.notification;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.MomentNotificationListResp;
import com.dorrolia.core.axis.Axis;

import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MomentNotificationViewModel extends AndroidViewModel {
    public static final MomentNotificationViewModel.Companion Companion = new MomentNotificationViewModel.Companion(null);
    /**
     * Written only inside this class; observers read the same object through the read-only result
     * view.
     */
    public final MutableLiveData<CommonResponse3<Integer, MomentNotificationListResp, HttpErrorRsp>> mutableResult = new MutableLiveData<>();
    public final LiveData<CommonResponse3<Integer, MomentNotificationListResp, HttpErrorRsp>> result;
    /**
     * Last page that returned a body. It starts at 0, so calling loadNextPage before any load asks
     * for page 1.
     */
    public int page;

    public MomentNotificationViewModel(Application application) {
        super(application);
        this.result = this.mutableResult;
    }

    public final LiveData<CommonResponse3<Integer, MomentNotificationListResp, HttpErrorRsp>> getResult() {
        return this.result;
    }

    public final void loadNotifications(final int page) {
        ResultCallback<MomentNotificationListResp> callback = new ResultCallback<MomentNotificationListResp>() {
            @Override
            public void onSuccess(MomentNotificationListResp value) {
                ResultCallback.DefaultImpls.onSuccess(this, value);
            }

            @Override
            public void onError(MomentNotificationListResp resp, HttpErrorRsp rsp) {
                ResponseFactory factory;
                // With no body, a failure for the requested page is published, carrying the error
                // rsp, and page stays unchanged.
                if (resp == null) {
                    factory = ResponseFactory.INSTANCE;
                    mutableResult.setValue(factory.failResponse3(page, null, rsp));
                } else {
                    // A body is present, so page advances to the requested number before an ok
                    // result is published. For example, if page 3 succeeds, the next loadNextPage
                    // requests page 4.
                    MomentNotificationViewModel.this.page = page;
                    factory = ResponseFactory.INSTANCE;
                    mutableResult.setValue(factory.okResponse3(page, resp, null));
                }
            }
        };
        IMomentApiService api = Axis.Companion.getService(IMomentApiService.class);
        if (api != null) {
            api.getMomentNotificationList(page, callback);
        }
    }

    public final void loadNextPage() {
        this.loadNotifications(this.page + 1);
    }

    public final void refresh() {
        this.loadNotifications(1);
    }

    public static final MutableLiveData access$getMutableResult$p(MomentNotificationViewModel viewModel) {
        return viewModel.mutableResult;
    }

    public static final void access$setPage$p(MomentNotificationViewModel viewModel, int page) {
        viewModel.page = page;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
