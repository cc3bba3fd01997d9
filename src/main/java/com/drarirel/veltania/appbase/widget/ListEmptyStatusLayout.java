/*
 * An empty-list placeholder with an image, a message and an open button, whose contents showStatus
 * picks from a status code and a type. showStatus stores the status in mStatus, which both click
 * handlers read at tap time. A tap on the open button passes the stored status to the callback. A
 * tap on the message routes to "privacy_setting" only while the status is 3. Callers set the
 * callback, call showStatus to display the placeholder and call hide to remove it. All three
 * constructors inflate the same binding and attach the same two handlers.
 */
package com.drarirel.veltania.appbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.databinding.LayoutListEmptyStatusBinding;
import com.dorrolia.baseui.widget.FMTextView;

import app.router.Router;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.HtmlTextUtils;
import views.ViewUtils;

import kotlin.Unit;

public final class ListEmptyStatusLayout extends ConstraintLayout {

    /**
     * Companion declares nothing beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);

    public final LayoutListEmptyStatusBinding binding;
    /**
     * This is zero until showStatus or setMStatus runs, so a tap on the open button before then
     * passes 0 to the callback. setMStatus changes what the handlers see without updating any
     * view.
     */
    public int mStatus;
    /**
     * While this is null, taps on the open button are ignored.
     */
    public Function1<? super Integer, Unit> mEmptyLayoutOpenButtonClickCallback;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ListEmptyStatusLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutListEmptyStatusBinding viewBinding = LayoutListEmptyStatusBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026usBinding::inflate, this)");
        this.binding = viewBinding;
        // The lambdas capture this layout, not the current status or callback, so later changes to
        // either take effect without reattaching listeners.
        this.binding.tvOpen.setOnClickListener(view -> onOpenClick(this, view));
        this.binding.tvEmpty.setOnClickListener(view -> onEmptyTextClick(this, view));
    }

    public static final void onOpenClick(ListEmptyStatusLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        Function1 callback = layout.mEmptyLayoutOpenButtonClickCallback;
        if (callback != null) {
            // Example: after showStatus(1, 2), a tap passes 2, which lets one callback tell the
            // states apart.
            callback.invoke(Integer.valueOf(layout.mStatus));
        }
    }

    public static final void onEmptyTextClick(ListEmptyStatusLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        // For any other status the message ignores taps, even though a listener is attached.
        if (layout.mStatus == 3) {
            Router.route$default(Router.INSTANCE, "privacy_setting", null, 0, 6, null);
        }
    }

    /**
     * Only visibility changes; mStatus and the texts stay as they were until the next showStatus
     * call.
     */
    public final void hide() {
        ViewUtils.hide(this);
    }

    /**
     * mStatus is stored first so both click handlers follow the new state. Status 1 hides the open
     * button, statuses 2 and 3 set its text and show it, and status 4 sets its text and leaves its
     * visibility as it was. For status 4,
     * types 1 and 2 pick different wording, and any other type keeps the previous texts.
     */
    public final void showStatus(int type, int status) {
        this.mStatus = status;
        // Status 1 hides the open button, so the callback cannot be reached while this status is
        // shown.
        if (status == 1) {
            this.binding.ivEmpty.setImageResource(R.drawable.app_empty_icon);
            this.binding.tvEmpty.setText("暂无数据");
            FMTextView openButton = this.binding.tvOpen;
            Intrinsics.checkNotNullExpressionValue(openButton, "vb.tvOpen");
            ViewUtils.hide(openButton);
        } else if (status == 2) {
            this.binding.ivEmpty.setImageResource(R.drawable.app_empty_icon);
            this.binding.tvEmpty.setText(R.string.recommend_personalized_recommend_disable_tips);
            this.binding.tvOpen.setText(R.string.recommend_enable_personalized_btn);
            ViewUtils.show(this.binding.tvOpen);
        } else if (status == 3) {
            this.binding.ivEmpty.setImageResource(R.drawable.app_icon_location_empty_status);
            FMTextView emptyText = this.binding.tvEmpty;
            Intrinsics.checkNotNullExpressionValue(emptyText, "vb.tvEmpty");
            // HtmlTextUtils receives the string as HTML, so the line break and the colored span in
            // it render as markup, not literal text.
            HtmlTextUtils.setHtmlText(emptyText, "开启后，会为你推荐相同位置的人<br/>可在<font color=\"#F25A60\">\"隐私设置\"</font>关闭此功能");
            this.binding.tvOpen.setText("开启位置信息");
            ViewUtils.show(this.binding.tvOpen);
        } else if (status == 4) {
            // The button's visibility is left alone here. After status 1 it stays hidden, and
            // after status 2 or 3 it stays visible with the new text.
            this.binding.ivEmpty.setImageResource(R.drawable.app_icon_location_disable_status);
            if (type == 1) {
                this.binding.tvEmpty.setText("附近的人可能还在路上，先看看其他人在做什么...");
                this.binding.tvOpen.setText("先逛一逛");
            } else if (type == 2) {
                this.binding.tvEmpty.setText("暂无附近动态，先看看其他人发了什么有趣的动态…");
                this.binding.tvOpen.setText("去看一看");
            }
        }
        // Every status, including values outside 1 to 4, shows the layout. An unknown value
        // changes no child view but is still stored in mStatus.
        ViewUtils.show(this);
    }

    public final Function1<Integer, Unit> getMEmptyLayoutOpenButtonClickCallback() {
        // An unchecked cast from the wildcard type stored in the field; the same object is
        // returned.
        return (Function1<Integer, Unit>) this.mEmptyLayoutOpenButtonClickCallback;
    }

    public final int getMStatus() {
        return this.mStatus;
    }

    public final void setMEmptyLayoutOpenButtonClickCallback(Function1<? super Integer, Unit> callback) {
        this.mEmptyLayoutOpenButtonClickCallback = callback;
    }

    public final void setMStatus(int status) {
        this.mStatus = status;
    }

    /**
     * Each of the three constructors repeats the listener wiring, so a change to it must be made
     * in all of them.
     */
    public ListEmptyStatusLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutListEmptyStatusBinding viewBinding = LayoutListEmptyStatusBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026usBinding::inflate, this)");
        this.binding = viewBinding;
        this.binding.tvOpen.setOnClickListener(view -> onOpenClick(this, view));
        this.binding.tvEmpty.setOnClickListener(view -> onEmptyTextClick(this, view));
    }

    public ListEmptyStatusLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutListEmptyStatusBinding viewBinding = LayoutListEmptyStatusBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026usBinding::inflate, this)");
        this.binding = viewBinding;
        this.binding.tvOpen.setOnClickListener(view -> onOpenClick(this, view));
        this.binding.tvEmpty.setOnClickListener(view -> onEmptyTextClick(this, view));
    }
}
