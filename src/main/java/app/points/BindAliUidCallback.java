/*
 * Logs the outcome of the request that binds the Alipay user id to the account, as passed by
 * requestBindAliUid; neither success nor failure changes view model state or reports an error.
 */
package app.points;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.log.FMLog;

import app.network.callback.DataCallback;

public final class BindAliUidCallback implements DataCallback<Object> {
   @Override
   public void onData(DataFrom from, Object data) {
      FMLog.INSTANCE.info("BrisaRexViewModel", "bindAliUid success:" + data);
   }

   @Override
   public void onFail(DataFrom from, HttpErrorRsp error) {
      FMLog.INSTANCE.info("BrisaRexViewModel", "bindAliUid failed error:" + error);
   }
}
