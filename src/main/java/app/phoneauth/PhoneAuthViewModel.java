/*
 * Requests SMS verification codes and binds a phone number to the current user over HttpMaster,
 * reporting results through paired LiveData fields. requestSmsCode starts the resend cooldown in
 * SmsBindingCooldown when the server accepts the request. doPhoneBinding notes whether the user
 * already had a phone, then sends SmsBindingRequest. On success it stores the new phone on the
 * current user. For a first binding it then publishes the response to authResult; if a phone was
 * already bound, it signs the user out instead. Binding failures go to error, while code-request
 * failures show a toast.
 */
package app.phoneauth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.request.account.PhoneCodeRequest;
import response.PhoneCodeResponse;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.me.phoneauth.PhoneAuthResp;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import app.network.callback.DataCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import user.UserManager;

import text.StringUtils;

import toast.ToastUtils;

/**
 * 短信验证码绑定等手机绑定相关 ViewModel。
 */
public final class PhoneAuthViewModel extends AndroidViewModel {

    public static final Companion Companion = new Companion(null);

    /**
     * Each MutableLiveData is also exposed as a read-only LiveData view of the same object;
     * observers use the view, and the request callbacks set the mutable one.
     */
    public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();
    public final LiveData<Boolean> loading = mutableLoading;

    public final MutableLiveData<PhoneAuthResp> mutableAuthResult = new MutableLiveData<>();
    public final LiveData<PhoneAuthResp> authResult = mutableAuthResult;

    public final MutableLiveData<HttpErrorRsp> mutableError = new MutableLiveData<>();
    public final LiveData<HttpErrorRsp> error = mutableError;

    public PhoneAuthViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Fills defaults from the mask bits: 1 blanks phone, 2 blanks code and 4 blanks accessToken.
     * For example, mask 4 keeps phone and code and passes an empty token, the plain SMS case;
     * marker is unused.
     */
    public static void doPhoneBinding$default(PhoneAuthViewModel viewModel, String phone, String code, String accessToken, int mask, Object marker) {
        if ((mask & 1) != 0) {
            phone = "";
        }
        if ((mask & 2) != 0) {
            code = "";
        }
        if ((mask & 4) != 0) {
            accessToken = "";
        }
        viewModel.doPhoneBinding(phone, code, accessToken);
    }

    /**
     * codeType is passed unchanged to PhoneCodeRequest.
     */
    public final void requestSmsCode(String phone, int codeType) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        PhoneCodeRequest phoneCodeRequest = new PhoneCodeRequest(phone, codeType);
        HttpMaster.INSTANCE.request(phoneCodeRequest, new DataCallback<PhoneCodeResponse>() {
            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp errorRsp) {
                PhoneAuthViewModel.this.mutableLoading.setValue(Boolean.FALSE);
                ToastUtils.showToast(errorRsp != null ? errorRsp.message : null);
            }

            @Override
            public void onData(DataFrom dataFrom, PhoneCodeResponse phoneCodeResponse) {
                // The time is recorded only on success, so a failed request does not start the
                // cooldown.
                SmsBindingCooldown.INSTANCE.recordRequestTime();
                // loading becomes true once a code was sent and false when the request fails.
                PhoneAuthViewModel.this.mutableLoading.setValue(Boolean.TRUE);
            }
        });
    }

    /**
     * @param phone 手机号
     * @param code 短信验证码
     * @param accessToken 一键登录 token；非一键登录时传空字符串
     */
    public final void doPhoneBinding(String phone, String code, String accessToken) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        // Code and token are logged as *** when non-empty and as empty text otherwise.
        FMLog.INSTANCE.info("PhoneAuthViewModel", "doPhoneBinding phone=" + phone + ", code=" + (code.length() > 0 ? "***" : "") + ", token=" + (accessToken.length() > 0 ? "***" : ""));
        final UserInfo userInfo = UserManager.INSTANCE.getCurrentUser();
        // Captured before the request, so the later branch reflects whether a phone was bound when
        // binding began, not after updatePhone below.
        final boolean hadPhone = StringUtils.isNotEmpty(userInfo != null ? userInfo.getPhone() : null);
        SmsBindingRequest smsBindingRequest = new SmsBindingRequest(phone, code, accessToken);
        HttpMaster.INSTANCE.request(smsBindingRequest, new DataCallback<PhoneAuthResp>() {
            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp errorRsp) {
                FMLog.INSTANCE.error("PhoneAuthViewModel", "smsBinding onFail code=" + errorRsp);
                PhoneAuthViewModel.this.mutableError.setValue(errorRsp);
            }

            @Override
            public void onData(DataFrom dataFrom, PhoneAuthResp phoneAuthResp) {
                FMLog.INSTANCE.debug("PhoneAuthViewModel", "smsBinding onSuccess rsp=" + phoneAuthResp);
                if (phoneAuthResp != null) {
                    // Marks the response as a one-tap binding exactly when a token was supplied.
                    phoneAuthResp.setOneKey(accessToken.length() > 0);
                }
                // A null response, or one without a phone, ends here with no LiveData update.
                if (phoneAuthResp == null) {
                    return;
                }
                String newPhone = phoneAuthResp.getPhone();
                if (newPhone == null) {
                    return;
                }
                boolean alreadyBound = hadPhone;
                PhoneAuthViewModel phoneAuthViewModel = PhoneAuthViewModel.this;
                UserInfo currentUser = UserManager.INSTANCE.getCurrentUser();
                if (currentUser != null) {
                    // The local user gets the new phone in both branches below.
                    currentUser.updatePhone(newPhone);
                }
                // A first binding publishes the response to authResult. Rebinding over an existing
                // phone publishes nothing and signs out through the user service, if one is
                // registered.
                if (!alreadyBound) {
                    phoneAuthViewModel.mutableAuthResult.setValue(phoneAuthResp);
                    return;
                }
                IUserApiService userApiService = Axis.Companion.getService(IUserApiService.class);
                if (userApiService != null) {
                    userApiService.signOut(null);
                }
            }
        });
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final LiveData<PhoneAuthResp> getAuthResult() {
        return this.authResult;
    }

    public final LiveData<HttpErrorRsp> getError() {
        return this.error;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
