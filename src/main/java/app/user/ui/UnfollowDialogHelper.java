/*
 * Decides whether unfollowing needs confirmation. For some relationship states it shows a shared
 * confirm dialog whose positive button runs the callback through UnfollowDialogListener. Otherwise
 * it runs the callback at once.
 */
package app.user.ui;

import android.app.Activity;

import app.dialog2.CommonDialog;
import app.dialog2.CommonDialogConfig;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.user.api.R;

import app.response.ConfirmCallback;

/**
 * 取关确认框管理器
 */
public final class UnfollowDialogHelper {

    public static final UnfollowDialogHelper instance = new UnfollowDialogHelper();


    /**
     * 按关系状态显示取关确认框，或直接执行回调
     *
     * @param activity 当前Activity
     * @param userInfo 目标用户信息
     * @param position 来源标识
     * @param callback 确认回调
     */
    public final void showUnfollowConfirm(Activity activity, UserInfo userInfo, String position, ConfirmCallback callback) {

        // Only relationship values 3 and 1 ask for confirmation. userInfo must not be null,
        // because it is read without a check.
        if (userInfo.getRelationship() == 3 || userInfo.getRelationship() == 1) {
            // 显示取关确认框
            CommonDialogConfig dialogConfig = new CommonDialogConfig(null, 0, null, R.string.user_unfollow_dialog_message, false, null,
                    R.string.common_cancel, null, null, R.string.common_confirm, false, false, 0, 0, 0, 32183, null);

            // The callback may be null here, because the listener checks it before calling.
            CommonDialog alert = new CommonDialog(activity, dialogConfig, new UnfollowDialogListener(callback), position);
            alert.show();
        } else {
            // 无需确认时直接执行回调
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }

}
