/*
 * Shows a bottom sheet that lists report categories and decides what a tap on one of them does. A
 * category whose name equals the literal checked in onCategoryClick opens ReportOthersActivity,
 * and one with subcategories opens ReportSubActivity; both of these close the sheet. Any other
 * category is submitted at once through ReportModel, with its name as the content. The source,
 * uid, target id and item list given to the constructor are kept for these steps. The view binding
 * is inflated in the constructor and attached in onCreate.
 */
package report;

import report.ui.ReportReasonAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.response.ResultCallback;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.mix.api.report.ReportCategoryItemData;
import com.drarirel.veltania.mix.databinding.DialogReportReasonBinding;
import com.drarirel.veltania.mix.report.ReportOthersActivity;
import com.drarirel.veltania.mix.report.ReportSubActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrolia.baseutil.log.FMLog;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReportReasonDialog extends BottomSheetDialog {
    public static final Companion Companion = new Companion(null);
    public final DialogReportReasonBinding binding;
    public final String source;
    public final long uid;
    public final String targetId;
    public final List<ReportCategoryItemData> categoryItems;

    public ReportReasonDialog(Context context, String mSource, long uid, String mTargetId, List<ReportCategoryItemData> mReportCategoryItemList) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mSource, "mSource");
        Intrinsics.checkNotNullParameter(mTargetId, "mTargetId");
        Intrinsics.checkNotNullParameter(mReportCategoryItemList, "mReportCategoryItemList");
        this.source = mSource;
        this.uid = uid;
        this.targetId = mTargetId;
        this.categoryItems = mReportCategoryItemList;
        LayoutInflater inflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        // Inflated with no parent and not attached, so binding already exists before onCreate sets
        // its root as the content view.
        DialogReportReasonBinding binding = DialogReportReasonBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Dialo…rtReasonBinding::inflate)");
        this.binding = binding;
    }

    /**
     * Handles a tap on the list. quickAdapter and view are received but not read; only the
     * captured adapter and the position are used.
     */
    public static final void onCategoryClick(ReportReasonAdapter adapter, ReportReasonDialog dialog, BaseQuickAdapter quickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ReportCategoryItemData category = adapter.getItem(position);
        // A null item ends the click with no action.
        if (category == null) {
            return;
        }
        // An exact name match is tested before children, so this category goes to
        // ReportOthersActivity even if it has subcategories.
        if (Intrinsics.areEqual(category.getName(), "其他")) {
            ReportOthersActivity.Companion companion = ReportOthersActivity.Companion;
            Context context = dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            companion.start(context, dialog.source, category, dialog.uid, dialog.targetId);
            dialog.dismiss();
            return;
        }
        // A non-null, non-empty child list sends the user to ReportSubActivity to pick a
        // subcategory. A null or empty list falls through to direct submission, which leaves the
        // sheet open until the result arrives.
        if (!(category.getChild() == null || category.getChild().isEmpty())) {
            ReportSubActivity.Companion companion = ReportSubActivity.Companion;
            Context context = dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            companion.start(context, dialog.source, category, dialog.uid, dialog.targetId);
            dialog.dismiss();
        } else {
            dialog.submitReason(category);
        }
    }

    public static final void onCloseClick(ReportReasonDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FMLog.INSTANCE.info("ReportReasonDialog", "ReportReasonDialog onCreate");
        setContentView(this.binding.getRoot());
        Window win = getWindow();
        if (win != null) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills both width and
            // height.
            win.setLayout(-1, -1);
        }
        ReportReasonAdapter adapter = new ReportReasonAdapter();
        this.binding.rvList.setAdapter(adapter);
        // The adapter gets the constructor's list as it is, and an empty list shows no rows.
        adapter.setNewData(this.categoryItems);
        // The lambda captures the local adapter, so onCategoryClick reads items from the adapter
        // that holds them.
        adapter.setOnItemClickListener((adapter2, view, position) -> onCategoryClick(adapter, this, adapter2, view, position));
        this.binding.cancel.setOnClickListener(v -> onCloseClick(this, v));
    }

    public final void submitReason(ReportCategoryItemData category) {
        // Sends no subcategory, an empty phone and no pictures, with the category name as the
        // content. For example, picking a category with no children sends its name twice, as both
        // category and content.
        ReportModel.INSTANCE.submitReport(this.source, category, (ReportCategoryItemData) null, this.uid, this.targetId, category.getName(), "", CollectionsKt.emptyList(), new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                handleSuccess(obj.booleanValue());
            }

            public void handleSuccess(boolean result) {
                ResultCallback.DefaultImpls.onSuccess(this, Boolean.valueOf(result));
            }

            @Override
            public void onError(Boolean result, HttpErrorRsp rsp) {
                // result is unboxed with no null test. ReportModel's SubmitCallback passes
                // Boolean.FALSE, not null.
                handleResult(result.booleanValue(), rsp);
            }

            public void handleResult(boolean result, HttpErrorRsp rsp) {
                // The sheet may have been closed while the request was in flight, and in that case
                // nothing is done.
                if (!ReportReasonDialog.this.isShowing()) {
                    return;
                }
                // The sheet closes only on a true result. SubmitCallback reports failure with
                // false, so after an error the sheet stays open and another category can be tried.
                if (result) {
                    ReportReasonDialog.this.dismiss();
                }
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
