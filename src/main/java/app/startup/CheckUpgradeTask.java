/*
 * Starts an upgrade check through UpgradeModel and signals completion once checkUpgrade returns,
 * without waiting for its result. The dialog decision sits in the onError callback. A missing
 * payload, an invalid package or no current activity each end it silently. Otherwise a forced
 * upgrade shows the dialog unconditionally, and an optional one shows it only when
 * shouldShowUpgradeDialog returns true.
 */
package app.startup;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.upgrade.UpgradeResp;
import com.dorrolia.baseutil.log.FMLog;

import app.activity.ActivityStackManager;
import app.response.CommonResponse;
import app.response.ResultCallback;
import app.upgrade2.UpgradeModel;

public final class CheckUpgradeTask implements StartupTask {

    @Override
    public void execute(@NonNull Context context, @NonNull Callback callback) {
        FMLog.INSTANCE.debug("CheckUpgradeTask", "execute CheckUpgradeTask");
        UpgradeModel.INSTANCE.checkUpgrade(new ResultCallback<CommonResponse<UpgradeResp>>() {
            @Override
            public void onSuccess(CommonResponse<UpgradeResp> data) {
                // Delegates to the interface's default onSuccess, so a success response leads to
                // no dialog from this class.
                ResultCallback.DefaultImpls.onSuccess(this, data);
            }

            @Override
            public void onError(@NonNull CommonResponse<UpgradeResp> data, @Nullable HttpErrorRsp rsp) {
                //升级有效检测
                UpgradeResp resp = data.getData();
                if (resp == null) {
                    return;
                }

                UpgradeModel model = UpgradeModel.INSTANCE;
                //升级包是否有效
                boolean upgradeValid = model.isUpgradeValid(context, resp);
                if (!upgradeValid) {
                    return;
                }

                // The dialog needs an Activity, which is looked up on the stack when the callback
                // runs rather than taken from the startup Context.
                Activity ctx = ActivityStackManager.INSTANCE.getCurrentActivity();
                if (ctx == null) {
                    return;
                }

                if (resp.force()) {
                    //强制升级
                    model.showUpgradeDialog(ctx, resp, true);
                } else {
                    //可选升级
                    if (model.shouldShowUpgradeDialog()) {
                        model.showUpgradeDialog(ctx, resp, true);
                    }
                }
            }
        });
        callback.onComplete(context);
    }
}
