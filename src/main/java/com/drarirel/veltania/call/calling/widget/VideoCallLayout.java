/*
 * Lays out a video call as two panes, big and small, and binds the local camera and the remote
 * user's stream to them through the NERtc SDK. Each local frame is also passed through FaceUnity
 * before the SDK uses it. The constructors configure FaceUnity and the panes. startCall sets the
 * video flags, registers the frame callback and records the user's gender. setConnecting binds the
 * local preview to a pane chosen by that gender. onRemoteJoin binds both streams and lets a tap on
 * the small pane swap them. onDestroy releases FaceUnity on the task executor and waits for it.
 * The flag selfInSmallVideo decides which pane holds which stream, and every show, cover and
 * monitor method reads it.
 */
package com.drarirel.veltania.call.calling.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.databinding.LayoutVideoCallBinding;
import com.drarirel.veltania.call.widget.BaseCallDiamondGoodsLayout;
import com.drarirel.veltania.call.widget.CallCountdownView;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.wrapper.faceunity;
import com.dorrolia.auth.EGender;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;

import render.RenderListener;

import app.system.ClickThrottle;

import call.event.CallButtonTracker;

import callstate.CallStateListener;

import call2.CallLayoutListener;

import search.sha1.FaceUnityManager;

import faceunity.FaceUnityUtil;

import appcontext.AppContextHolder;

import app.account.AccountManager;

import user.UserManager;

import views.ViewUtils;

import java.util.concurrent.CountDownLatch;

public final class VideoCallLayout extends CallBaseLayout {
    public static final Companion Companion = new Companion();
    public final LayoutVideoCallBinding binding;
    /**
     * Every constructor sets this to 1, and initFaceUnity uses it to pick the input orientation
     * and the texture matrices.
     */
    public final int rotationMode;
    public CallStateListener callStateListener;
    /**
     * While this is true, taps on the small pane do not swap the two streams.
     */
    public boolean monitorStatus;
    /**
     * When true, the local camera is in the small pane and the remote user is in the big pane;
     * when false, the two are swapped.
     */
    public boolean selfInSmallVideo;
    public boolean remoteVideoEnabled;
    /**
     * When true, the next frame prepares the FaceUnity renderer. The frame callback clears it, and
     * destroyFaceUnity sets it again so the renderer is prepared again after a release.
     */
    public boolean needRegisterFrameListener;
    /**
     * Set once the remote user joins. refreshVideoCanvas then keeps the current arrangement
     * instead of choosing panes by gender.
     */
    public boolean durationShown;
    /**
     * Set in startCall from the user's sex. Until the remote user joins, it decides which pane
     * holds the local preview.
     */
    public boolean selfIsMale;
    public boolean localVideoEnabled;
    /**
     * Only onPrepare does anything: it forwards to the layout listener's onRenderPrepared, if a
     * listener is set.
     */
    public final RenderListener faceListener;
    public boolean callAudioMonitor;

    public static final class Companion {
        public Companion() {
        }
    }

    public VideoCallLayout(Context context) {
        super(context);
        LayoutVideoCallBinding viewBindingInflate;
        this.rotationMode = 1;
        this.localVideoEnabled = true;
        this.remoteVideoEnabled = true;
        this.needRegisterFrameListener = true;
        this.selfInSmallVideo = true;
        this.selfIsMale = true;
        LayoutInflater from = LayoutInflater.from(getContext());
        // The binding inflates its views straight into this layout, so the two panes are children
        // of this view.
        viewBindingInflate = LayoutVideoCallBinding.inflate(from, this);
        this.binding = viewBindingInflate;
        // FaceUnity is configured before any frame can arrive, because frames only start once
        // startCall registers the callback.
        initFaceUnity();
        VideoViewWrapperLayout bigVideoView = viewBindingInflate.layoutBigVideoView;
        // The mask value 2 makes the helper force showTips to true, so the big pane gets
        // updateLayout(false, true) and the small pane gets updateLayout(true, true).
        VideoViewWrapperLayout.updateLayout$default(bigVideoView, false, false, 2, null);
        VideoViewWrapperLayout smallVideoView = viewBindingInflate.layoutSmallVideoView;
        VideoViewWrapperLayout.updateLayout$default(smallVideoView, true, false, 2, null);
        this.faceListener = new RenderListener() {
            @Override
            public void onRelease() {
            }

            @Override
            public void onTrackStatusChanged(FUAIProcessorEnum type, int status) {
            }

            @Override
            public void onFpsChanged(double fps, double renderTime) {
            }

            @Override
            public void onPrepare() {
                CallLayoutListener mListener = VideoCallLayout.this.getMListener();
                if (mListener != null) {
                    mListener.onRenderPrepared();
                }
            }
        };
    }

    /**
     * Runs on the executor thread. It releases FaceUnity and sets needRegisterFrameListener again,
     * so any later frame prepares the renderer anew. The latch is counted down last, so the thread
     * waiting in releaseFaceUnityOnThread resumes only after the release is done.
     */
    public static final void destroyFaceUnity(VideoCallLayout videoCallLayout, CountDownLatch countDownLatch) {
        FaceUnityManager.getInstance().release();
        CallStateListener callStateListener = videoCallLayout.callStateListener;
        videoCallLayout.needRegisterFrameListener = true;
        countDownLatch.countDown();
    }

    public final void initFaceUnity() {
        // Any earlier render state is released before FaceUnityManager is set up, so the settings
        // below start from a fresh kit.
        FURenderKit.getInstance().release();
        FURenderKit.getInstance().setReadBackSync(true);
        FaceUnityManager faceUnityManager = FaceUnityManager.getInstance();
        faceUnityManager.setup(getContext());
        faceUnityManager.setRenderEnabled(true);
        faceUnityManager.setInputTextureType(FUInputTextureEnum.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE);
        faceUnityManager.setCameraFacing(CameraFacingEnum.CAMERA_FRONT);
        faceUnityManager.setInputOrientation(FaceUnityUtil.getInputOrientation(this.rotationMode));
        // With rotationMode 1, the input texture and input buffer use CCROT0_FLIPVERTICAL and the
        // output uses CCROT0. Any other value swaps which side is flipped.
        faceUnityManager.setInputTextureMatrix(this.rotationMode == 1 ? FUTransformMatrixEnum.CCROT0_FLIPVERTICAL : FUTransformMatrixEnum.CCROT0);
        faceUnityManager.setInputBufferMatrix(this.rotationMode == 1 ? FUTransformMatrixEnum.CCROT0_FLIPVERTICAL : FUTransformMatrixEnum.CCROT0);
        faceUnityManager.setOutputMatrix(this.rotationMode == 1 ? FUTransformMatrixEnum.CCROT0 : FUTransformMatrixEnum.CCROT0_FLIPVERTICAL);
        faceUnityManager.setBenchmarkEnabled(false);
    }

    /**
     * Binds the remote uid and the local camera to opposite panes as the flag says. It then
     * reapplies the stored enable flags, so whichever pane now holds each stream shows live video
     * or an avatar cover. Example: with false and local video off, the remote stream goes to the
     * small pane, and the big pane shows the user's own avatar.
     */
    public final void initVideoCanvas(boolean selfInSmallVideo) {
        FMLog.INSTANCE.info("VideoCallLayout", "initVideoCanvas selfInSmallVideo=" + selfInSmallVideo);
        this.selfInSmallVideo = selfInSmallVideo;
        if (selfInSmallVideo) {
            this.binding.layoutBigVideoView.setupRemoteVideoCanvas(getMChatUid());
            this.binding.layoutSmallVideoView.setupLocalCanvas();
        } else {
            this.binding.layoutSmallVideoView.setupRemoteVideoCanvas(getMChatUid());
            this.binding.layoutBigVideoView.setupLocalCanvas();
        }
        setLocalVideoEnable(this.localVideoEnabled);
        setRemoteVideoEnable(this.remoteVideoEnabled);
    }

    // Runs each captured frame through FaceUnity and hands the processed texture back to the SDK
    public static final boolean onVideoFrame(VideoCallLayout videoCallLayout, NERtcVideoFrame frame) {
        // The flag is cleared before prepareRenderer is called, so the renderer is prepared once
        // per init or release, not once per frame.
        if (videoCallLayout.needRegisterFrameListener) {
            videoCallLayout.needRegisterFrameListener = false;
            FaceUnityManager.getInstance().prepareRenderer(videoCallLayout.faceListener);
        }
        System.nanoTime();
        // The frame's texture id is replaced with FaceUnity's processed output, and the SDK then
        // continues with that texture.
        frame.textureId = FaceUnityManager.getInstance().processTexture(frame.textureId, frame.width, frame.height);
        System.nanoTime();
        // After processing, an OES-format frame is relabelled as TEXTURE_RGB. Frames in other
        // formats keep their format.
        if (frame.format == NERtcVideoFrame.Format.TEXTURE_OES) {
            frame.format = NERtcVideoFrame.Format.TEXTURE_RGB;
        }
        if (AppContextHolder.INSTANCE.isDebug()) {
            faceunity.fuGetSystemError();
        }
        return true;
    }

    public final void registerVideoCallback() {
        // The SDK calls this lambda for each captured frame, and it routes the frame through
        // onVideoFrame.
        NERtcEx.getInstance().setVideoCallback(frame -> onVideoFrame(this, frame), false);
    }

    /**
     * The tap is ignored while monitoring or when ClickThrottle reports a fast click. Otherwise
     * the flag is flipped, the click is tracked, and the canvases are rebound so the two streams
     * trade panes.
     */
    public static final void onSelfVideoClick(VideoCallLayout videoCallLayout, View view) {
        if (videoCallLayout.monitorStatus) {
            return;
        }
        if (ClickThrottle.INSTANCE.isFastClick()) {
            return;
        }
        videoCallLayout.selfInSmallVideo = !videoCallLayout.selfInSmallVideo;
        CallButtonTracker.trackSmallAvatarClick(videoCallLayout.getMOperateType());
        videoCallLayout.initVideoCanvas(videoCallLayout.selfInSmallVideo);
    }

    @Override
    public CallCountdownView getCallCountdownView() {
        return this.binding.vCallCountdown;
    }

    @Override
    public BaseCallDiamondGoodsLayout getCallDiamondGoodsLayout() {
        return this.binding.layoutDiamondsGoods;
    }

    @Override
    public boolean isLocalVideoEnable() {
        return this.localVideoEnabled;
    }

    @Override
    public boolean isRemoteVideoEnable() {
        return this.remoteVideoEnabled;
    }

    @Override
    public void setMonitorStatus(boolean monitor, long uid) {
        VideoViewWrapperLayout videoViewWrapperLayout;
        this.monitorStatus = monitor;
        if (uid == AccountManager.INSTANCE.getUid()) {
            if (this.selfInSmallVideo) {
                videoViewWrapperLayout = this.binding.layoutSmallVideoView;
            } else {
                videoViewWrapperLayout = this.binding.layoutBigVideoView;
            }
        } else if (this.selfInSmallVideo) {
            videoViewWrapperLayout = this.binding.layoutBigVideoView;
        } else {
            videoViewWrapperLayout = this.binding.layoutSmallVideoView;
        }
        videoViewWrapperLayout.setMonitorVideoStatus(monitor);
    }

    @Override
    public void onFirstVideoDataReceived(long who) {
    }

    @Override
    public void onRemoteJoin(long who) {
        this.durationShown = true;
        FrameLayout durationLayout = this.binding.layoutDuration;
        ViewUtils.show(durationLayout);
        initVideoCanvas(this.selfInSmallVideo);
        this.binding.layoutSmallVideoView.setOnClickListener(view -> onSelfVideoClick(this, view));
    }

    @Override
    public void refreshVideoCanvas() {
        if (this.durationShown) {
            initVideoCanvas(this.selfInSmallVideo);
        } else {
            initVideoCanvas(this.selfIsMale);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseFaceUnityOnThread();
    }

    // Releases FaceUnity on the task executor and blocks until that has finished
    public final void releaseFaceUnityOnThread() {
        try {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            FMTaskExecutor.Companion.getInstance().execute(() -> destroyFaceUnity(this, countDownLatch));
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCallAudioMonitor(boolean enabled) {
        this.callAudioMonitor = enabled;
    }

    @Override
    public void setChatUserInfo(UserInfo chatUserInfo) {
        setMChatUserInfo(chatUserInfo);
        setRemoteVideoEnable(this.remoteVideoEnabled);
    }

    @Override
    public void setJoining() {
        FMLog.INSTANCE.debug("VideoCallLayout", "setJoining");
        this.binding.layoutBigVideoView.clearImage();
        this.binding.layoutSmallVideoView.setupLocalCanvas();
    }

    @Override
    public void setLocalVideoEnable(boolean enable) {
        VideoViewWrapperLayout videoViewWrapperLayout;
        String avatar;
        FMLog.INSTANCE.info("VideoCallLayout", "setLocalVideoEnable enable=" + enable + ", selfInSmall=" + this.selfInSmallVideo);
        this.localVideoEnabled = enable;
        if (this.selfInSmallVideo) {
            videoViewWrapperLayout = this.binding.layoutSmallVideoView;
        } else {
            videoViewWrapperLayout = this.binding.layoutBigVideoView;
        }
        if (enable) {
            videoViewWrapperLayout.showVideo();
            return;
        }
        UserInfo selfInfo = UserManager.INSTANCE.getUserInfo();
        if (selfInfo != null) {
            avatar = selfInfo.getAvatar();
        } else {
            avatar = null;
        }
        videoViewWrapperLayout.showCover(avatar);
    }

    @Override
    public void setRemoteVideoEnable(boolean enable) {
        String avatar;
        FMLog.INSTANCE.info("VideoCallLayout", "setRemoteVideoEnable enable=" + enable);
        this.remoteVideoEnabled = enable;
        VideoViewWrapperLayout videoViewWrapperLayout = this.selfInSmallVideo ? this.binding.layoutBigVideoView : this.binding.layoutSmallVideoView;
        if (enable) {
            videoViewWrapperLayout.showVideo();
            return;
        }
        UserInfo mChatUserInfo = getMChatUserInfo();
        if (mChatUserInfo != null) {
            avatar = mChatUserInfo.getAvatar();
        } else {
            avatar = null;
        }
        videoViewWrapperLayout.showCover(avatar);
    }

    @Override
    public void setStatusText(String status) {
        this.binding.tvDuration.setText(status);
    }

    @Override
    public void startCall(long who, String chatImId, UserInfo userInfo, CallParam callParam, int operateType, boolean isVideoCall) {
        super.startCall(who, chatImId, userInfo, callParam, operateType, isVideoCall);
        this.localVideoEnabled = isVideoCall;
        setLocalVideoEnable(isVideoCall);
        setRemoteVideoEnable(true);
        registerVideoCallback();
        UserInfo selfInfo = UserManager.INSTANCE.getUserInfo();
        boolean isMale = true;
        if (selfInfo == null || selfInfo.getSex() != EGender.MALE.getValue()) {
            isMale = false;
        }
        this.selfIsMale = isMale;
    }

    @Override
    public void setConnecting() {
        FMLog.INSTANCE.debug("VideoCallLayout", "setConnecting=" + this.selfIsMale);
        if (this.selfIsMale) {
            this.binding.layoutSmallVideoView.setupLocalCanvas();
        } else {
            this.binding.layoutBigVideoView.setupLocalCanvas();
        }
    }

    @Override
    public void hideLoading() {
        if (!this.localVideoEnabled) {
            setLocalVideoEnable(true);
        }
    }

    /**
     * Does the same setup as the single-argument constructor, for inflation from XML attributes.
     */
    public VideoCallLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutVideoCallBinding viewBindingInflate;
        this.rotationMode = 1;
        this.localVideoEnabled = true;
        this.remoteVideoEnabled = true;
        this.needRegisterFrameListener = true;
        this.selfInSmallVideo = true;
        this.selfIsMale = true;
        LayoutInflater from = LayoutInflater.from(getContext());
        viewBindingInflate = LayoutVideoCallBinding.inflate(from, this);
        this.binding = viewBindingInflate;
        initFaceUnity();
        VideoViewWrapperLayout bigVideoView = viewBindingInflate.layoutBigVideoView;
        VideoViewWrapperLayout.updateLayout$default(bigVideoView, false, false, 2, null);
        VideoViewWrapperLayout smallVideoView = viewBindingInflate.layoutSmallVideoView;
        VideoViewWrapperLayout.updateLayout$default(smallVideoView, true, false, 2, null);
        this.faceListener = new RenderListener() {
            @Override
            public void onRelease() {
            }

            @Override
            public void onTrackStatusChanged(FUAIProcessorEnum type, int status) {
            }

            @Override
            public void onFpsChanged(double fps, double renderTime) {
            }

            @Override
            public void onPrepare() {
                CallLayoutListener mListener = VideoCallLayout.this.getMListener();
                if (mListener != null) {
                    mListener.onRenderPrepared();
                }
            }
        };
    }

    /**
     * Does the same setup again, with an extra default style attribute.
     */
    public VideoCallLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutVideoCallBinding viewBindingInflate;
        this.rotationMode = 1;
        this.localVideoEnabled = true;
        this.remoteVideoEnabled = true;
        this.needRegisterFrameListener = true;
        this.selfInSmallVideo = true;
        this.selfIsMale = true;
        LayoutInflater from = LayoutInflater.from(getContext());
        viewBindingInflate = LayoutVideoCallBinding.inflate(from, this);
        this.binding = viewBindingInflate;
        initFaceUnity();
        VideoViewWrapperLayout bigVideoView = viewBindingInflate.layoutBigVideoView;
        VideoViewWrapperLayout.updateLayout$default(bigVideoView, false, false, 2, null);
        VideoViewWrapperLayout smallVideoView = viewBindingInflate.layoutSmallVideoView;
        VideoViewWrapperLayout.updateLayout$default(smallVideoView, true, false, 2, null);
        this.faceListener = new RenderListener() {
            @Override
            public void onRelease() {
            }

            @Override
            public void onTrackStatusChanged(FUAIProcessorEnum type, int status) {
            }

            @Override
            public void onFpsChanged(double fps, double renderTime) {
            }

            @Override
            public void onPrepare() {
                CallLayoutListener mListener = VideoCallLayout.this.getMListener();
                if (mListener != null) {
                    mListener.onRenderPrepared();
                }
            }
        };
    }
}
