/*
 * Runs the id-auth screen's network steps and publishes each outcome through LiveData.
 * submitIdAuth and submitFaceAuth send requests through HttpMaster, and their callbacks write into
 * private mutable holders. Observers read those holders only through the read-only views that the
 * constructor aliases to them. scheduleIdAuthCheck waits, reloads the current user, updates the
 * cached auth data and posts whether authentication passed. Id-auth failures go to error, while
 * face-auth failures are wrapped into a FaceAuthResp and go to faceAuth.
 */
package idauth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.IdAuthCert;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.idauth.IdAuthResp;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.ThreadHelper;
import com.dorrolia.core.axis.Axis;

import app.account.AccountManager;
import app.keyboard.ResourceUtils;
import app.network.callback.DataCallback;
import app.response.ResultCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import user.UserManager;

public final class IdAuthViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * The four read-only views below are the same objects as the mutable holders, assigned in the
     * constructor, so a setValue on a holder reaches observers of its view.
     */
    public final LiveData<HttpErrorRsp> error;
    public final LiveData<FaceAuthResp> faceAuth;
    public final LiveData<IdAuthResp> idAuth;
    public final LiveData<Boolean> idAuthPassed;
    public final MutableLiveData<HttpErrorRsp> mutableError = new MutableLiveData<>();
    public final MutableLiveData<FaceAuthResp> mutableFaceAuth = new MutableLiveData<>();
    public final MutableLiveData<IdAuthResp> mutableIdAuth = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mutableIdAuthPassed = new MutableLiveData<>();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public IdAuthViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        LiveData<HttpErrorRsp> liveData = this.mutableError;
        this.error = liveData;
        this.idAuth = this.mutableIdAuth;
        this.faceAuth = this.mutableFaceAuth;
        this.idAuthPassed = this.mutableIdAuthPassed;
    }

    /**
     * These static accessors let the anonymous callbacks write to the private-by-convention
     * holders.
     */
    public static final MutableLiveData access$getMutableIdAuthPassed(IdAuthViewModel viewModel) {
        return viewModel.mutableIdAuthPassed;
    }

    public static final MutableLiveData access$getMutableError(IdAuthViewModel viewModel) {
        return viewModel.mutableError;
    }

    public static final MutableLiveData access$getMutableFaceAuth(IdAuthViewModel viewModel) {
        return viewModel.mutableFaceAuth;
    }

    public static final MutableLiveData access$getMutableIdAuth(IdAuthViewModel viewModel) {
        return viewModel.mutableIdAuth;
    }

    public final LiveData<Boolean> getIdAuthPassed() {
        return this.idAuthPassed;
    }

    public final LiveData<HttpErrorRsp> getError() {
        return this.error;
    }

    public final LiveData<FaceAuthResp> getFaceAuth() {
        return this.faceAuth;
    }

    public final LiveData<IdAuthResp> getIdAuth() {
        return this.idAuth;
    }

    public final void submitIdAuth(String idNo, String name) {
        Intrinsics.checkNotNullParameter(idNo, "idNo");
        Intrinsics.checkNotNullParameter(name, "name");
        // The callback either publishes the response or publishes the error. It never does both
        // for one request.
        HttpMaster.INSTANCE.request(new IdAuthRequest(idNo, name), new DataCallback<IdAuthResp>() {
            @Override
            public void onData(DataFrom dataFrom, IdAuthResp idAuthResp) {
                FMLog.INSTANCE.debug("IdAuthViewModel", "idAuth onSuccess rsp=" + idAuthResp);
                // The response is published even when it is null. Observers get it before the
                // cached user is updated.
                IdAuthViewModel.access$getMutableIdAuth(IdAuthViewModel.this).setValue(idAuthResp);
                if (idAuthResp != null) {
                    UserInfo userInfo = UserManager.instance.getUserInfo();
                    if (userInfo != null) {
                        // This copies the returned name and id number into the in-memory user as a
                        // new IdAuthCert, but only if a current user is loaded.
                        userInfo.updateIdAuthCert(new IdAuthCert(idAuthResp.getName(), idAuthResp.getIdNo()));
                    }
                }
            }

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.info("IdAuthViewModel", "idAuth onFail error=" + httpErrorRsp);
                // Failures go only to error; faceAuth and idAuth keep their previous values.
                IdAuthViewModel.access$getMutableError(IdAuthViewModel.this).setValue(httpErrorRsp);
            }
        });
    }

    public final void scheduleIdAuthCheck() {
        IdAuthViewModel viewModel = this;
        // Waits 2000 ms before the check, then calls checkIdAuthResult with this view model.
        ThreadHelper.executeDelayed(() -> checkIdAuthResult(viewModel), 2000L);
    }

    // Reloads the current user and publishes whether the id authentication has passed.
    public static final void checkIdAuthResult(IdAuthViewModel idAuthViewModel) {
        Intrinsics.checkNotNullParameter(idAuthViewModel, "idAuthViewModel");
        ResultCallback<UserInfo> callback = new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Success is handed to the interface's default implementation. Reloading and
                // publishing happen in onError, which receives the user info together with any
                // error.
                ResultCallback.DefaultImpls.onSuccess(this, userInfo);
            }

            @Override
            public void onError(UserInfo userInfo, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.debug("IdAuthViewModel", "checkIdAuthResult info=" + userInfo);
                // The auth state and certificate are copied into the cached user only when both
                // the fetched info and the cached user are present.
                if (userInfo != null) {
                    UserInfo currentInfo = UserManager.instance.getUserInfo();
                    if (currentInfo != null) {
                        currentInfo.updateIdAuthData(userInfo.getIdAuth(), userInfo.getIdAuthCert());
                    }
                }
                IdAuthCert idAuthCert;
                // This is true only when the fetched user exists, has a certificate, and that
                // certificate reports isAuth; for example, a null userInfo gives false.
                boolean passed = userInfo != null && (idAuthCert = userInfo.getIdAuthCert()) != null && idAuthCert.isAuth();
                // A value is published on every onError call, so a failed lookup posts false
                // rather than leaving the view unchanged.
                IdAuthViewModel.access$getMutableIdAuthPassed(idAuthViewModel).setValue(Boolean.valueOf(passed));
            }
        };
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        // If no IUserApiService is registered, no request is made and idAuthPassed is not updated.
        if (iUserApiService != null) {
            // Mask 2 tells the Kotlin default-argument bridge to use the default for the second
            // parameter, so the null passed in that slot is ignored; the user is looked up by the
            // current uid.
            IUserApiService.DefaultImpls.getUserInfoById$default(iUserApiService, AccountManager.instance.getUid(), null, callback, 2, null);
        }
    }

    public final void submitFaceAuth(String idNo, String name) {
        Intrinsics.checkNotNullParameter(idNo, "idNo");
        Intrinsics.checkNotNullParameter(name, "name");
        HttpMaster.INSTANCE.request(new FaceAuthRequest(idNo, name), new DataCallback<FaceAuthResp>() {
            @Override
            public void onData(DataFrom dataFrom, FaceAuthResp faceAuthResp) {
                FMLog.INSTANCE.debug("IdAuthViewModel", "faceAuth onSuccess rsp=" + faceAuthResp);
                // A successful response, including a null one, goes straight to faceAuth.
                IdAuthViewModel.access$getMutableFaceAuth(IdAuthViewModel.this).setValue(faceAuthResp);
            }

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.info("IdAuthViewModel", "faceAuth onFail error=" + httpErrorRsp);
                // A 403 picks the limit message and any other failure, or a null error, picks the
                // generic tip. For example, code 500 with no message gives the generic tip.
                String errMsg = (httpErrorRsp != null && httpErrorRsp.code == 403) ? ResourceUtils.getString(R.string.me_id_auth_limit_failed) : ResourceUtils.getString(R.string.me_id_auth_failed_tips);
                if (httpErrorRsp != null) {
                    String message = httpErrorRsp.message;
                    if (message != null) {
                        // A non-null server message replaces the chosen resource string; for
                        // example, a 403 with message "x" publishes "x".
                        errMsg = message;
                    }
                }
                // The failure is published as a FaceAuthResp with an empty url through faceAuth,
                // not through error, so observers must check url and errMsg.
                IdAuthViewModel.access$getMutableFaceAuth(IdAuthViewModel.this).setValue(new FaceAuthResp("", errMsg));
            }
        });
    }
}
