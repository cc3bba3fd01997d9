/*
 * Shows an incoming-call invitation as a ConstraintLayout with a blurred avatar background, an
 * optional looping preview video and separate button rows for two call types. setData decides
 * everything from one CallParam: whether a video plays, which title and expense views show, and
 * which buttons get listeners. Whether a video plays is kept in hasVideo, which onResume and
 * onStop read to start or pause it. The button handlers act on the delegate field read at tap time
 * and do nothing while it is null; all of them except the no-disturb handler log the call's CName.
 */
package com.drarirel.veltania.call.calldialog.male;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ext.ImageViewKt;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.databinding.DialogCallInviteMaleBinding;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import call3.CallView;
import call3.CallViewDelegate;

import app.keyboard.ResourceUtils;

import views.ViewUtils;
import image.ImageLoader;

@SuppressLint("UseCompatLoadingForDrawables")
public final class ReceiveCallMaleLayout extends ConstraintLayout implements CallView {
    public static final Companion Companion = new Companion();
    public final DialogCallInviteMaleBinding binding;
    public CallViewDelegate delegate;
    /**
     * Set to true only when setData gets a non-empty preview URL. It gates video start and pause
     * in the lifecycle callbacks.
     */
    public boolean hasVideo;

    public ReceiveCallMaleLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DialogCallInviteMaleBinding.inflate(inflater, this);
    }

    public static final class Companion {
        public Companion() {
        }
    }


    /**
     * Any info event other than buffering start hides the avatar, while buffering start leaves it
     * shown. Returning true reports the event as handled.
     */
    public static boolean onVideoInfo(ReceiveCallMaleLayout layout, MediaPlayer mediaPlayer, int what, int extra) {
        if (what != MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            ViewUtils.setVisible(layout.binding.avatar, false);
        }
        return true;
    }

    /**
     * Video-row reject forwards setMuted(false), the same as the audio-row reject.
     */
    public static void onRejectClick(CallParam callParam, ReceiveCallMaleLayout layout, View view) {
        FMLog.INSTANCE.info("CallInviteDialogLayout", "tvReject click " + callParam.getCName());
        CallViewDelegate delegate = layout.delegate;
        if (delegate != null) {
            delegate.setMuted(false);
        }
    }

    public static void onAcceptClick(CallParam callParam, ReceiveCallMaleLayout layout, View view) {
        FMLog.INSTANCE.info("CallInviteDialogLayout", "ivAccept click " + callParam.getCName());
        CallViewDelegate delegate = layout.delegate;
        if (delegate != null) {
            // 以默认参数调用 acceptCall
            CallViewDelegate.CallViewDelegateDefaults.acceptCallDefault(delegate, false, 1, null);
        }
    }

    /**
     * Accept-without-picture and audio accept both call acceptCall(false), while the video accept
     * button uses the default-argument path.
     */
    public static void onAcceptWithoutPictureClick(CallParam callParam, ReceiveCallMaleLayout layout, View view) {
        FMLog.INSTANCE.info("CallInviteDialogLayout", "tvBtnAcceptWithoutPicture click " + callParam.getCName());
        CallViewDelegate delegate = layout.delegate;
        if (delegate != null) {
            delegate.acceptCall(false);
        }
    }

    public static void onAudioAcceptClick(CallParam callParam, ReceiveCallMaleLayout layout, View view) {
        FMLog.INSTANCE.info("CallInviteDialogLayout", "tvBtnAudioAccept click " + callParam.getCName());
        CallViewDelegate delegate = layout.delegate;
        if (delegate != null) {
            delegate.acceptCall(false);
        }
    }


    public static void onAudioRejectClick(CallParam callParam, ReceiveCallMaleLayout layout, View view) {
        FMLog.INSTANCE.info("CallInviteDialogLayout", "tvBtnAudioReject click " + callParam.getCName());
        CallViewDelegate delegate = layout.delegate;
        if (delegate != null) {
            delegate.setMuted(false);
        }
    }

    /**
     * This is the only handler that passes true to setMuted, and the only one that writes no log
     * line.
     */
    public static void onRejectWithMessageClick(ReceiveCallMaleLayout layout, View view) {
        CallViewDelegate delegate = layout.delegate;
        if (delegate != null) {
            delegate.setMuted(true);
        }
    }

    public final CallViewDelegate getMDelegate() {
        return delegate;
    }

    public final void setMDelegate(CallViewDelegate callViewDelegate) {
        this.delegate = callViewDelegate;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Stops playback even when hasVideo is false.
     */
    @Override
    public void onDestroy() {
        binding.videoView.stopPlayback();

    }

    @Override
    public void onResume() {
        if (this.hasVideo) {
            binding.videoView.start();
        }
    }

    @Override
    public void onStop() {
        if (this.hasVideo) {
            binding.videoView.pause();
        }
    }

    @Override
    public void setData(CallParam callParam) {
        ImageViewKt.loadBlurImage$default(binding.background, callParam.getUserInfo().getAvatar(), R.drawable.shape_image_default_bg, 0, 0, 12, null);
        ImageLoader.loadImage(binding.avatar, callParam.getUserInfo().getAvatar(), R.drawable.shape_image_default_bg);
        // The avatar is made visible first, and onVideoInfo hides it later only if a video reports
        // info events.
        ViewUtils.show(binding.avatar);
        CharSequence callToVideoUrl = callParam.getCallToVideoUrl();
        boolean isLabelEmpty = true;
        // A null URL and an empty URL both count as no video; for example, "" sets hasVideo to
        // false and keeps the avatar.
        if (!(callToVideoUrl == null || callToVideoUrl.length() == 0)) {
            this.hasVideo = true;
            ViewUtils.show(binding.videoView);
            binding.videoView.play(callParam.getCallToVideoUrl(), true, true);
            // The info listener is set after play, and each setData call replaces the previous
            // listener.
            binding.videoView.setOnInfoListener((mediaPlayer, what, extra) -> onVideoInfo(this, mediaPlayer, what, extra));
        } else {
            this.hasVideo = false;
            ImageLoader.loadImage(binding.avatar, callParam.getUserInfo().getAvatar(), R.drawable.shape_image_default_bg);
            ViewUtils.show(binding.avatar);
        }
        // Style 0 uses either the label or the tips. Style 1 uses the call title and fills
        // freeExpense with the tip content. Any other style leaves callTypeLabel unchanged.
        int receiverWindowStyle = callParam.getReceiverWindowStyle();
        if (receiverWindowStyle != 0) {
            if (receiverWindowStyle == 1) {
                binding.callTypeLabel.setText(callParam.getCallTitle());
                binding.freeExpense.setText(callParam.getCallTipContent());
            }
        } else {
            if (callParam.getCallTypeLabel().length() != 0) {
                isLabelEmpty = false;
            }
            // For example, an empty callTypeLabel leaves isLabelEmpty true, so the tips text is
            // shown instead.
            if (isLabelEmpty) {
                binding.callTypeLabel.setText(callParam.getTips());
            } else {
                binding.callTypeLabel.setText(callParam.getCallTypeLabel());
            }
        }
        // The expense text is always set, even when charges type 1 hides expenseLayout below.
        binding.expense.setText(callParam.receiverExpense());
        // Charges type 1 hides expenseLayout and shows the tips and free-expense layouts, with the
        // two spacers shown only for call types other than 0. Any other charges type shows
        // expenseLayout and hides the tips layout, leaving freeExpenseLayout as it was.
        if (callParam.getCallChargesType() == 1) {
            ViewUtils.setVisible(binding.expenseLayout, false);
            ViewUtils.show(binding.freeTipsLayout);
            ViewUtils.show(binding.freeExpenseLayout);
            if (callParam.getCallType() == 0) {
                ViewUtils.hide(binding.freeExpenseSpace);
                ViewUtils.hide(binding.freeExpenseEndSpace);
            } else {
                ViewUtils.show(binding.freeExpenseSpace);
                ViewUtils.show(binding.freeExpenseEndSpace);
            }
        } else {
            ViewUtils.show(binding.expenseLayout);
            ViewUtils.hide(binding.freeTipsLayout);
        }
        TextView textView = binding.callName;
        int nameFormat = R.string.call_dialog_name_format;
        Object[] formatArgs = new Object[2];
        IUserApiService userApiService = Axis.Companion.getService(IUserApiService.class);
        String userRemark;
        // If the service is missing or the remark is null, the remark becomes "" before it is
        // formatted together with the age.
        if (userApiService == null || (userRemark = userApiService.getUserRemark(callParam.getUserInfo().getUid(), callParam.getUserInfo().getNickname())) == null) {
            userRemark = "";
        }
        formatArgs[0] = userRemark;
        formatArgs[1] = callParam.getUserInfo().getAge();
        textView.setText(ResourceUtils.getString(nameFormat, formatArgs));
        // Call type 0 shows the video row with reject, accept and accept-without-picture. Type 1
        // shows the audio row. Any other value changes neither row and attaches no accept or
        // reject listener. The lambdas capture this callParam, so the logged CName comes from the
        // latest setData.
        int callType = callParam.getCallType();
        if (callType != 0) {
            if (callType == 1) {
                ViewUtils.gone(binding.bottomVideoLayout);
                ViewUtils.show(binding.bottomAudioLayout);
                binding.audioAcceptButton.setOnClickListener(v -> onAudioAcceptClick(callParam, this, v));
                binding.audioRejectButton.setOnClickListener(v -> onAudioRejectClick(callParam, this, v));
            }
        } else {
            ViewUtils.show(binding.bottomVideoLayout);
            ViewUtils.gone(binding.bottomAudioLayout);
            binding.videoRejectButton.setOnClickListener(v -> onRejectClick(callParam, this, v));
            binding.videoAcceptButton.setOnClickListener(v -> onAcceptClick(callParam, this, v));
            binding.acceptWithoutPictureButton.setOnClickListener(v -> onAcceptWithoutPictureClick(callParam, this, v));
        }
        // The no-disturb listener is attached for every call type, including values other than 0
        // and 1.
        binding.noDisturbButton.setOnClickListener(v -> onRejectWithMessageClick(this, v));
    }

    @Override
    public void setDelegate(CallViewDelegate callViewDelegate) {
        this.delegate = callViewDelegate;
    }
}
