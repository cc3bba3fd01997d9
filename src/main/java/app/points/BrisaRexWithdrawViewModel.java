/*
 * Drives withdrawing points goods: it loads the goods list and channel data, and it runs a
 * withdrawal request whose result or error reaches the screen through LiveData. startWithdraw
 * picks the path. Non-Alipay channels withdraw at once. Alipay first needs a user id, taken in
 * order from the cached aliUid, from a server lookup, or from a full Alipay authorization through
 * AliAuthTask. The constructor registers an IM observer that reloads the goods list, and onCleared
 * removes it. The cleared flag set there stops async callbacks from starting further steps.
 */
package app.points;

import exchange.AliUidInfoRequest;
import exchange.AliUidPointsRequest;
import exchange.AliUidResp;
import exchange.PointsGoodsRequest;
import exchange.PointsWithdrawRequest;
import exchange.UserIdStringRequest;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.AccountManager;
import app.im.ImClient;
import app.im.ImNotificationListener;
import app.keyboard.ResourceUtils;
import app.network.callback.DataCallback;
import app.network.callback.HttpResponseCallback;
import app.response.ResultCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.me.api.IMeApiService;
import com.drarirel.veltania.me.api.pojo.CheckUserAuthResp;
import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.pay.brisarex.pojo.PointsGoods;
import com.drarirel.veltania.pay.brisarex.pojo.PointsGoodsChannel;
import com.drarirel.veltania.pay.brisarex.pojo.PointsGoodsResp;
import com.drarirel.veltania.pay.brisarex.pojo.WithdrawChannel;
import com.drarirel.veltania.pay.brisarex.protocol.PointsWithdrawResp;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.ThreadHelper;
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum;
import com.dorrolia.core.axis.Axis;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BrisaRexWithdrawViewModel extends AndroidViewModel {

   public static final Companion companion = new Companion();
   /**
    * Each Mutable field is written only inside this class and exposed read-only through the
    * LiveData field that refers to the same object.
    */
   public final MutableLiveData<List<PointsGoods>> mutableGoodsList;
   public final LiveData<List<PointsGoods>> goodsList;
   public final MutableLiveData<PointsWithdrawResp> mutableWithdrawResult;
   public final LiveData<PointsWithdrawResp> withdrawResult;
   /**
    * Written with setValue by request callbacks and with postValue through postError, which
    * AliAuthTask calls from its worker thread.
    */
   public final MutableLiveData<HttpErrorRsp> mutableError;
   public final LiveData<HttpErrorRsp> error;
   public final MutableLiveData<CheckUserAuthResp> mutableAuthStatus;
   public final LiveData<CheckUserAuthResp> authStatus;
   public final ImNotificationListener notificationListener;
   /**
    * Set only in onCleared; callbacks and AliAuthTask check it before starting the next step of
    * the withdrawal chain.
    */
   public boolean cleared;
   /**
    * Filled only by AliAuthTask after a successful authorization; an id obtained through
    * requestAliUidByUid is not stored here.
    */
   public String aliUid;
   /**
    * Latest successful goods response, kept so findWithdrawChannel can search its channel list;
    * null until the first load succeeds.
    */
   public PointsGoodsResp goodsResp;

   public BrisaRexWithdrawViewModel(Application application) {
      super(application);
      this.mutableGoodsList = new MutableLiveData<>();
      this.goodsList = this.mutableGoodsList;
      this.mutableWithdrawResult = new MutableLiveData<>();
      this.withdrawResult = this.mutableWithdrawResult;
      this.mutableError = new MutableLiveData<>();
      this.error = this.mutableError;
      this.mutableAuthStatus = new MutableLiveData<>();
      this.authStatus = this.mutableAuthStatus;
      this.notificationListener = new ImNotificationListener() {
         @Override
         public void onNotification(ImCustomNotification ntf) {
            Integer contentType = null;
            ImCustomNtfContent content = ntf.getContent();
            if (content != null) {
               contentType = content.getType();
            }

            Integer type = contentType;
            // notifications of type 18 trigger a reload of the goods list
            if (type != null && type == 18) {
               BrisaRexWithdrawViewModel.this.fetchPointsList();
            }

         }
      };
      // Must be removed in onCleared with the same key and listener instance, which is why the
      // listener is kept in a field.
      ImClient.instance.addEventObserver(18, this.notificationListener);
   }

   /**
    * The result is only logged by BindAliUidCallback, so a failed bind does not stop the
    * withdrawal that follows it.
    */
   public final void requestBindAliUid(String aliUid) {
      AliUidPointsRequest request = new AliUidPointsRequest(AccountManager.instance.getUid(), aliUid);
      HttpMaster.INSTANCE.request(request, new BindAliUidCallback());
   }

   /**
    * Nothing is requested when IMeApiService is not registered with Axis, and then neither
    * authStatus nor error changes.
    */
   public final void requestUserAuth() {
      ResultCallback<CheckUserAuthResp> callback = new ResultCallback<CheckUserAuthResp>() {
         @Override
         public void onSuccess(CheckUserAuthResp resp) {
            ResultCallback.DefaultImpls.onSuccess(this, resp);
         }

         @Override
         public void onError(CheckUserAuthResp resp, HttpErrorRsp error) {
            if (resp == null) {
               BrisaRexWithdrawViewModel.this.mutableError.setValue(error);
            } else {
               BrisaRexWithdrawViewModel.this.mutableAuthStatus.setValue(resp);
            }

         }
      };
      IMeApiService service = Axis.Companion.getService(IMeApiService.class);
      if (service != null) {
         service.checkUserAuth(2, callback);
      }
   }

   /**
    * The NETWORK executor type keeps the blocking authV2 call off the calling thread.
    */
   public final void runAliAuth(Activity activity, String authInfo, PointsGoods goods, PointsGoodsChannel channel) {
      NGRunnableEnum runnableEnum = NGRunnableEnum.NETWORK;
      ThreadHelper.executeTask(new AliAuthTask(activity, authInfo, this, goods, channel, runnableEnum));
   }

   /**
    * Second step of the Alipay path: fetches the signed auth string for the current account, then
    * starts AliAuthTask with it.
    */
   public final void fetchAliAuthInfo(Activity activity, PointsGoods goods, PointsGoodsChannel channel) {
      UserIdStringRequest request = new UserIdStringRequest(AccountManager.instance.getUid());
      HttpMaster.INSTANCE.request(request, new DataCallback<String>() {
         @Override
         public void onData(DataFrom from, String data) {
            FMLog.INSTANCE.debug("BrisaRexViewModel", "getAliAuthInfo success:" + data);
            // An empty auth string is reported even if the view model is already cleared; only
            // starting the auth flow is guarded by isCleared.
            if (data == null || data.length() == 0) {
               BrisaRexWithdrawViewModel.this.postError(BrisaRexWithdrawViewModel.this.getErrorMessage(null));
               return;
            }

            if (!BrisaRexWithdrawViewModel.this.isCleared()) {
               BrisaRexWithdrawViewModel.this.runAliAuth(activity, data, goods, channel);
            }

         }

         @Override
         public void onFail(DataFrom from, HttpErrorRsp error) {
            FMLog.INSTANCE.info("BrisaRexViewModel", "getAliAuthInfo failed error=" + error);
            BrisaRexWithdrawViewModel.this.mutableError.setValue(error);
         }
      });
   }

   public final LiveData<CheckUserAuthResp> getAuthStatus() {
      return this.authStatus;
   }

   public final LiveData<HttpErrorRsp> getError() {
      return this.error;
   }

   public final boolean isCleared() {
      return this.cleared;
   }

   public final LiveData<List<PointsGoods>> getGoodsList() {
      return this.goodsList;
   }

   public final LiveData<PointsWithdrawResp> getWithdrawResult() {
      return this.withdrawResult;
   }

   /**
    * Also called by the IM observer, so the list and goodsResp can be replaced while the screen is
    * showing.
    */
   public final void fetchPointsList() {
      FMLog.INSTANCE.debug("BrisaRexViewModel", "getPointsList");
      PointsGoodsRequest request = new PointsGoodsRequest();
      HttpMaster.INSTANCE.request(request, new DataCallback<PointsGoodsResp>() {
         @Override
         public void onData(DataFrom from, PointsGoodsResp data) {
            // A null response clears the list and also sets goodsResp to null, so
            // findWithdrawChannel then returns null.
            BrisaRexWithdrawViewModel.this.mutableGoodsList.setValue(data != null ? data.getGoodsList() : null);
            BrisaRexWithdrawViewModel.this.goodsResp = data;
            FMLog log = FMLog.INSTANCE;
            StringBuilder builder = (new StringBuilder()).append("getPointsList success:");
            Integer count = null;
            if (data != null) {
               List<PointsGoods> list = data.getGoodsList();
               if (list != null) {
                  count = list.size();
               }
            }

            log.debug("BrisaRexViewModel", builder.append(count).toString());
         }

         @Override
         public void onFail(DataFrom from, HttpErrorRsp error) {
            // On failure the list is cleared but goodsResp keeps the last successful response.
            BrisaRexWithdrawViewModel.this.mutableGoodsList.setValue(null);
            FMLog.INSTANCE.error("BrisaRexViewModel", "getPointsList failed code:" + error);
         }
      });
   }

   /**
    * Returns the first entry of the stored channel list whose channel equals the argument
    * (Objects.equals, so a null argument matches a null channel). It returns null when nothing has
    * loaded or nothing matches. Example: with channels "wx" and "ali" loaded,
    * findWithdrawChannel("ali") returns the second entry.
    */
   public final WithdrawChannel findWithdrawChannel(String channel) {
      Iterable<WithdrawChannel> channelList;
      resolve: {
         PointsGoodsResp resp = this.goodsResp;
         if (resp != null) {
            channelList = resp.getChannelList();
            if (channelList != null) {
               break resolve;
            }
         }

         channelList = null;
      }

      if (channelList == null) {
         return null;
      }

      Iterator<WithdrawChannel> iterator = channelList.iterator();

      WithdrawChannel found;
      while(true) {
         if (iterator.hasNext()) {
            WithdrawChannel element = iterator.next();
            if (!Objects.equals(element.getChannel(), channel)) {
               continue;
            }

            found = element;
            break;
         }

         found = null;
         break;
      }

      return found;
   }

   /**
    * Falls back to the pay_withdraw_failed string resource when the error is null or its message
    * is null or empty; otherwise it returns error.message. So getErrorMessage(null), used on every
    * local failure path, always yields the resource text.
    */
   public final String getErrorMessage(HttpErrorRsp error) {
      String message;
      if (error != null) {
         message = error.message;
      } else {
         message = null;
      }

      if (message == null || message.length() == 0) {
         message = ResourceUtils.getString(R.string.pay_withdraw_failed);
         return message;
      } else {
         String result;
         resolve: {
            if (error != null) {
               String errorMessage = error.message;
               if (errorMessage != null) {
                  result = errorMessage;
                  break resolve;
               }
            }

            result = "";
         }

         message = result;
         return message;
      }
   }

   // posted rather than set, so it may be called from worker threads
   public final void postError(String msg) {
      // The fixed code -10000 marks errors raised in this class, as opposed to server-supplied
      // HttpErrorRsp values.
      HttpErrorRsp errorRsp = new HttpErrorRsp(-10000, msg);
      this.mutableError.postValue(errorRsp);
   }

   /**
    * First step of the Alipay path when nothing is cached: asks the server whether the account
    * already has an Alipay id.
    */
   public final void requestAliUidByUid(Activity activity, PointsGoods goods, PointsGoodsChannel channel) {
      AliUidInfoRequest request = new AliUidInfoRequest(AccountManager.instance.getUid());
      HttpMaster.INSTANCE.request(request, new DataCallback<AliUidResp>() {
         @Override
         public void onData(DataFrom from, AliUidResp data) {
            FMLog.INSTANCE.info("BrisaRexViewModel", "tryGetAliUidByUid success:" + data);
            if (data == null) {
               BrisaRexWithdrawViewModel.this.postError(BrisaRexWithdrawViewModel.this.getErrorMessage(null));
            } else if (!BrisaRexWithdrawViewModel.this.isCleared()) {
               // An empty id means no Alipay account is bound yet, so the full authorization runs;
               // otherwise the server's id is used directly.
               if (data.getAliUid().length() == 0) {
                  BrisaRexWithdrawViewModel.this.fetchAliAuthInfo(activity, goods, channel);
               } else {
                  BrisaRexWithdrawViewModel.this.withdrawGoods(data.getAliUid(), goods, channel);
               }
            }

         }

         @Override
         public void onFail(DataFrom from, HttpErrorRsp error) {
            FMLog.INSTANCE.info("BrisaRexViewModel", "tryGetAliUidByUid failed error=" + error);
            BrisaRexWithdrawViewModel.this.mutableError.setValue(error);
         }
      });
   }

   /**
    * Entry point for a withdrawal. Only the channel named "ali" needs an Alipay id. Every other
    * channel is sent with an empty aliUid.
    */
   public final void startWithdraw(Activity activity, PointsGoods goods, PointsGoodsChannel channel) {
      if (Objects.equals(channel.getChannel(), "ali")) {
         // A cached non-empty id skips both the server lookup and the authorization.
         if (this.aliUid != null) {
            CharSequence currentUid = this.aliUid;
            if (currentUid != null && currentUid.length() != 0) {
               String uid = this.aliUid;
               this.withdrawGoods(uid, goods, channel);
               return;
            }
         }

         this.requestAliUidByUid(activity, goods, channel);
      } else {
         this.withdrawGoods("", goods, channel);
      }

   }

   /**
    * Final step of every path. The request carries the account uid, the Alipay id ("" for
    * non-Alipay channels), the goods id and the channel's name and id.
    */
   public final void withdrawGoods(String aliUid, PointsGoods goods, PointsGoodsChannel channel) {
      FMLog.INSTANCE.info("BrisaRexViewModel", "withdrawGoods aliUid=" + aliUid + " goods=" + goods);
      PointsWithdrawRequest request = new PointsWithdrawRequest(AccountManager.instance.getUid(), aliUid, goods.getGoodsId(), channel.getChannel(), channel.getChannelId());
      HttpMaster.INSTANCE.request(request, new HttpResponseCallback<PointsWithdrawResp>() {
         @Override
         public void onResponse(DataFrom from, HttpResponse<PointsWithdrawResp> response, PointsWithdrawResp resp) {
            FMLog.INSTANCE.info("BrisaRexViewModel", "withdrawGoods onSuccess rsp=" + resp);
            BrisaRexWithdrawViewModel.this.mutableWithdrawResult.setValue(resp);
            IPayApiService service = Axis.Companion.getService(IPayApiService.class);
            if (service != null) {
               // A successful withdrawal refreshes the user's cash data through IPayApiService
               // when that service is registered.
               service.updateUserCashData();
            }

         }

         @Override
         public void onFail(DataFrom from, HttpErrorRsp error) {
            FMLog.INSTANCE.info("BrisaRexViewModel", "withdrawGoods failed error=" + error);
            BrisaRexWithdrawViewModel.this.mutableError.setValue(error);
         }
      });
   }

   @Override
   public void onCleared() {
      // Set before the observer is removed, so callbacks still in flight see the cleared state and
      // stop.
      this.cleared = true;
      ImClient.instance.removeEventObserver(18, this.notificationListener);
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
