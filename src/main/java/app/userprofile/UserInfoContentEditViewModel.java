/*
 * Submits the user's text as an invite code and reports the outcome through a Boolean LiveData.
 * submitFeedback sends InviteCodeRequest through HttpMaster. On failure it sets submitting to
 * false and shows the server message as a toast. On success it shows a fixed toast, sets
 * submitting to true and stores the text as the bind code on the current UserInfo, if one exists.
 * Observers read the read-only submitting view, and only the callbacks write the mutable one.
 */
package app.userprofile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.callback.DataCallback;
import user.UserManager;
import toast.ToastUtils;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoContentEditViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    public final MutableLiveData<Boolean> mutableSubmitting;
    /**
     * The same object as mutableSubmitting, exposed as plain LiveData so observers cannot set it;
     * it holds null until the first request finishes.
     */
    public final LiveData<Boolean> submitting;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public UserInfoContentEditViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        this.mutableSubmitting = liveData;
        this.submitting = liveData;
    }

    public final LiveData<Boolean> getSubmitting() {
        return this.submitting;
    }

    public final void submitFeedback(final String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        HttpMaster.INSTANCE.request(new InviteCodeRequest(content), new DataCallback<Object>() {
            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                // The error object may be null, in which case the code and message are logged as
                // null and the toast receives null text.
                FMLog.INSTANCE.debug("UserInfoContentEditViewModel", "submitFeedback onFail code=" + (httpErrorRsp != null ? Integer.valueOf(httpErrorRsp.code) : null) + ", msg=" + (httpErrorRsp != null ? httpErrorRsp.message : null));
                UserInfoContentEditViewModel.getMutableSubmitting(UserInfoContentEditViewModel.this).setValue(Boolean.FALSE);
                ToastUtils.showToast(httpErrorRsp != null ? httpErrorRsp.message : null);
            }

            @Override
            public void onData(DataFrom dataFrom, Object data) {
                FMLog.INSTANCE.debug("UserInfoContentEditViewModel", "submitFeedback onSuccess rsp=" + data);
                ToastUtils.showToast("提交成功");
                UserInfoContentEditViewModel.getMutableSubmitting(UserInfoContentEditViewModel.this).setValue(Boolean.TRUE);
                // The bind code changes only after the server accepts the text and only when a
                // user is loaded; a failed request leaves it as it was.
                UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
                if (userInfo != null) {
                    userInfo.updateBindCode(content);
                }
            }
        });
    }

    public static final MutableLiveData getMutableSubmitting(UserInfoContentEditViewModel viewModel) {
        return viewModel.mutableSubmitting;
    }
}
