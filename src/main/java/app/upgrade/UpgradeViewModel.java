/*
 * Holds the result of an app upgrade check for observers. checkUpgrade asks UpgradeModel and, in
 * onError, builds a CommonResponse3 from the response's success flag, auto, its data and the
 * error. It sets that on mutableUpgradeLiveData, and upgradeLiveData exposes the same object as
 * read-only LiveData. onSuccess only forwards to ResultCallback.DefaultImpls.onSuccess and sets no
 * value here.
 */
package app.upgrade;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.upgrade.UpgradeResp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.upgrade2.UpgradeModel;

import app.response.CommonResponse;
import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback;

public final class UpgradeViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    public final MutableLiveData<CommonResponse3<Boolean, UpgradeResp, HttpErrorRsp>> mutableUpgradeLiveData = new MutableLiveData<>();
    /**
     * Same instance as mutableUpgradeLiveData, typed as LiveData so observers read it without the
     * public setter.
     */
    public final LiveData<CommonResponse3<Boolean, UpgradeResp, HttpErrorRsp>> upgradeLiveData = mutableUpgradeLiveData;

    public UpgradeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * auto is only forwarded, as the second argument of buildResponse3 in every posted response.
     */
    public final void checkUpgrade(final boolean auto) {
        UpgradeModel.INSTANCE.checkUpgrade(new ResultCallback<CommonResponse<UpgradeResp>>() {
            @Override
            public void onError(CommonResponse<UpgradeResp> data, HttpErrorRsp rsp) {
                Intrinsics.checkNotNullParameter(data, "data");
                // setValue must run on the main thread, so this callback has to be delivered
                // there; each call replaces the previous value.
                mutableUpgradeLiveData.setValue(ResponseFactory.INSTANCE.buildResponse3(data.isSuccess(), auto, data.getData(), rsp));
            }

            @Override
            public void onSuccess(CommonResponse<UpgradeResp> response) {
                ResultCallback.DefaultImpls.onSuccess(this, response);
            }
        });
    }

    public final LiveData<CommonResponse3<Boolean, UpgradeResp, HttpErrorRsp>> getUpgradeLiveData() {
        return upgradeLiveData;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
