/*
 * Drives the label of the video call button, showing the title of a VideoCallButtonInfo or, for a
 * limited time, its subtitle before switching back to the title. A single Runnable, labelUpdater,
 * is posted on the shared FMTaskExecutor to do that switch back. Setting new info, showing the
 * default label, attaching and detaching each cancel it first, so an outdated restore cannot
 * overwrite newer text.
 */
package com.drarirel.veltania.message.chat.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import userapi.VideoCallButtonInfo;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.LayoutChatActionVideoCallBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.thread.FMTaskExecutor;

import text.StringUtils;
import views.TextViewUtils;

public final class ChatActionVideoCallLayout extends ConstraintLayout {
    public static final Companion Companion = new Companion();
    /**
     * Latest info passed in; restoreTitle reads it when the restore runs, not when it was
     * scheduled.
     */
    public VideoCallButtonInfo info;
    public final LayoutChatActionVideoCallBinding vb;
    // Puts the title back after the subtitle has been shown for its duration.
    public final Runnable labelUpdater;

    public ChatActionVideoCallLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutChatActionVideoCallBinding viewBindingInflate = LayoutChatActionVideoCallBinding.inflate(from, this);
        this.vb = viewBindingInflate;
        final ChatActionVideoCallLayout layout = this;
        // Created once per instance so removeTask cancels exactly this view's pending restore.
        this.labelUpdater = () -> restoreTitle(layout);
        setBackgroundResource(R.drawable.shape_chat_action_video_call_bg);
    }

    /**
     * If info is null or has a null title, the label keeps its current text, such as the subtitle.
     */
    public static final void restoreTitle(ChatActionVideoCallLayout chatActionVideoCallLayout) {
        VideoCallButtonInfo videoCallButtonInfo = chatActionVideoCallLayout.info;
        if (videoCallButtonInfo != null) {
            String title = videoCallButtonInfo.getTitle();
            if (title != null) {
                FMTextView tvLabel = chatActionVideoCallLayout.vb.tvLabel;
                TextViewUtils.setText(tvLabel, title);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public ChatActionVideoCallLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutChatActionVideoCallBinding viewBindingInflate = LayoutChatActionVideoCallBinding.inflate(from, this);
        this.vb = viewBindingInflate;
        final ChatActionVideoCallLayout layout = this;
        this.labelUpdater = () -> restoreTitle(layout);
        setBackgroundResource(R.drawable.shape_chat_action_video_call_bg);
    }

    public ChatActionVideoCallLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutChatActionVideoCallBinding viewBindingInflate = LayoutChatActionVideoCallBinding.inflate(from, this);
        this.vb = viewBindingInflate;
        final ChatActionVideoCallLayout layout = this;
        this.labelUpdater = () -> restoreTitle(layout);
        setBackgroundResource(R.drawable.shape_chat_action_video_call_bg);
    }

    public final void showDefaultLabel() {
        // Removing the task first stops a pending restore from later replacing the default text
        // with the title.
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.labelUpdater);
        this.vb.tvLabel.setText("Video call");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A restore posted before attachment is dropped here.
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.labelUpdater);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelled as the view leaves the window; after reattaching, the label keeps whatever
        // text it had, possibly the subtitle, until new info is set.
        FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.labelUpdater);
        super.onDetachedFromWindow();
    }

    /**
     * The info must be non-null, because getSubtitle is called on it directly.
     */
    public final void setVideoCallButtonInfo(VideoCallButtonInfo videoCallButtonInfo) {
        this.info = videoCallButtonInfo;
        if (StringUtils.isNotEmpty(videoCallButtonInfo.getSubtitle())) {
            // Cancels an earlier restore so an old timer cannot cut this subtitle's display short.
            FMTaskExecutor.Companion.getInstanceLazy().removeTask(this.labelUpdater);
            FMTextView tvLabel = this.vb.tvLabel;
            String subtitle = videoCallButtonInfo.getSubtitle();
            // Substitutes an empty string so setText never receives null.
            if (subtitle == null) {
                subtitle = "";
            }
            TextViewUtils.setText(tvLabel, subtitle);
            if (videoCallButtonInfo.getSubtitleShowDuration() > 0) {
                // The duration is in seconds and is multiplied by 1000L in long arithmetic, so 5
                // gives a 5000 ms delay; a duration of 0 or less leaves the subtitle showing with
                // no restore.
                FMTaskExecutor.Companion.getInstanceLazy().postDelayed(this.labelUpdater, videoCallButtonInfo.getSubtitleShowDuration() * 1000L);
                return;
            }
            return;
        }
        // Only reached when the subtitle is empty; a null title leaves the label unchanged.
        String title = videoCallButtonInfo.getTitle();
        if (title != null) {
            FMTextView tvLabel = this.vb.tvLabel;
            TextViewUtils.setText(tvLabel, title);
        }
    }
}
