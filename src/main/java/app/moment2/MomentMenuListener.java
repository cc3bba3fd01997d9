package app.moment2;

import com.drarirel.veltania.moment.api.R;
import com.drarirel.veltania.moment.api.pojo.Moment;
import com.dorrolia.framework.core.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.dialog2.BottomMenuDialogData;
import app.dialog2.MenuDialog;
import app.keyboard.ClipboardUtil;

import toast.ToastUtils;

/**
 * Maps menu ids to actions: 1 copies the text, 2 asks to confirm a delete, 3 reports. Any other id
 * is ignored.
 */
public final class MomentMenuListener implements MenuDialog.MenuListener {
    private final BaseActivity activity;
    private final Moment moment;
    private final Function1<Moment, Unit> deleteCallback;
    private final Function1<Moment, Unit> reportCallback;

    public MomentMenuListener(BaseActivity activity, Moment moment,
                              Function1<? super Moment, Unit> deleteCallback,
                              Function1<? super Moment, Unit> showReportDialogCallback) {
        this.activity = activity;
        this.moment = moment;
        this.deleteCallback = (Function1<Moment, Unit>) deleteCallback;
        this.reportCallback = (Function1<Moment, Unit>) showReportDialogCallback;
    }

    @Override
    public void onMenuItemClick(MenuDialog dialog, BottomMenuDialogData menuData) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(menuData, "menuData");

        // The menu closes before any action, so the delete confirm dialog never sits on top of it.
        dialog.dismiss();
        switch (menuData.getId()) {
            case 1: {
                // 复制
                String content = moment.getContent();
                ClipboardUtil.get(activity).copy(content);
                ToastUtils.showToastRes(R.string.common_had_copy);
                break;
            }
            case 2:
                // The delete is not run here. deleteCallback only runs after the confirm dialog's
                // positive button.
                MomentActionHelper.INSTANCE.showDeleteConfirmDialog(activity, moment, deleteCallback);
                break;

            case 3:
                // 举报
                reportCallback.invoke(moment);
                break;

            default:
                // 默认不做任何处理
                break;
        }
    }
}
