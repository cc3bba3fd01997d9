/*
 * Bottom action bar with a say-hi or chat button and a video-call button, each forwarding its tap
 * to an optional OperateLayoutListener. setUserCallPriceInfo fills the video-call label and price
 * subtitle and can schedule hidePriceTask on FMTaskExecutor to hide the price after a given number
 * of seconds. pendingHideDelayMs records whether that hide is still due, so attaching reposts it
 * and detaching cancels it. While attached, the view is registered on EventBus so a free-count
 * event can reset the video-call label.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import userapi.VideoCallButtonInfo;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutUserInfoBottomOperateBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import text.StringUtils;

import views.TextViewUtils;
import views.ViewUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.FreeIxlaRioNumberChangeEvent;

public final class UserInfoBottomOperateLayout extends ConstraintLayout {

    public final LayoutUserInfoBottomOperateBinding vb;
    public final Runnable hidePriceTask;
    public OperateLayoutListener listener;
    /**
     * Nonzero only from a scheduling in setUserCallPriceInfo until the hide runs. It holds the
     * full delay rather than the time left, which is why a reattach waits the whole delay again.
     */
    private long pendingHideDelayMs;

    public interface OperateLayoutListener {
        void onPrimaryClick();

        void onSecondaryClick();
    }

    public UserInfoBottomOperateLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutUserInfoBottomOperateBinding.inflate(inflater, this);
        // Kept as one instance so that removeTask receives the same reference that postDelayed
        // scheduled. A fresh lambda would not match it.
        this.hidePriceTask = () -> hideVideoCallPrice(this);
        this.vb.sayHiButton.setOnClickListener(view -> onSayHiButtonClick(this, view));
        this.vb.videoCallButton.setOnClickListener(view -> onVideoCallButtonClick(this, view));
    }

    /**
     * Routes the say-hi button to onPrimaryClick; with no listener set, the tap is ignored.
     */
    public static final void onSayHiButtonClick(UserInfoBottomOperateLayout userInfoBottomOperateLayout, View view) {
        OperateLayoutListener operateLayoutListener = userInfoBottomOperateLayout.listener;
        if (operateLayoutListener != null) {
            operateLayoutListener.onPrimaryClick();
        }
    }

    /**
     * Routes the video-call button to onSecondaryClick; with no listener set, the tap is ignored.
     */
    public static final void onVideoCallButtonClick(UserInfoBottomOperateLayout userInfoBottomOperateLayout, View view) {
        OperateLayoutListener operateLayoutListener = userInfoBottomOperateLayout.listener;
        if (operateLayoutListener != null) {
            operateLayoutListener.onSecondaryClick();
        }
    }

    /**
     * Clears the pending delay first, so a later attach does not post the hide again, and then
     * hides the price.
     */
    public static final void hideVideoCallPrice(UserInfoBottomOperateLayout userInfoBottomOperateLayout) {
        userInfoBottomOperateLayout.pendingHideDelayMs = 0;
        FMTextView videoCallPrice = userInfoBottomOperateLayout.vb.videoCallPrice;
        ViewUtils.hide(videoCallPrice);
    }

    public final OperateLayoutListener getMOperateLayoutListener() {
        return this.listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister in onDetachedFromWindow, so events arrive only
        // while the view is attached.
        EventBus.getDefault().register(this);
        // A hide that was still pending is scheduled again with its full delay after attaching.
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.hidePriceTask);
        // Removing before posting prevents two copies of the task from being queued.
        if (this.pendingHideDelayMs > 0) {
            FMTaskExecutor.Companion.getInstanceLazy().postDelayed(this.hidePriceTask, this.pendingHideDelayMs);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Cancels the queued hide but keeps pendingHideDelayMs, so a reattach can schedule it
        // again.
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.hidePriceTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFreeIxlaRioNumberChange(FreeIxlaRioNumberChangeEvent event) {
        // A count of zero or less restores the default video-call label; a positive count leaves
        // the label unchanged.
        if (event.getNumber() <= 0) {
            this.vb.videoCallLabel.setText(R.string.user_info_video_call);
        }
    }

    /**
     * true shows the chat icon and text; false shows the say-hi icon and text.
     */
    public final void setCanPrivateChat(boolean canChat) {
        if (canChat) {
            this.vb.sayHiIcon.setImageResource(R.drawable.user_info_icon_chat);
            this.vb.sayHiText.setText(R.string.user_info_goto_chat);
            return;
        }
        this.vb.sayHiIcon.setImageResource(R.drawable.user_info_icon_say_hi);
        this.vb.sayHiText.setText(R.string.user_info_say_hi);
    }

    public final void setMOperateLayoutListener(OperateLayoutListener operateLayoutListener) {
        this.listener = operateLayoutListener;
    }

    /**
     * A null info changes nothing, not even a pending hide.
     */
    public final void setUserCallPriceInfo(VideoCallButtonInfo videoCallButtonInfo) {
        if (videoCallButtonInfo != null) {
            if (StringUtils.isNotEmpty(videoCallButtonInfo.getSubtitle())) {
                FMTextView priceView = this.vb.videoCallPrice;
                String subtitle = videoCallButtonInfo.getSubtitle();
                // Null guard kept after the emptiness check, so a null subtitle still gives a
                // non-null string.
                if (subtitle == null) {
                    subtitle = "";
                }
                TextViewUtils.setText(priceView, subtitle);
                FMTextView shownPriceView = this.vb.videoCallPrice;
                ViewUtils.show(shownPriceView);
            } else {
                FMTextView hiddenPriceView = this.vb.videoCallPrice;
                ViewUtils.hide(hiddenPriceView);
            }
            // A null title keeps whatever label was shown before.
            String title = videoCallButtonInfo.getTitle();
            if (title != null) {
                FMTextView labelView = this.vb.videoCallLabel;
                TextViewUtils.setText(labelView, title);
            }
            // Any earlier timer is cancelled and reset, so each new info starts its own schedule.
            // A duration of zero or less leaves the price shown with no hide.
            FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.hidePriceTask);
            this.pendingHideDelayMs = 0;
            if (videoCallButtonInfo.getSubtitleShowDuration() > 0) {
                // Seconds become milliseconds, so 5 gives 5000 ms; the cast to long happens before
                // the multiply, so a large value cannot overflow int.
                this.pendingHideDelayMs = ((long) videoCallButtonInfo.getSubtitleShowDuration()) * 1000;
                FMTaskExecutor.Companion.getInstanceLazy().postDelayed(this.hidePriceTask, this.pendingHideDelayMs);
            }
        }
    }

    /**
     * Same setup as the one-argument constructor, with the attributes passed to the superclass.
     */
    public UserInfoBottomOperateLayout(Context context, AttributeSet set) {
        super(context, set);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutUserInfoBottomOperateBinding.inflate(inflater, this);
        this.hidePriceTask = () -> hideVideoCallPrice(this);
        this.vb.sayHiButton.setOnClickListener(view -> onSayHiButtonClick(this, view));
        this.vb.videoCallButton.setOnClickListener(view -> onVideoCallButtonClick(this, view));
    }

    public UserInfoBottomOperateLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutUserInfoBottomOperateBinding.inflate(inflater, this);
        this.hidePriceTask = () -> hideVideoCallPrice(this);
        this.vb.sayHiButton.setOnClickListener(view -> onSayHiButtonClick(this, view));
        this.vb.videoCallButton.setOnClickListener(view -> onVideoCallButtonClick(this, view));
    }
}
