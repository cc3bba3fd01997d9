/*
 * Wraps one NERtc video view together with an avatar cover, a monitor layer, and two tip layers,
 * one for the big pane and one for the small pane. updateLayout sets the pane's role and whether
 * tips show. showVideo and showCover then switch between the live surface and the cover according
 * to that role. setupLocalCanvas and setupRemoteVideoCanvas bind SDK streams to the view and
 * record what is bound in chatUid and localCanvasBound. onDetachedFromWindow reads those two
 * fields to unbind the streams.
 */
package com.drarirel.veltania.call.calling.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.databinding.LayoutVideoViewWrapperBinding;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.log.FMLog;
import com.netease.lava.api.IVideoRender;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.lava.video.render.LavaSurfaceView;

import views.ViewUtils;

import dimen.DimenUtil;

import image.ImageLoader;

public final class VideoViewWrapperLayout extends FrameLayout {

    public static final class Companion {
        public Companion() {
        }
    }

    public static final Companion Companion = new Companion();
    public final LayoutVideoViewWrapperBinding binding;
    /**
     * The remote uid last bound to this pane. It stays 0 until a remote canvas is set up, and
     * detaching skips the remote unbinding in that case.
     */
    public long chatUid;
    /**
     * When false, detaching leaves both SDK canvases bound.
     */
    public boolean mReleaseRemoteCanvasWhileDetached;
    /**
     * Set by setupLocalCanvas, and cleared by a remote bind or by detaching, so the local canvas
     * is only cleared when this pane holds it.
     */
    private boolean localCanvasBound;
    public boolean showTips;
    /**
     * Set by updateLayout. It decides which tip layer is used, and whether showCover shows the
     * cover image.
     */
    public boolean smallVideo;

    public VideoViewWrapperLayout(Context context) {
        super(context);
        LayoutVideoViewWrapperBinding viewBindingInflate;
        this.mReleaseRemoteCanvasWhileDetached = true;
        LayoutInflater from = LayoutInflater.from(getContext());
        viewBindingInflate = LayoutVideoViewWrapperBinding.inflate(from, this);
        this.binding = viewBindingInflate;
        // All three constructors use aspect-fill scaling, so the video fills the pane and any
        // overflow is cropped.
        viewBindingInflate.vVideoView.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL);
    }

    /**
     * If bit 2 is set in mask, the passed showTips is replaced with true. Example: VideoCallLayout
     * passes false with mask 2, so tips end up enabled. The last argument is not read.
     */
    public static void updateLayout$default(VideoViewWrapperLayout videoViewWrapperLayout, boolean smallVideo, boolean showTips, int mask, Object obj) {
        if ((mask & 2) != 0) {
            showTips = true;
        }
        videoViewWrapperLayout.updateLayout(smallVideo, showTips);
    }

    public final void clearImage() {
        this.binding.vVideoView.clearImage();
    }

    public final boolean getMReleaseRemoteCanvasWhileDetached() {
        return this.mReleaseRemoteCanvasWhileDetached;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FMLog.INSTANCE.debug("VideoViewWrapperLayout", "onDetachedFromWindow " + this.chatUid);
        // Unbinds the SDK canvases when the pane leaves the window. The remote canvas is unbound
        // only if a uid above 0 was set. The local canvas is cleared only if this pane set it up.
        if (this.mReleaseRemoteCanvasWhileDetached) {
            if (this.chatUid > 0) {
                NERtcEx.getInstance().setupRemoteVideoCanvas(null, this.chatUid);
            }
            if (this.localCanvasBound) {
                NERtcEx.getInstance().setupLocalVideoCanvas(null);
                this.localCanvasBound = false;
            }
        }
    }

    public final void setMReleaseRemoteCanvasWhileDetached(boolean mReleaseRemoteCanvasWhileDetached) {
        this.mReleaseRemoteCanvasWhileDetached = mReleaseRemoteCanvasWhileDetached;
    }

    /**
     * Turning monitoring on hides the whole video view behind the monitor layer. Turning it off
     * reverses this.
     */
    public final void setMonitorVideoStatus(boolean isMonitor) {
        if (isMonitor) {
            NERtcVideoView videoView = this.binding.vVideoView;
            ViewUtils.hide(videoView);
            View monitorLayer = this.binding.vCallMonitorLayer;
            ViewUtils.show(monitorLayer);
            return;
        }
        View monitorLayer = this.binding.vCallMonitorLayer;
        ViewUtils.hide(monitorLayer);
        NERtcVideoView videoView = this.binding.vVideoView;
        ViewUtils.show(videoView);
    }

    public final void setupLocalCanvas() {
        // The flag is set so that detaching clears the local canvas only when this pane holds it.
        NERtcEx.getInstance().setupLocalVideoCanvas(this.binding.vVideoView);
        this.localCanvasBound = true;
    }

    public final void setupRemoteVideoCanvas(long chatUid) {
        // Binding a remote stream clears localCanvasBound, because this view now shows the remote
        // stream, and a later detach must not clear the local canvas bound elsewhere.
        this.chatUid = chatUid;
        this.localCanvasBound = false;
        NERtcEx.getInstance().setupRemoteVideoCanvas(this.binding.vVideoView, chatUid);
    }

    /**
     * Loads the avatar with the default avatar drawable as placeholder, and hides only the
     * surface, not the whole video view. A big pane shows the cover image, plus the big tips if
     * tips are on. A small pane never shows the cover image here and only shows the small tips.
     */
    public final void showCover(String url) {
        FMLog.INSTANCE.debug("VideoViewWrapperLayout", "showCover " + this.smallVideo);
        RoundedImageView roundedImageView = this.binding.rivCover;
        ImageLoader.loadImage(roundedImageView, url, R.drawable.shape_user_avatar_default_bg);
        LavaSurfaceView surface = this.binding.vVideoView.mVideoView;
        ViewUtils.hide(surface);
        if (!this.smallVideo) {
            RoundedImageView roundedImageView2 = this.binding.rivCover;
            ViewUtils.show(roundedImageView2);
            if (this.showTips) {
                LinearLayout bigTips = this.binding.llBigTips;
                ViewUtils.show(bigTips);
                return;
            }
            return;
        }
        if (this.showTips) {
            LinearLayout smallTips = this.binding.llSmartTips;
            ViewUtils.show(smallTips);
        }
    }

    /**
     * The reverse of showCover: it shows the surface, then hides the cover and big tips on a big
     * pane, or the small tips on a small pane.
     */
    public final void showVideo() {
        FMLog.INSTANCE.debug("VideoViewWrapperLayout", "showVideo " + this.smallVideo);
        LavaSurfaceView surface = this.binding.vVideoView.mVideoView;
        ViewUtils.show(surface);
        if (!this.smallVideo) {
            RoundedImageView cover = this.binding.rivCover;
            ViewUtils.hide(cover);
            LinearLayout bigTips = this.binding.llBigTips;
            ViewUtils.hide(bigTips);
            return;
        }
        LinearLayout smallTips = this.binding.llSmartTips;
        ViewUtils.hide(smallTips);
    }

    public final void updateLayout(boolean smallVideo, boolean showTips) {
        this.smallVideo = smallVideo;
        this.showTips = showTips;
        if (smallVideo) {
            // The small pane's surface is drawn above other surfaces in the window, so it stays
            // visible on top of the big pane's video.
            this.binding.vVideoView.mVideoView.setZOrderOnTop(true);
            LinearLayout smallTips = this.binding.llSmartTips;
            ViewUtils.show(smallTips);
            LinearLayout bigTips = this.binding.llBigTips;
            ViewUtils.hide(bigTips);
        } else {
            LinearLayout smallTips = this.binding.llSmartTips;
            ViewUtils.hide(smallTips);
            LinearLayout bigTips = this.binding.llBigTips;
            ViewUtils.show(bigTips);
        }
        // Runs after the role-specific tip layer is shown, so with tips off, both tip layers end
        // up hidden whatever the role.
        if (!this.showTips) {
            LinearLayout bigTips = this.binding.llBigTips;
            ViewUtils.hide(bigTips);
            LinearLayout smallTips = this.binding.llSmartTips;
            ViewUtils.hide(smallTips);
        }
        this.binding.rivCover.setCornerRadius(DimenUtil.dp2px(10));
    }

    public VideoViewWrapperLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutVideoViewWrapperBinding viewBindingInflate;
        this.mReleaseRemoteCanvasWhileDetached = true;
        LayoutInflater from = LayoutInflater.from(getContext());
        viewBindingInflate = LayoutVideoViewWrapperBinding.inflate(from, this);
        this.binding = viewBindingInflate;
        viewBindingInflate.vVideoView.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL);
    }

    public VideoViewWrapperLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutVideoViewWrapperBinding viewBindingInflate;
        this.mReleaseRemoteCanvasWhileDetached = true;
        LayoutInflater from = LayoutInflater.from(getContext());
        viewBindingInflate = LayoutVideoViewWrapperBinding.inflate(from, this);
        this.binding = viewBindingInflate;
        viewBindingInflate.vVideoView.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL);
    }
}
