/*
 * Fetches the user's active info list over the network and publishes the outcome as LiveData.
 * loadUserActiveInfo sends an ActiveInfoListRequest through HttpMaster. Its callback wraps either
 * the list in an ok response or the error in a fail response and posts that to
 * mutableUserActiveInfo. Observers read the same object through userActiveInfo, which is typed as
 * read-only LiveData, so only this class can set values.
 */
package user.activeinfo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.user.activeinfo.protocol.UserActiveInfoItem;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import activeinfo.ActiveInfoListRequest;

import app.network.callback.DataCallback;
import app.response.CommonResponse2;
import app.response.ResponseFactory;

public final class UserActiveInfoViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    public final MutableLiveData<CommonResponse2<List<UserActiveInfoItem>, HttpErrorRsp>> mutableUserActiveInfo;
    public final LiveData<CommonResponse2<List<UserActiveInfoItem>, HttpErrorRsp>> userActiveInfo;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public UserActiveInfoViewModel(Application application) {
        super(application);
        MutableLiveData<CommonResponse2<List<UserActiveInfoItem>, HttpErrorRsp>> liveData = new MutableLiveData<>();
        this.mutableUserActiveInfo = liveData;
        // Both fields point to one instance; the second is the read-only view that observers get.
        this.userActiveInfo = liveData;
    }

    public final LiveData<CommonResponse2<List<UserActiveInfoItem>, HttpErrorRsp>> getUserActiveInfo() {
        return this.userActiveInfo;
    }

    public final void loadUserActiveInfo() {
        HttpMaster.INSTANCE.request(new ActiveInfoListRequest(), new DataCallback<List<UserActiveInfoItem>>() {

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.error("UserActiveInfoVM", "getUserActiveInfo onFail " + httpErrorRsp);
                // postValue can be called from any thread and delivers on the main thread; if
                // several values are posted before delivery, observers see only the latest one.
                UserActiveInfoViewModel.this.mutableUserActiveInfo.postValue(ResponseFactory.INSTANCE.failResponse2(null, httpErrorRsp));
            }

            @Override
            public void onData(DataFrom dataFrom, List<UserActiveInfoItem> list) {
                FMLog.INSTANCE.debug("UserActiveInfoVM", "getUserActiveInfo onSuccess rsp=" + list);
                // A successful response carries the list with a null error, the reverse of the
                // failure case.
                UserActiveInfoViewModel.this.mutableUserActiveInfo.postValue(ResponseFactory.INSTANCE.okResponse2(list, null));
            }
        });
    }
}
