/*
 * Singleton that opens the dialogs for acting on one moment: a bottom menu whose clicks go to
 * MomentMenuListener, and a delete confirmation whose buttons go to DeleteConfirmListener. The
 * delete callback travels from showMomentMenu through the menu listener to
 * showDeleteConfirmDialog, so it runs only after the user picks delete and then confirms.
 */
package app.moment2;

import com.drarirel.veltania.moment.api.R;
import com.drarirel.veltania.moment.api.pojo.Moment;
import com.dorrolia.framework.core.activity.BaseActivity;

import app.account.AccountManager;
import app.dialog2.BottomMenuDialogData;
import app.dialog2.CommonDialog;
import app.dialog2.CommonDialogConfig;
import app.dialog2.MenuDialog;
import app.keyboard.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态操作辅助类，包含复制、删除等共同实现
 */
public final class MomentActionHelper {

    public static final MomentActionHelper INSTANCE = new MomentActionHelper();

    private MomentActionHelper() {
        // 私有构造函数，防止实例化
    }

    /**
     * The menu offers delete for the user's own moment and report for anyone else's, never both.
     * Ids 2 and 3 must match the cases in MomentMenuListener.onMenuClick.
     */
    public final void showMomentMenu(BaseActivity activity, Moment moment,
                                     Function1<? super Moment, Unit> deleteCallback,
                                     Function1<? super Moment, Unit> showReportDialogCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(moment, "moment");
        Intrinsics.checkNotNullParameter(deleteCallback, "deleteCallback");
        Intrinsics.checkNotNullParameter(showReportDialogCallback, "showReportDialogCallback");

        MomentMenuListener menuListener = new MomentMenuListener(activity, moment, deleteCallback, showReportDialogCallback);

        List<BottomMenuDialogData> menuItems = new ArrayList<>();
        // Ownership is decided solely by comparing the moment's uid with the logged-in account's
        // uid.
        if (moment.getUid() == AccountManager.INSTANCE.getUid()) {
            menuItems.add(new BottomMenuDialogData(2, ResourceUtils.getString(R.string.common_delete), 0, 0.0f, null, 0, null, 124, null));
        } else {
            menuItems.add(new BottomMenuDialogData(3, ResourceUtils.getString(R.string.report), 0, 0.0f, null, 0, null, 124, null));
        }

        MenuDialog menuDialog = new MenuDialog(activity, menuItems, menuListener);
        menuDialog.show();

    }

    /**
     * Reached from the menu's delete item; unlike showMomentMenu it checks none of its arguments
     * itself. The callback is invoked only from the dialog's positive button.
     */
    public final void showDeleteConfirmDialog(BaseActivity activity, Moment moment, Function1<? super Moment, Unit> deleteCallback) {
        // Implementation for showing delete confirmation dialog
        CommonDialogConfig config = new CommonDialogConfig(null, 0, null, R.string.moment_delete_confirm_dialog_message, false, null,
                R.string.common_cancel, null,
                null, R.string.moment_delete_confirm_dialog_positive_btn, false, false, 0, 0, 0, 32183, null);

        // A fresh DeleteConfirmListener binds this moment to the callback for this one dialog.
        CommonDialog commonDialog = new CommonDialog(activity, config, new DeleteConfirmListener(deleteCallback, moment), "MomentDeleteConfirmDialog");
        commonDialog.show();
    }
}
