/*
 * Dialog that shows recommended users in a banner carousel, with a call button labeled for the
 * current page. Tapping the button passes the current user to the callback given by the creator.
 * currentIndex follows page changes and is read on each tap. autoPlay both drives the banner and
 * decides whether the button responds. The binding is inflated in the constructor, and the
 * listeners, adapter and data are wired up in onCreate.
 */
package recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.mix.databinding.DialogRecommendFemaleListBinding;
import com.dorrolia.baseui.dialog.FMVBBaseDialog;
import com.youth.banner.listener.OnPageChangeListener;

import app.dialog.DialogConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import user.model.RecommendFemaleInfo;

import dimen.DimenUtil;
import display.ScreenUtils;

/**
 * 推荐女生列表弹窗，点击按钮对当前选中的用户回调
 */
public final class RecommendFemaleListDialog extends FMVBBaseDialog {
    private final DialogRecommendFemaleListBinding binding;
    private final RecommendFemaleListAdapter adapter;
    /**
     * Starts true. When set to false the banner stops and call button taps are ignored.
     */
    private boolean autoPlay;
    private Function2<? super FMVBBaseDialog, ? super RecommendFemaleInfo, Unit> callback;
    /**
     * The selected page, which is 0 until the first page change. It is read through getOrNull, so
     * an out-of-range index yields no user rather than an exception.
     */
    private int currentIndex;
    private final List<RecommendFemaleInfo> userList;

    public RecommendFemaleListDialog(Context context, List<RecommendFemaleInfo> list, Function2<? super FMVBBaseDialog, ? super RecommendFemaleInfo, Unit> callback) {
        super(context, "RecommendFemaleListDialog");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "userList");
        this.userList = list;
        this.callback = callback;

        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        DialogRecommendFemaleListBinding recommendFemaleListBinding = DialogRecommendFemaleListBinding.inflate(layoutInflater, null, false);
        this.binding = recommendFemaleListBinding;

        this.adapter = new RecommendFemaleListAdapter();
        this.autoPlay = true;
    }

    @Override
    public DialogConfig createDialogConfigure() {
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "vb.root");
        // The width is the screen width minus 34dp. For example, a 1080px screen at density 3
        // gives 1080 - 102 = 978px.
        int width = ScreenUtils.getScreenWidth() - DimenUtil.dp2px(34);
        return new DialogConfig(root, width, 0, 0.0f, 12, null);
    }

    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            this.binding.banner.start();
        } else {
            this.binding.banner.stop();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Touches outside do not close the dialog. The close button and the model's
        // onEnterCallingPage dismiss it.
        setCanceledOnTouchOutside(false);
        this.binding.banner.setBannerGalleryEffect(DimenUtil.dp2px(7), DimenUtil.dp2px(7), DimenUtil.dp2px(5), 1.0f);
        this.binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                RecommendFemaleListDialog.this.currentIndex = position;
                // The label changes only when the position maps to a user in the list.
                RecommendFemaleInfo recommendUserInfo = CollectionsKt.getOrNull(RecommendFemaleListDialog.this.userList, RecommendFemaleListDialog.this.currentIndex);
                if (recommendUserInfo != null) {
                    RecommendFemaleListDialog.this.binding.tvBtnLabel.setText(recommendUserInfo.getDialogButtonText());
                }
            }
        });
        this.binding.banner.setAdapter(this.adapter, true);
        this.binding.banner.setDatas(this.userList);
        this.binding.layoutBtnCall.setOnClickListener(view -> {
            // Once the model's click handler turns autoPlay off, later taps return here.
            if (!RecommendFemaleListDialog.this.autoPlay) {
                return;
            }
            RecommendFemaleInfo recommendUserInfo = CollectionsKt.getOrNull(RecommendFemaleListDialog.this.userList, RecommendFemaleListDialog.this.currentIndex);
            if (recommendUserInfo != null) {
                Function2<? super FMVBBaseDialog, ? super RecommendFemaleInfo, Unit> clickCallback = RecommendFemaleListDialog.this.callback;
                if (clickCallback != null) {
                    clickCallback.invoke(RecommendFemaleListDialog.this, recommendUserInfo);
                }
            }
        });
        TextView textView = this.binding.tvBtnLabel;
        // currentIndex starts at 0, so the first user's text labels the button to match it. An
        // empty list leaves the label null.
        RecommendFemaleInfo firstUserInfo = CollectionsKt.firstOrNull(this.userList);
        textView.setText(firstUserInfo == null ? null : firstUserInfo.getDialogButtonText());
        // Dismissing runs any dismiss listener set by the creator. FemaleListRecommendModel uses
        // that listener to clear its dialog field.
        this.binding.ivBtnClose.setOnClickListener(view -> RecommendFemaleListDialog.this.dismiss());
    }
}
