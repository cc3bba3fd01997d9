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

/**
 * Results are exposed as read-only LiveData. Each one is backed by a mutable holder that only this
 * class and its callbacks post to.
 */
public final class UserInfoContentEditViewModel extends AndroidViewModel {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public final MutableLiveData<UserRemarkResp> mutableRemarkResult;
   public final MutableLiveData<UpdateResp> mutableUpdateResult;
   public final LiveData<UserRemarkResp> remarkResult;
   public final LiveData<UpdateResp> updateResult;

   public UserInfoContentEditViewModel(Application var1) {
      super(var1);
      // Each LiveData field aliases its mutable holder, so observers of updateResult see every
      // value posted to mutableUpdateResult.
      MutableLiveData var2 = new MutableLiveData();
      this.mutableUpdateResult = var2;
      this.updateResult = var2;
      var2 = new MutableLiveData();
      this.mutableRemarkResult = var2;
      this.remarkResult = var2;
   }

   /**
    * The separate callback classes use these accessors to post into the holders.
    */
   public static final MutableLiveData access$getMutableRemark(UserInfoContentEditViewModel var0) {
      return var0.mutableRemarkResult;
   }

   public static final MutableLiveData access$getMutableUpdate(UserInfoContentEditViewModel var0) {
      return var0.mutableUpdateResult;
   }

   public final LiveData<UserRemarkResp> getRemarkResult() {
      return this.remarkResult;
   }

   public final LiveData<UpdateResp> getUpdateResult() {
      return this.updateResult;
   }

   /**
    * An unknown type is ignored, and a null type throws on hashCode. When the user service is
    * absent, no request is made and no result is posted.
    */
   public final void updateContent(String var1, String var2) {
      IUserApiService var4;
      // Dispatches on the type's hash first, then confirms with equals.
      switch (var1.hashCode()) {
         case -2028505734:
            if (!var1.equals("declaration")) {
               break;
            }

            var4 = Axis.Companion.getService(IUserApiService.class);
            if (var4 != null) {
               var4.updateDeclaration(var2, new UpdateDeclarationCallback(var1, this));
            }
            break;
         case 70690926:
            if (!var1.equals("nickname")) {
               break;
            }

            var4 = Axis.Companion.getService(IUserApiService.class);
            if (var4 != null) {
               var4.updateNickname(var2, new UpdateNicknameCallback(var1, this));
            }
            break;
         case 1615358283:
            if (!var1.equals("occupation")) {
               break;
            }

            var4 = Axis.Companion.getService(IUserApiService.class);
            if (var4 != null) {
               var4.updateOccupation(var2, new UpdateOccupationCallback(var1, this));
            }
      }

   }

   public final void updateRemarks(final String var1, final long var2) {
      FMLog.INSTANCE.debug("UserInfoContentEditViewModel", "updateRemarks_" + var1 + '_' + var2);
      // A zero id skips the request entirely, so no toast appears and remarkResult receives
      // nothing.
      if (var2 != 0L) {
         UpdateRemarkRequest var4 = new UpdateRemarkRequest(var1, var2);
         HttpMaster.INSTANCE.request(var4, new DataCallback<Object>() {
            @Override
            public void onData(DataFrom var1x, Object var2x) {
               FMLog.INSTANCE.debug("UserInfoContentEditViewModel", "updateRemarks success");
               ToastUtils.showToast(ResourceUtils.getString(R.string.setting_user_remark_success));
               // The user service is told of the new remark only after the server reports success.
               // Observers are notified after that.
               IUserApiService var4 = Axis.Companion.getService(IUserApiService.class);
               if (var4 != null) {
                  var4.updateUserRemark(var2, var1);
               }

               UserInfoContentEditViewModel.access$getMutableRemark(UserInfoContentEditViewModel.this).setValue(new UserRemarkResp(var2, var1));
            }

            @Override
            public void onFail(DataFrom var1x, HttpErrorRsp var2x) {
               FMLog.INSTANCE.debug("UserInfoContentEditViewModel", "updateRemarks failed");
               ToastUtils ttmp = ToastUtils.INSTANCE;
               String var3x;
               if (var2x != null) {
                  var3x = var2x.message;
               } else {
                  var3x = null;
               }

               ToastUtils.showToast(var3x);
               // Failure posts null, so remarkResult observers must treat null as a failed update.
               // A null error leaves the toast text null.
               UserInfoContentEditViewModel.access$getMutableRemark(UserInfoContentEditViewModel.this).setValue(null);
            }
         });
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker var1) {
         this();
      }
   }
}
