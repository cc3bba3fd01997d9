/*
 * Builds the chat input's row of action buttons and turns each tap into a string action code sent
 * to a single Listener. Each of the three constructors inflates the same binding, shows or hides
 * the gift button from the app config, and wires every icon to a static handler. Through
 * listenOnWords, it also wires the text label under each icon to the same handler. Callers then
 * use setListener, setIxlaRioVisible, setGiftRed and the video call methods to adjust the row, and
 * the video call label logic is handed to the nested layout inside the binding.
 */
package com.drarirel.veltania.message.chat.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import userapi.VideoCallButtonInfo;

import app.config.AppConfigModel;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.LayoutChatActionBinding;
import com.dorrolia.baseui.widget.FMImageView;

import views.ViewUtils;

public final class ChatActionLayout extends ConstraintLayout {
    public static final Companion Companion = new Companion();
    /**
     * Receives the action codes and may stay null, in which case every tap is dropped silently; it
     * is public and also written by setListener, both touching this same field.
     */
    public Listener listener;
    /**
     * Generated view binding for the inflated children; inflate(from, this) attaches them to this
     * layout, so it must run before any child is touched.
     */
    public final LayoutChatActionBinding vb;

    @FunctionalInterface
    public interface Listener {
        /**
         * Receives one of the fixed ACTION_ codes sent by the handlers below, for example
         * ACTION_TYPE_GIFT from either the gift icon or its label.
         */
        void onAction(String action);
    }

    public ChatActionLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutChatActionBinding viewBindingInflate = LayoutChatActionBinding.inflate(from, this);
        this.vb = viewBindingInflate;
        // Gift visibility is read from the config only once, at construction, so a later config
        // change does not show or hide an existing button.
        if (AppConfigModel.instance.getConfig().showGift()) {
            FMImageView ivGift = this.vb.ivGift;
            ViewUtils.show(ivGift);
        } else {
            FMImageView ivGift = this.vb.ivGift;
            ViewUtils.hide(ivGift);
        }
        final ChatActionLayout layout = this;
        // The handlers are static and take the layout, so they look up the listener at tap time
        // and a listener set after construction still receives taps.
        this.vb.ivAudioCall.setOnClickListener(view -> onAudioCallClick(layout, view));
        this.vb.ivIxlaRio.setOnClickListener(view -> onIxlaRioClick(layout, view));
        this.vb.ivGift.setOnClickListener(view -> onGiftClick(layout, view));
        this.vb.ivPhotoAndCamera.setOnClickListener(view -> onPhotoAndCameraClick(layout, view));
        this.vb.ivPhoto.setOnClickListener(view -> onPhotoClick(layout, view));
        this.vb.ivCamera.setOnClickListener(view -> onCameraClick(layout, view));
        // The video call button is a whole sub-layout, so the click is registered on that
        // container rather than on an icon.
        this.vb.layoutVideoCall.setOnClickListener(view -> onVideoCallClick(layout, view));
        // Must run after inflation, because it looks up the text labels by id among the inflated
        // children.
        listenOnWords();
    }

    /**
     * Every handler follows the same pattern: read the field, null-check it, and send its fixed
     * code; the View argument is not used.
     */
    public static final void onAudioCallClick(ChatActionLayout chatActionLayout, View view) {
        Listener listener = chatActionLayout.listener;
        if (listener != null) {
            listener.onAction("ACTION_TYPE_AUDIO_CALL");
        }
    }

    /**
     * Shared by the ivIxlaRio icon and the tvInvite label, both sending ACTION_INVITE_CALL.
     */
    public static final void onIxlaRioClick(ChatActionLayout chatActionLayout, View view) {
        Listener listener = chatActionLayout.listener;
        if (listener != null) {
            listener.onAction("ACTION_INVITE_CALL");
        }
    }

    public static final void onGiftClick(ChatActionLayout chatActionLayout, View view) {
        Listener listener = chatActionLayout.listener;
        if (listener != null) {
            listener.onAction("ACTION_TYPE_GIFT");
        }
    }

    /**
     * Fires for the combined button that setIxlaRioVisible(true) shows, and for the
     * tvPhotoOrCamera label.
     */
    public static final void onPhotoAndCameraClick(ChatActionLayout chatActionLayout, View view) {
        Listener listener = chatActionLayout.listener;
        if (listener != null) {
            listener.onAction("ACTION_PHOTO_AND_CAMERA");
        }
    }

    public static final void onPhotoClick(ChatActionLayout chatActionLayout, View view) {
        Listener listener = chatActionLayout.listener;
        if (listener != null) {
            listener.onAction("ACTION_PHOTO");
        }
    }

    public static final void onCameraClick(ChatActionLayout chatActionLayout, View view) {
        Listener listener = chatActionLayout.listener;
        if (listener != null) {
            listener.onAction("ACTION_CAMERA");
        }
    }

    public static final void onVideoCallClick(ChatActionLayout chatActionLayout, View view) {
        Listener listener = chatActionLayout.listener;
        if (listener != null) {
            listener.onAction("ACTION_TYPE_VIDEO_CALL");
        }
    }

    /**
     * Shows the red badge on the gift icon only for a positive count: 3 shows it, while 0 or a
     * negative value hides it.
     */
    public final void setGiftRed(int count) {
        FMImageView ivGiftRed = this.vb.ivGiftRed;
        ViewUtils.setVisible(ivGiftRed, count > 0);
    }

    /**
     * Switches between two arrangements: true shows the combined photo-and-camera button and
     * ivIxlaRio and hides the separate photo and camera buttons, and false does the reverse, so
     * the two sets are never visible together.
     */
    public final void setIxlaRioVisible(boolean visible) {
        FMImageView ivCamera = this.vb.ivCamera;
        ViewUtils.setVisible(ivCamera, !visible);
        FMImageView ivPhoto = this.vb.ivPhoto;
        ViewUtils.setVisible(ivPhoto, !visible);
        FMImageView ivPhotoAndCamera = this.vb.ivPhotoAndCamera;
        ViewUtils.setVisible(ivPhotoAndCamera, visible);
        FMImageView ivIxlaRio = this.vb.ivIxlaRio;
        ViewUtils.setVisible(ivIxlaRio, visible);
    }

    /** The word under each button takes that button's tap. */
    private void listenOnWords() {
        // Each id is used without a null check, so every one must exist in the inflated layout or
        // construction throws.
        findViewById(R.id.tvVoiceCall).setOnClickListener(view -> onAudioCallClick(this, view));
        findViewById(R.id.tvInvite).setOnClickListener(view -> onIxlaRioClick(this, view));
        findViewById(R.id.tvGift).setOnClickListener(view -> onGiftClick(this, view));
        findViewById(R.id.tvPhotoOrCamera).setOnClickListener(view -> onPhotoAndCameraClick(this, view));
        findViewById(R.id.tvPhoto).setOnClickListener(view -> onPhotoClick(this, view));
        findViewById(R.id.tvCamera).setOnClickListener(view -> onCameraClick(this, view));
    }

    public final void setListener(Listener listener2) {
        this.listener = listener2;
    }

    /**
     * Passes the info through to the nested video call layout, which chooses between subtitle and
     * title for its label.
     */
    public final void setVideoCallButtonInfo(VideoCallButtonInfo videoCallButtonInfo) {
        this.vb.layoutVideoCall.setVideoCallButtonInfo(videoCallButtonInfo);
    }

    /**
     * Same setup as the single-argument constructor; this is the form Android calls when the view
     * is inflated from XML with attributes.
     */
    public ChatActionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutChatActionBinding viewBindingInflate = LayoutChatActionBinding.inflate(from, this);
        this.vb = viewBindingInflate;
        if (AppConfigModel.instance.getConfig().showGift()) {
            FMImageView ivGift = this.vb.ivGift;
            ViewUtils.show(ivGift);
        } else {
            FMImageView ivGift = this.vb.ivGift;
            ViewUtils.hide(ivGift);
        }
        final ChatActionLayout layout = this;
        this.vb.ivAudioCall.setOnClickListener(view -> onAudioCallClick(layout, view));
        this.vb.ivIxlaRio.setOnClickListener(view -> onIxlaRioClick(layout, view));
        this.vb.ivGift.setOnClickListener(view -> onGiftClick(layout, view));
        this.vb.ivPhotoAndCamera.setOnClickListener(view -> onPhotoAndCameraClick(layout, view));
        this.vb.ivPhoto.setOnClickListener(view -> onPhotoClick(layout, view));
        this.vb.ivCamera.setOnClickListener(view -> onCameraClick(layout, view));
        this.vb.layoutVideoCall.setOnClickListener(view -> onVideoCallClick(layout, view));
        listenOnWords();
    }

    public ChatActionLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutChatActionBinding viewBindingInflate = LayoutChatActionBinding.inflate(from, this);
        this.vb = viewBindingInflate;
        if (AppConfigModel.instance.getConfig().showGift()) {
            FMImageView ivGift = this.vb.ivGift;
            ViewUtils.show(ivGift);
        } else {
            FMImageView ivGift = this.vb.ivGift;
            ViewUtils.hide(ivGift);
        }
        final ChatActionLayout layout = this;
        this.vb.ivAudioCall.setOnClickListener(view -> onAudioCallClick(layout, view));
        this.vb.ivIxlaRio.setOnClickListener(view -> onIxlaRioClick(layout, view));
        this.vb.ivGift.setOnClickListener(view -> onGiftClick(layout, view));
        this.vb.ivPhotoAndCamera.setOnClickListener(view -> onPhotoAndCameraClick(layout, view));
        this.vb.ivPhoto.setOnClickListener(view -> onPhotoClick(layout, view));
        this.vb.ivCamera.setOnClickListener(view -> onCameraClick(layout, view));
        this.vb.layoutVideoCall.setOnClickListener(view -> onVideoCallClick(layout, view));
        listenOnWords();
    }

    public final Listener getListener() {
        return this.listener;
    }

    /**
     * Cancels any pending title restore in the nested layout and puts its default label back.
     */
    public final void resetVideoCallButton() {
        this.vb.layoutVideoCall.showDefaultLabel();
    }

    public final void setVideoCallButtonUIRes(int resId) {
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
