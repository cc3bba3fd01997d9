/*
 * Loads the moment tabs from IMomentApiService and publishes them through a read-only LiveData.
 * loadMomentTabs looks the service up through Axis on each call and passes it a callback.
 * Observers of getTabs see whatever the error path writes, and a toast appears when no list came
 * back.
 */
package app.moment.list;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.response.ResultCallback;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.MomentTabInfo;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import java.util.List;

import toast.ToastUtils;

public final class MomentListViewModel extends AndroidViewModel {

    public static final Companion Companion = new Companion();
    private final MutableLiveData<List<MomentTabInfo>> mutableTabs = new MutableLiveData<>();
    /**
     * Refers to the same object as mutableTabs but is typed as LiveData, so callers can observe it
     * but not set it.
     */
    private final LiveData<List<MomentTabInfo>> tabs;

    public MomentListViewModel(Application application) {
        super(application);
        this.tabs = this.mutableTabs;
    }

    public final LiveData<List<MomentTabInfo>> getTabs() {
        return this.tabs;
    }

    public final void loadMomentTabs() {
        FMLog.INSTANCE.debug("MomentListViewModel", "getMomentTabs");
        ResultCallback<List<MomentTabInfo>> callback = new ResultCallback<List<MomentTabInfo>>() {

            @Override
            public void onSuccess(List<MomentTabInfo> list) {
                // Forwards to ResultCallback's default onSuccess. This override does not write
                // mutableTabs itself.
                ResultCallback.DefaultImpls.onSuccess(this, list);
            }

            @Override
            public void onError(List<MomentTabInfo> list, HttpErrorRsp httpErrorRsp) {
                // The list is published even on error, including a null list, so observers must
                // handle a null value.
                MomentListViewModel.this.mutableTabs.setValue(list);
                if (list == null) {
                    ToastUtils toastUtils = ToastUtils.INSTANCE;
                    String message = httpErrorRsp != null ? httpErrorRsp.message : null;
                    // Fallback text used when the error response or its message is missing.
                    if (message == null) {
                        message = "数据加载失败，请重试";
                    }
                    ToastUtils.showToast(message);
                }
            }
        };
        IMomentApiService iMomentApiService = Axis.Companion.getService(IMomentApiService.class);
        // With no registered service the request is skipped and the callback never runs, so tabs
        // keeps its previous value.
        if (iMomentApiService != null) {
            iMomentApiService.getMomentTabs(callback);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
