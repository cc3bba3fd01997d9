/*
 * A bar with three actions, audio chat, video chat and a text button, each forwarded to an
 * optional SayHiListener. Each tap looks up the listener through getMListener at that moment, so
 * setMListener may be called after construction, and with no listener the tap is dropped.
 * setCanPrivateChat swaps the text button's label, and two setters show or hide the audioSolriFen
 * and videoSolriFen views.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutUserInfoSayHiBinding;

import views.ViewUtils;

public final class UserInfoSayHiLayout extends ConstraintLayout {

    public final LayoutUserInfoSayHiBinding binding;

    /**
     * All three constructors repeat these steps: inflate into this view, put the background
     * drawable on the bound background view, and attach the three click handlers.
     */
    public UserInfoSayHiLayout(Context context) {
        super(context);
        binding = LayoutUserInfoSayHiBinding.inflate(LayoutInflater.from(getContext()), this);

        binding.background.setBackgroundResource(R.drawable.shape_user_info_say_hi_layout_bg);

        // With a null listener the tap does nothing, and there is no fallback action.
        binding.audioChatIcon.setOnClickListener((view) -> {
            SayHiListener listener = getMListener();
            if (listener != null) {
                listener.onAudioChat();
            }
        });

        binding.videoChatIcon.setOnClickListener((view) -> {
            SayHiListener listener = getMListener();
            if (listener != null) {
                listener.onVideoChat();
            }
        });

        binding.sayHiText.setOnClickListener((view) -> {
            SayHiListener listener = getMListener();
            if (listener != null) {
                listener.onSayHi();
            }
        });
    }

    /**
     * Same setup as the one-argument constructor, after passing attrs to the superclass.
     */
    public UserInfoSayHiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutUserInfoSayHiBinding.inflate(LayoutInflater.from(getContext()), this);

        binding.background.setBackgroundResource(R.drawable.shape_user_info_say_hi_layout_bg);

        binding.audioChatIcon.setOnClickListener((view) -> {
            SayHiListener listener = getMListener();
            if (listener != null) {
                listener.onAudioChat();
            }
        });

        binding.videoChatIcon.setOnClickListener((view) -> {
            SayHiListener listener = getMListener();
            if (listener != null) {
                listener.onVideoChat();
            }
        });

        binding.sayHiText.setOnClickListener((view) -> {
            SayHiListener listener = getMListener();
            if (listener != null) {
                listener.onSayHi();
            }
        });
    }

    /**
     * Same setup as the one-argument constructor, with attrs and defStyleAttr passed to the
     * superclass.
     */
    public UserInfoSayHiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutUserInfoSayHiBinding.inflate(LayoutInflater.from(getContext()), this);

        binding.background.setBackgroundResource(R.drawable.shape_user_info_say_hi_layout_bg);

        binding.audioChatIcon.setOnClickListener((view) -> {
            SayHiListener listener = getMListener();
            if (listener != null) {
                listener.onAudioChat();
            }
        });

        binding.videoChatIcon.setOnClickListener((view) -> {
            SayHiListener listener = getMListener();
            if (listener != null) {
                listener.onVideoChat();
            }
        });

        binding.sayHiText.setOnClickListener((view) -> {
            SayHiListener listener = getMListener();
            if (listener != null) {
                listener.onSayHi();
            }
        });
    }

    public final void setCanPrivateChat(boolean can) {
        // true shows the go-to-chat label and false the say-hi label. A tap still calls onSayHi in
        // either case.
        if (can) {
            binding.sayHiText.setText(R.string.user_info_goto_chat);
        } else {
            binding.sayHiText.setText(R.string.user_info_say_hi);
        }
    }

    /**
     * Only the visibility of videoSolriFen changes; nothing else in this class reads it.
     */
    public final void setVideoOtherPayVisible(boolean visible) {
        ViewUtils.setVisible(binding.videoSolriFen, visible);
    }

    public final void setAudioOtherPayVisible(boolean visible) {
        ViewUtils.setVisible(binding.audioSolriFen, visible);
    }

    /**
     * Every click handler reads this public field through getMListener, so assigning it directly
     * has the same effect as setMListener.
     */
    public SayHiListener listener;

    public final SayHiListener getMListener() {
        return listener;
    }

    public final void setMListener(SayHiListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per action view; which one fires depends only on the view that was tapped.
     */
    public interface SayHiListener {

        void onVideoChat();

        void onAudioChat();

        void onSayHi();
    }
}
