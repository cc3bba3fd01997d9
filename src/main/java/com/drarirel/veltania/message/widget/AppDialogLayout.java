/*
 * Shows an app dialog as a floating view: each constructor inflates the dialog layout into this
 * view and wires the two buttons and the surrounding area to click handlers, and setAppDialogData
 * fills in the texts and keeps the AppDialog whose URLs and outside-tap setting those handlers
 * read. A handler that closes the dialog clears the shared visible flag, which isShowing reports,
 * and removes this view through FloatWindowManager. The button handlers then route from the top
 * activity to the dialog's negative or positive URL. Call setAppDialogData before the view can be
 * clicked: until then the buttons route with a null URL and outside taps always dismiss.
 */
package com.drarirel.veltania.message.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.message.pojo.AppDialog;
import com.drarirel.veltania.message.databinding.LayoutAppDialogBinding;
import com.dorrolia.baseui.widget.FMTextView;

import app.activity.ActivityStackManager;
import app.floatwindow.FloatWindowManager;
import app.floatwindow.FloatingView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.router.Router;
import views.ViewUtils;

public final class AppDialogLayout extends ConstraintLayout implements FloatingView {
    public static final Companion Companion = new Companion(null);
    /**
     * View binding for the inflated layout, created in every constructor; setAppDialogData and the
     * click wiring reach the title, message and button views through it.
     */
    public final LayoutAppDialogBinding binding;
    /**
     * Data last passed to setAppDialogData, null until then; each click handler reads it at click
     * time, so replacing it changes where the buttons route.
     */
    public AppDialog appDialog;
    /**
     * Starts true in each constructor and becomes false only when a button or a dismissing outside
     * tap removes the window; nothing in this class sets it back to true.
     */
    public boolean visible;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    /**
     * The three constructors repeat the same setup, so a change to inflation, background or
     * listeners has to be made in all of them.
     */
    public AppDialogLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        // Inflates with this layout as the parent, so the dialog's views become children of this
        // view.
        LayoutAppDialogBinding viewBinding = LayoutAppDialogBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026ogBinding::inflate, this)");
        this.binding = viewBinding;
        this.visible = true;
        setBackgroundColor(1056964608);
        viewBinding.tvNegativeButton.setOnClickListener((view) -> {
            AppDialogLayout.onNegativeButtonClick(AppDialogLayout.this, view);
        });
        viewBinding.tvPositiveButton.setOnClickListener((view) -> {
            AppDialogLayout.onPositiveButtonClick(AppDialogLayout.this, view);
        });
        // A listener on the layout itself gets taps that no child view consumes, such as the area
        // around the dialog content; taps on the two buttons go to their own listeners instead.
        setOnClickListener((view) -> {
            AppDialogLayout.onOutsideClick(AppDialogLayout.this, view);
        });
    }


    /**
     * Used when the view is declared in XML; the setup matches the code-only constructor.
     */
    public AppDialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        LayoutAppDialogBinding viewBinding = LayoutAppDialogBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026ogBinding::inflate, this)");
        this.binding = viewBinding;
        this.visible = true;
        setBackgroundColor(1056964608);
        viewBinding.tvNegativeButton.setOnClickListener((view) -> {
            AppDialogLayout.onNegativeButtonClick(AppDialogLayout.this, view);
        });
        viewBinding.tvPositiveButton.setOnClickListener((view) -> {
            AppDialogLayout.onPositiveButtonClick(AppDialogLayout.this, view);
        });
        setOnClickListener((view) -> {
            AppDialogLayout.onOutsideClick(AppDialogLayout.this, view);
        });
    }


    /**
     * Same setup, with the default style attribute passed on to ConstraintLayout.
     */
    public AppDialogLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        LayoutAppDialogBinding viewBinding = LayoutAppDialogBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026ogBinding::inflate, this)");
        this.binding = viewBinding;
        this.visible = true;
        setBackgroundColor(1056964608);
        viewBinding.tvNegativeButton.setOnClickListener((view) -> {
            AppDialogLayout.onNegativeButtonClick(AppDialogLayout.this, view);
        });
        viewBinding.tvPositiveButton.setOnClickListener((view) -> {
            AppDialogLayout.onPositiveButtonClick(AppDialogLayout.this, view);
        });
        setOnClickListener((view) -> {
            AppDialogLayout.onOutsideClick(AppDialogLayout.this, view);
        });
    }

    /**
     * Closes the dialog and opens the negative URL. The flag is cleared and the window removed
     * before routing, so isShowing already reports false when the route starts.
     */
    public static final void onNegativeButtonClick(AppDialogLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        layout.visible = false;
        FloatWindowManager.INSTANCE.removeWindow(layout);
        Router router = Router.INSTANCE;
        Activity topActivity = ActivityStackManager.INSTANCE.getTopActivity();
        AppDialog appDialog = layout.appDialog;
        // Default-argument overload: mask 12 leaves the last two arguments at their defaults
        Router.route$default(router, topActivity, appDialog != null ? appDialog.getNegativeJumpUrl() : null, null, 0, 12, null);
    }

    /**
     * Mirrors onNegativeButtonClick but routes to getPositiveJumpUrl; a missing AppDialog passes a
     * null URL to the router.
     */
    public static final void onPositiveButtonClick(AppDialogLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        layout.visible = false;
        FloatWindowManager.INSTANCE.removeWindow(layout);
        Router router = Router.INSTANCE;
        Activity topActivity = ActivityStackManager.INSTANCE.getTopActivity();
        AppDialog appDialog = layout.appDialog;
        Router.route$default(router, topActivity, appDialog != null ? appDialog.getPositiveJumpUrl() : null, null, 0, 12, null);
    }

    /**
     * Dismisses only when getCanceledOnTouchOutside equals 1. A value of 0 leaves the dialog up
     * with visible still true. Unlike the buttons, no route is taken either way.
     */
    public static final void onOutsideClick(AppDialogLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        AppDialog appDialog = layout.appDialog;
        // Without dialog data an outside tap dismisses as well
        if ((appDialog != null ? appDialog.getCanceledOnTouchOutside() : 1) == 1) {
            layout.visible = false;
            FloatWindowManager.INSTANCE.removeWindow(layout);
        }
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isShowing() {
        return this.visible;
    }

    @Override
    public void show() {
    }

    @Override
    public void dismiss() {
    }

    /**
     * Stores the data first so later clicks see it, then handles message, title, positive and
     * negative text the same way: a null or empty text hides its view, otherwise the view is shown
     * and given the text. Example: a dialog with a title and only a positive label shows tvTitle
     * and tvPositiveButton and hides tvMessage and tvNegativeButton, leaving only the positive
     * route reachable by button.
     */
    public final void setAppDialogData(AppDialog appDialog) {
        Intrinsics.checkNotNullParameter(appDialog, "appDialog");
        this.appDialog = appDialog;
        CharSequence message = appDialog.getMessage();
        if (message == null || message.length() == 0) {
            FMTextView messageView = this.binding.tvMessage;
            Intrinsics.checkNotNullExpressionValue(messageView, "vb.tvMessage");
            ViewUtils.hide(messageView);
        } else {
            FMTextView messageView = this.binding.tvMessage;
            Intrinsics.checkNotNullExpressionValue(messageView, "vb.tvMessage");
            ViewUtils.show(messageView);
            this.binding.tvMessage.setText(appDialog.getMessage());
        }
        CharSequence title = appDialog.getTitle();
        if (title == null || title.length() == 0) {
            FMTextView titleView = this.binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "vb.tvTitle");
            ViewUtils.hide(titleView);
        } else {
            FMTextView titleView = this.binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "vb.tvTitle");
            ViewUtils.show(titleView);
            this.binding.tvTitle.setText(appDialog.getTitle());
        }
        CharSequence positive = appDialog.getPositive();
        if (positive == null || positive.length() == 0) {
            FMTextView positiveView = this.binding.tvPositiveButton;
            Intrinsics.checkNotNullExpressionValue(positiveView, "vb.tvPositiveButton");
            ViewUtils.hide(positiveView);
        } else {
            FMTextView positiveView = this.binding.tvPositiveButton;
            Intrinsics.checkNotNullExpressionValue(positiveView, "vb.tvPositiveButton");
            ViewUtils.show(positiveView);
            this.binding.tvPositiveButton.setText(appDialog.getPositive());
        }
        CharSequence negative = appDialog.getNegative();
        if (negative == null || negative.length() == 0) {
            FMTextView negativeView = this.binding.tvNegativeButton;
            Intrinsics.checkNotNullExpressionValue(negativeView, "vb.tvNegativeButton");
            ViewUtils.hide(negativeView);
            // The negative text is handled last, so returning here only skips the show-and-set
            // branch below.
            return;
        }
        FMTextView negativeView = this.binding.tvNegativeButton;
        Intrinsics.checkNotNullExpressionValue(negativeView, "vb.tvNegativeButton");
        ViewUtils.show(negativeView);
        this.binding.tvNegativeButton.setText(appDialog.getNegative());
    }
}
