/*
 * Renders a discount call card whose main button invites a call and whose other buttons dismiss
 * it. Touches on the content area go to the base class's swipe-to-dismiss listener, and
 * setSupportSwipeToDismiss toggles the base flag that listener uses. setData stores the data in
 * the base class, loads the avatar through the base loadAvatar, and picks the expense text, colour
 * and diamond icon from the charges type. Ignore and Setting both dismiss by calling the
 * delegate's onIgnore, and Setting then also opens the no-disturb settings route.
 */
package com.drarirel.veltania.call.callwindow.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.callwindow.CallWindowData;
import com.drarirel.veltania.call.databinding.LayoutDiscountCallWindowBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.log.FMLog;

import app.call.window.CallWindow;

import app.router.Router;

import views.ViewUtils;

public final class MaleDiscountCallWindowLayout extends CallBaseStyleLayout {
    public static final Companion companion = new Companion();
    public int callState;
    public final LayoutDiscountCallWindowBinding binding;

    public MaleDiscountCallWindowLayout(Context context, int callState) {
        super(context);
        this.callState = callState;
        LayoutDiscountCallWindowBinding viewBinding = LayoutDiscountCallWindowBinding
                .inflate(LayoutInflater.from(getContext()), this);
        this.binding = viewBinding;
        this.binding.tvBtnIgnore.setOnClickListener(view -> onIgnoreClick(this, view));
        this.binding.layoutBtnCall.setOnClickListener(view -> onCallClick(this, view));
        this.binding.tvBtnSetting.setOnClickListener(view -> onSettingClick(this, view));
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Only the content area receives the swipe listener, so swipes elsewhere on the
        // full-screen root do not dismiss the card.
        this.binding.layoutContent.setOnTouchListener(getMSwipeToDismissListener());
    }

    public static final void onIgnoreClick(MaleDiscountCallWindowLayout maleDiscountCallWindowLayout,
                                           View view) {
        FMLog.INSTANCE.info("MaleDiscountCallWindowLayout", "onBtnIgnoreClick");
        // Ignoring is routed through dismissCall, so it reaches the delegate the same way as the
        // Setting button.
        maleDiscountCallWindowLayout.dismissCall();
    }

    public static final void onCallClick(MaleDiscountCallWindowLayout maleDiscountCallWindowLayout,
                                         View view) {
        CallWindow mDelegate = maleDiscountCallWindowLayout.getMDelegate();
        if (mDelegate != null) {
            // The call button maps to the delegate's onInvite, and without a delegate the click
            // does nothing.
            mDelegate.onInvite();
        }
    }

    public static final void onSettingClick(MaleDiscountCallWindowLayout maleDiscountCallWindowLayout,
                                            View view) {
        // The window is dismissed before the settings page is opened.
        maleDiscountCallWindowLayout.dismissCall();
        Router.route$default(Router.INSTANCE, "setting_no_disturb", null, 0, 6, null);
    }

    public final void dismissCall() {
        CallWindow mDelegate = getMDelegate();
        if (mDelegate != null) {
            mDelegate.onIgnore();
        }
    }

    @Override
    public View getWindowLayout() {
        // Exposes the card, not the full-screen root, as the window layout used by the base class.
        return this.binding.layoutCard;
    }

    @Override
    public void setStatusText(String label) {
        this.binding.tvBtnCall.setText(label);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding.ivAvatar.setImageDrawable(null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!getMHadDestroy()) {
            CallWindow mDelegate = getMDelegate();
            if (mDelegate != null) {
                mDelegate.onWindowDetached();
            }
        } else {
            this.binding.ivAvatar.setImageDrawable(null);
        }
    }

    @Override
    public void setData(CallWindowData callWindowData) {
        // Stored in the base class before the avatar load, which receives the same data.
        setMInfo(callWindowData);
        this.binding.ivAvatar.setImageResource(R.drawable.shape_image_default_bg);
        FMTextView settingButton = this.binding.tvBtnSetting;
        // The setting button appears only when the data asks for it.
        ViewUtils.setVisible(settingButton, callWindowData.getShowSettingButton());
        loadAvatar(callWindowData);
        // Charges type 1 shows a fixed label in dark grey with the diamond hidden. Other types
        // show the caller expense for operate type 0 or the receiver expense otherwise, in red
        // with the diamond shown.
        if (callWindowData.getCallChargesType() == 1) {
            this.binding.tvExpense.setText("\u514d\u8d39");
            this.binding.tvExpense.setTextColor(0xFF333333);
            FMImageView diamondIcon = this.binding.ivDiamondIcon;
            ViewUtils.hide(diamondIcon);
        } else {
            this.binding.tvExpense.setText(
                    callWindowData.getOperateType() == 0 ? callWindowData.getCallerExpense()
                            : callWindowData.getReceiverExpense());
            this.binding.tvExpense.setTextColor(0xFFFF3B48);
            FMImageView diamondIcon = this.binding.ivDiamondIcon;
            ViewUtils.show(diamondIcon);
        }
        FMTextView onlineTag = this.binding.tvOnline;
        ViewUtils.setVisible(onlineTag, callWindowData.isOnline());
        // Always called with the state given to the constructor, since this class never changes
        // callState.
        showData(this.callState, callWindowData.getCallType(), callWindowData);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Lets the base class place a loaded avatar drawable into this layout's avatar view.
        this.binding.ivAvatar.setImageDrawable(drawable);
    }

    @Override
    public void setSupportSwipeToDismiss(boolean support) {
        setMSupportSwipeToDismiss(support);
    }

    @Override
    public void showData(int callState, int callType, CallWindowData callWindowData) {
    }

    @Override
    public void hide() {
    }

    @Override
    public boolean isMinimized() {
        // This style always reports itself as minimized.
        return true;
    }

    @Override
    public void setAvatarUrl(String callerTitle) {
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
