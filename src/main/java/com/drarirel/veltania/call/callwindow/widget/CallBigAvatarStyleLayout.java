/*
 * Renders a full-screen call invitation overlay with a large avatar, name, expense text and a
 * state-dependent set of action buttons. Each button click is logged and forwarded to the optional
 * CallWindow delegate, and a missing delegate makes the click a no-op. setData fills the static
 * fields, starts the Glide avatar load and then calls showData with the stored callState to pick
 * the title and buttons. Later showData calls can switch state, which rewrites callState for the
 * next setData. The base destroyed flag is checked so late avatar loads and detach events after
 * onDestroy do not touch the delegate or reload the image.
 */
package com.drarirel.veltania.call.callwindow.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.callwindow.CallWindowData;
import com.drarirel.veltania.call.databinding.LayoutIxlaRioBigAvatarStyleBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.call.window.CallWindow;

import app.keyboard.ResourceUtils;

import text.StringUtils;

import views.ViewUtils;

@SuppressLint("ViewConstructor")
public final class CallBigAvatarStyleLayout extends CallBaseStyleLayout {
    public static final Companion companion = new Companion();
    /**
     * Last call state passed to the constructor or showData; setData reuses it so refreshed data
     * keeps the current button set.
     */
    public int callState;
    public final LayoutIxlaRioBigAvatarStyleBinding binding;

    public CallBigAvatarStyleLayout(Context context, int callState) {
        super(context);
        this.callState = callState;
        LayoutIxlaRioBigAvatarStyleBinding viewBinding = LayoutIxlaRioBigAvatarStyleBinding
                .inflate(LayoutInflater.from(getContext()), this);
        this.binding = viewBinding;
        // An empty listener on the root makes the overlay clickable, so taps on its background
        // stop here and do not reach views behind it.
        setOnClickListener(view -> onRootClick(view));
        this.binding.tvBtnIgnore.setOnClickListener(view -> onIgnoreClick(this, view));
        this.binding.tvBtnInvite.setOnClickListener(view -> onInviteClick(this, view));
        this.binding.tvBtnCancel.setOnClickListener(view -> onCancelClick(this, view));
        this.binding.tvBtnReject.setOnClickListener(view -> onRejectClick(this, view));
        this.binding.tvBtnAccept.setOnClickListener(view -> onAcceptClick(this, view));
        // MATCH_PARENT in both directions, so this overlay fills its parent.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // ARGB value with a low alpha byte, so the area around the card is dimmed rather than
        // hidden.
        setBackgroundColor(0x2F000000);
    }

    /**
     * Handlers for all five buttons follow one pattern: log the click, then forward to the
     * delegate only if one is set.
     */
    public static final void onIgnoreClick(CallBigAvatarStyleLayout callBigAvatarStyleLayout, View view) {
        FMLog.INSTANCE.info("IxlaRioBigAvatarStyleLayout", "onBtnIgnoreClick");
        CallWindow mDelegate = callBigAvatarStyleLayout.getMDelegate();
        if (mDelegate != null) {
            mDelegate.onIgnore();
        }
    }

    public static final void onInviteClick(CallBigAvatarStyleLayout callBigAvatarStyleLayout, View view) {
        FMLog.INSTANCE.info("IxlaRioBigAvatarStyleLayout", "onBtnInviteClick");
        CallWindow mDelegate = callBigAvatarStyleLayout.getMDelegate();
        if (mDelegate != null) {
            mDelegate.onInvite();
        }
    }

    public static final void onCancelClick(CallBigAvatarStyleLayout callBigAvatarStyleLayout, View view) {
        FMLog.INSTANCE.info("IxlaRioBigAvatarStyleLayout", "onBtnCancelClick");
        CallWindow mDelegate = callBigAvatarStyleLayout.getMDelegate();
        if (mDelegate != null) {
            mDelegate.onCancel();
        }
    }

    public static final void onRejectClick(CallBigAvatarStyleLayout callBigAvatarStyleLayout, View view) {
        FMLog.INSTANCE.info("IxlaRioBigAvatarStyleLayout", "onBtnRejectClick");
        CallWindow mDelegate = callBigAvatarStyleLayout.getMDelegate();
        if (mDelegate != null) {
            mDelegate.onReject();
        }
    }

    public static final void onAcceptClick(CallBigAvatarStyleLayout callBigAvatarStyleLayout, View view) {
        FMLog.INSTANCE.info("IxlaRioBigAvatarStyleLayout", "onBtnAcceptClick");
        CallWindow mDelegate = callBigAvatarStyleLayout.getMDelegate();
        if (mDelegate != null) {
            mDelegate.onAccept();
        }
    }

    /**
     * Lets the anonymous Glide listener reach the binding of a given layout instance from its
     * showAvatar helper.
     */
    public static final LayoutIxlaRioBigAvatarStyleBinding getBinding(CallBigAvatarStyleLayout layout) {
        return layout.binding;
    }

    @Override
    public void showData(int callState, int callType, CallWindowData callWindowData) {
        this.callState = callState;
        // All five buttons are hidden first, so only those chosen below end up visible and no
        // button from a previous state lingers.
        FMTextView button = this.binding.tvBtnCancel;
        ViewUtils.hide(button);
        FMTextView acceptButton = this.binding.tvBtnAccept;
        ViewUtils.hide(acceptButton);
        FMTextView rejectButton = this.binding.tvBtnReject;
        ViewUtils.hide(rejectButton);
        FMTextView ignoreButton = this.binding.tvBtnIgnore;
        ViewUtils.hide(ignoreButton);
        FMTextView inviteButton = this.binding.tvBtnInvite;
        ViewUtils.hide(inviteButton);
        int titleRes;
        // State 1 shows Ignore and Invite, state 2 shows Accept and Reject, and state 3 shows
        // Cancel. Any other state leaves every button hidden and the title untouched. For example,
        // callState 2 with callType 1 sets the remote-waiting audio title and shows Accept and
        // Reject.
        if (callState != 1) {
            FMTextView stateButton;
            if (callState != 2) {
                if (callState == 3) {
                    // Call type 0 selects the video wording, and every other type selects the
                    // audio wording.
                    if (callType == 0) {
                        titleRes = R.string.invite_call_waiting_for_remove_video_call;
                    } else {
                        titleRes = R.string.invite_call_waiting_for_remote_audio_call;
                    }
                    this.binding.tvTitle.setText(titleRes);
                    stateButton = this.binding.tvBtnCancel;
                    ViewUtils.show(stateButton);
                }
            } else {
                if (callType == 0) {
                    titleRes = R.string.invite_call_remote_waiting_for_video_call;
                } else {
                    titleRes = R.string.invite_call_remote_waiting_for_audio_call;
                }
                this.binding.tvTitle.setText(titleRes);
                stateButton = this.binding.tvBtnAccept;
                ViewUtils.show(stateButton);
                stateButton = this.binding.tvBtnReject;
                ViewUtils.show(stateButton);
            }
        } else {
            this.binding.tvTitle.setText(R.string.invite_call_remote_is_call_pair);
            button = this.binding.tvBtnIgnore;
            ViewUtils.show(button);
            button = this.binding.tvBtnInvite;
            ViewUtils.show(button);
        }
        // A non-empty title in the data overrides whatever title the state chose above.
        if (StringUtils.isNotEmpty(callWindowData.getCallTitle())) {
            this.binding.tvTitle.setText(callWindowData.getCallTitle());
        }
    }

    @Override
    public void hide() {
        // Drops the Ignore and Invite buttons and reveals Cancel, leaving Accept, Reject and the
        // title as they were.
        FMTextView button = this.binding.tvBtnIgnore;
        ViewUtils.hide(button);
        button = this.binding.tvBtnInvite;
        ViewUtils.hide(button);
        button = this.binding.tvBtnCancel;
        ViewUtils.show(button);
    }

    @Override
    public void setAvatarUrl(String callerTitle) {
        // Despite the parameter name, the value is written to the title view, and an empty string
        // leaves the current title in place.
        if (callerTitle.length() > 0) {
            this.binding.tvTitle.setText(callerTitle);
        }
    }

    @Override
    public void setStatusText(String label) {
        this.binding.tvBtnInvite.setText(label);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the avatar drawable when the window is torn down.
        this.binding.ivAvatar.setImageDrawable(null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detach that was not preceded by onDestroy is reported to the delegate as an unexpected
        // removal. After destruction, the avatar is only cleared.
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
        // The placeholder is set before the load starts, so a previous caller's avatar is never
        // shown while the new one is fetched.
        this.binding.ivAvatar.setImageResource(R.drawable.shape_image_default_bg);
        Glide.with(getContext()).load(
                callWindowData.getAvatar()).listener(new RequestListener<Drawable>() {

                    // Drops the result if the layout was destroyed while the image was loading.
                    public final void showAvatar(CallBigAvatarStyleLayout callBigAvatarStyleLayout, Drawable drawable) {
                        if (callBigAvatarStyleLayout.getMHadDestroy()) {
                            return;
                        }
                        CallBigAvatarStyleLayout.getBinding(callBigAvatarStyleLayout).ivAvatar
                                .setImageDrawable(drawable);
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model,
                                                   Target<Drawable> glideTarget, DataSource dataSource, boolean isFirstResource) {
                        FMLog.INSTANCE.debug("IxlaRioBigAvatarStyleLayout",
                                "onResourceReady model=" + model);
                        FMTaskExecutor executor = FMTaskExecutor.Companion.getInstanceLazy();
                        CallBigAvatarStyleLayout layout = CallBigAvatarStyleLayout.this;
                        // The drawable is handed to the task executor rather than set inside the
                        // Glide callback, and the destroyed check runs only when the posted task
                        // executes.
                        executor.post(() -> showAvatar(layout, drawable));
                        // Returning false lets Glide finish its own handling of the resource.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object model,
                                                Target<Drawable> glideTarget, boolean isFirstResource) {
                        FMLog.INSTANCE.error("IxlaRioBigAvatarStyleLayout",
                                "onLoadFailed model=" + model + ", target=" + glideTarget + ", isFirst=" + isFirstResource,
                                glideException == null ? new Exception("custom exception") : glideException);
                        return false;
                    }
                }).preload();
        // Operate type 0 shows the caller expense, and any other value shows the receiver expense.
        this.binding.tvExpense.setText(
                callWindowData.getOperateType() == 0 ? callWindowData.getCallerExpense()
                        : callWindowData.getReceiverExpense());
        this.binding.tvName.setText(ResourceUtils.getString(R.string.call_dialog_name_format,
                callWindowData.getNickname(), Integer.valueOf(callWindowData.getAge())));
        if (callWindowData.getNewRegister() == 0) {
            FMTextView newPeople = this.binding.tvNewPeople;
            ViewUtils.setVisible(newPeople, false);
        } else {
            FMTextView newPeople = this.binding.tvNewPeople;
            ViewUtils.setVisible(newPeople, true);
        }
        // The expense colour is set only for operate type 1: charges type 1 gives green, and other
        // charge types give translucent white. Other operate types keep the current colour.
        if (callWindowData.getOperateType() == 1) {
            if (callWindowData.getCallChargesType() == 1) {
                this.binding.tvExpense.setTextColor(0xFF39C91D);
            } else {
                this.binding.tvExpense.setTextColor(0xBFFFFFFF);
            }
        }
        if (callWindowData.getCallType() == 0) {
            this.binding.tvTitleIcon.setImageResource(R.drawable.invite_call_icon_video);
        } else {
            this.binding.tvTitleIcon.setImageResource(R.drawable.invite_call_icon_audio);
        }
        // Runs last so the state-based title and any callTitle override win over earlier text.
        showData(this.callState, callWindowData.getCallType(), callWindowData);
    }

    // Empty listener so taps on the window background are consumed here.
    public static final void onRootClick(View view) {
    }

    @Override
    public boolean isMinimized() {
        // This style always reports itself as not minimized.
        return false;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
