/*
 * Backs the profile edit screen with two observable results: one for content edits and one for
 * remark edits. updateContent sends declaration, nickname or occupation text to the user service,
 * whose callbacks post an UpdateResp to updateResult. updateRemarks sends a remark over HTTP; on
 * success it shows a toast, passes the remark to the user service and posts a UserRemarkResp, and
 * on failure it shows the error text and posts null. Each mutable holder and its read-only
 * LiveData are the same object, so callers observe only what this class sets.
 */
package user.profile.edit;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.api.pojo.UserRemarkResp;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.network.callback.DataCallback;

import remark.UpdateRemarkRequest;

import app.keyboard.ResourceUtils;

import toast.ToastUtils;

public final class UserInfoContentEditViewModel extends AndroidViewModel {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public final MutableLiveData<UserRemarkResp> mutableRemarkResult;
   public final MutableLiveData<UpdateResp> mutableUpdateResult;
   public final LiveData<UserRemarkResp> remarkResult;
   public final LiveData<UpdateResp> updateResult;

   public UserInfoContentEditViewModel(Application application) {
      super(application);
      // One local is reused for both pairs, and each read-only field points at the same instance
      // as its mutable field.
      MutableLiveData holder = new MutableLiveData();
      this.mutableUpdateResult = holder;
      this.updateResult = holder;
      holder = new MutableLiveData();
      this.mutableRemarkResult = holder;
      this.remarkResult = holder;
   }

   /**
    * The static accessors let the callback classes and the anonymous HTTP callback set the mutable
    * holders.
    */
   public static final MutableLiveData access$getMutableRemark(UserInfoContentEditViewModel viewModel) {
      return viewModel.mutableRemarkResult;
   }

   public static final MutableLiveData access$getMutableUpdate(UserInfoContentEditViewModel viewModel) {
      return viewModel.mutableUpdateResult;
   }

   public final LiveData<UserRemarkResp> getRemarkResult() {
      return this.remarkResult;
   }

   public final LiveData<UpdateResp> getUpdateResult() {
      return this.updateResult;
   }

   /**
    * An unknown type, or a missing user service, sends nothing and posts no result, so observers
    * get no reply; a null type throws from hashCode.
    */
   public final void updateContent(String type, String content) {
      IUserApiService service;
      // Dispatches on the type's hash first, then confirms with equals.
      switch (type.hashCode()) {
         case -2028505734:
            if (!type.equals("declaration")) {
               break;
            }

            // The service is looked up on each call rather than cached.
            service = Axis.Companion.getService(IUserApiService.class);
            if (service != null) {
               service.updateDeclaration(content, new UpdateDeclarationCallback(type, this));
            }
            break;
         case 70690926:
            if (!type.equals("nickname")) {
               break;
            }

            service = Axis.Companion.getService(IUserApiService.class);
            if (service != null) {
               service.updateNickname(content, new UpdateNicknameCallback(type, this));
            }
            break;
         case 1615358283:
            if (!type.equals("occupation")) {
               break;
            }

            service = Axis.Companion.getService(IUserApiService.class);
            if (service != null) {
               service.updateOccupation(content, new UpdateOccupationCallback(type, this));
            }
      }

   }

   /**
    * A uid of 0 returns at once with no request and no LiveData update; the remark and uid are
    * logged before that check.
    */
   public final void updateRemarks(final String remark, final long uid) {
      FMLog.INSTANCE.debug("UserInfoContentEditViewModel", "updateRemarks_" + remark + '_' + uid);
      if (uid != 0L) {
         UpdateRemarkRequest request = new UpdateRemarkRequest(remark, uid);
         // The anonymous callback captures the final remark and uid, so the success path reuses
         // exactly the values that were sent.
         HttpMaster.INSTANCE.request(request, new DataCallback<Object>() {
            @Override
            public void onData(DataFrom from, Object data) {
               FMLog.INSTANCE.debug("UserInfoContentEditViewModel", "updateRemarks success");
               ToastUtils.showToast(ResourceUtils.getString(R.string.setting_user_remark_success));
               // The user service is told about the new remark only after the server accepts it.
               IUserApiService service = Axis.Companion.getService(IUserApiService.class);
               if (service != null) {
                  service.updateUserRemark(uid, remark);
               }

               // Posts after the toast and the service call, so observers see the result last.
               UserInfoContentEditViewModel.access$getMutableRemark(UserInfoContentEditViewModel.this).setValue(new UserRemarkResp(uid, remark));
            }

            @Override
            public void onFail(DataFrom from, HttpErrorRsp error) {
               FMLog.INSTANCE.debug("UserInfoContentEditViewModel", "updateRemarks failed");
               String message;
               // A null error leaves the toast message null.
               if (error != null) {
                  message = error.message;
               } else {
                  message = null;
               }

               ToastUtils.showToast(message);
               // Null marks failure on remarkResult, so observers must handle null values.
               UserInfoContentEditViewModel.access$getMutableRemark(UserInfoContentEditViewModel.this).setValue(null);
            }
         });
      }
   }

   /**
    * Empty companion holder; the marker constructor just delegates to the no-argument one.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
