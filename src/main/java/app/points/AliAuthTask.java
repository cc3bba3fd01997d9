/*
 * Runs the Alipay authorization for a withdrawal on a worker thread and turns its result into the
 * view model's next steps. runAliAuth builds this task with the auth string from fetchAliAuthInfo
 * and hands it to ThreadHelper. run() calls the blocking AuthTask.authV2 and, if the view model is
 * still alive, extracts the user id, caches it in viewModel.aliUid, binds it on the server and
 * starts the withdrawal. Every failure path reports through postError, which posts its value, so
 * it can be called from this thread.
 */
package app.points;

import android.app.Activity;

import com.drarirel.veltania.pay.brisarex.pojo.PointsGoods;
import com.drarirel.veltania.pay.brisarex.pojo.PointsGoodsChannel;
import com.alipay.sdk.app.AuthTask;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

import task.NGRunnable;

import maps.MapUtils;

public final class AliAuthTask extends NGRunnable {
   public final Activity activity;
   public final String authInfo;
   public final BrisaRexWithdrawViewModel viewModel;
   public final PointsGoods goods;
   public final PointsGoodsChannel channel;

   public AliAuthTask(Activity activity, String authInfo, BrisaRexWithdrawViewModel viewModel, PointsGoods goods, PointsGoodsChannel channel, NGRunnableEnum runnableEnum) {
      super(runnableEnum);
      this.activity = activity;
      this.authInfo = authInfo;
      this.viewModel = viewModel;
      this.goods = goods;
      this.channel = channel;
   }

   @Override
   public void run() {
      // authV2 blocks until the user finishes the Alipay flow, and the true flag lets the SDK show
      // its loading view; the map is null-checked before logging, and the MapUtils reads below
      // pass "" as their fallback.
      Map result = (new AuthTask(this.activity)).authV2(this.authInfo, true);
      FMLog.INSTANCE.debug("BrisaRexViewModel", "doAliAuth resultStatus=" + (result != null ? result.get("resultStatus") : null));
      // If the view model was cleared while the user was in the auth flow, nothing is posted or
      // requested.
      if (!this.viewModel.isCleared()) {
         String resultStatus = MapUtils.getValue(result, "resultStatus", "");
         String resultStr = MapUtils.getValue(result, "result", "");
         MapUtils.getValue(result, "memo", "");
         // Only resultStatus "9000" with a non-empty result string goes on to parsing; any other
         // status or an empty result falls through to the generic error at the end.
         if (Objects.equals(resultStatus, "9000")) {
            CharSequence resultText = resultStr;
            if (resultText != null && resultText.length() != 0) {
               // Example: "success=true&user_id=123&auth_code=x" splits into three parts, the loop
               // below picks "user_id=123", and the replace turns it into uid "123".
               List<String> resultSplit = StringsKt.split(resultStr, new String[]{"&"}, false, 0);
               if (resultSplit.isEmpty()) {
                  this.viewModel.postError(this.viewModel.getErrorMessage(null));
                  return;
               }

               // first "&"-separated part that carries the user_id
               Iterator<String> iterator = resultSplit.iterator();

               String match;
               while(true) {
                  if (iterator.hasNext()) {
                     String part = iterator.next();
                     if (!StringsKt.startsWith(part, "user_id", false)) {
                        continue;
                     }

                     match = part;
                     break;
                  }

                  match = null;
                  break;
               }

               String item = match;
               // A result with no part starting with user_id gives no id to withdraw to, so the
               // generic withdraw-failed message is posted.
               if (item == null || item.length() == 0) {
                  this.viewModel.postError(this.viewModel.getErrorMessage(null));
                  return;
               }

               String uid = StringsKt.replace(item, "user_id=", "", false);
               this.viewModel.aliUid = uid;
               FMLog.INSTANCE.debug("BrisaRexViewModel", "doAliAuth aliUid=" + uid);
               // Both requests are sent without waiting, so the withdrawal does not depend on the
               // bind succeeding; caching aliUid first lets a later startWithdraw skip the whole
               // auth path.
               this.viewModel.requestBindAliUid(uid);
               this.viewModel.withdrawGoods(uid, this.goods, this.channel);
               return;
            }
         }

         this.viewModel.postError(this.viewModel.getErrorMessage(null));
      }
   }
}
