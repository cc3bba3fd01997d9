/*
 * A small floating call window that the user can drag and tap to go back to the full call screen.
 * setupCall sizes it for video mode 0 or audio mode 1 and places it at the right screen edge, 60%
 * of the way down its vertical range. It reports every position change or countdown redraw to one
 * LayoutCallback through notifyCallback. handleTouch moves windowInfo by each raw finger delta,
 * clamped to [0, maxX] × [0, maxY], and returns whether the gesture moved, which decides if the
 * click fires. Each constructor registers a CallFinishRemindManager listener that starts or
 * cancels the countdown ring. setupCall must run before dragging, because it sets maxX, maxY, the
 * callback and the touch listener.
 */
package com.drarirel.veltania.call.floatcallwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarirel.veltania.appbase.biz.im.custom.IMNtfCallFinishRemind;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.call.calling.widget.VideoViewWrapperLayout;
import com.drarirel.veltania.call.databinding.FloatCallLayoutBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseutil.log.FMLog;

import org.greenrobot.eventbus.EventBus;

import app.activity.ActivityStackManager;
import event.EnterFullCallEvent;
import floatwindow.FloatWindowInfo;
import floatwindow.FloatWindowView;
import call.remind.CallFinishRemindManager;
import views.ViewUtils;
import dimen.DimenUtil;
import display.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint({"ClickableViewAccessibility"})
public final class FloatCallWindowLayout extends FrameLayout implements FloatWindowView {
    public static final Companion Companion = new Companion(null);
    // Field initializers run after super() but before any constructor body, so the constructors
    // can already use this binding.
    public final com.drarirel.veltania.call.databinding.FloatCallLayoutBinding binding = com.drarirel.veltania.call.databinding.FloatCallLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // Sizes are in pixels: audio mode is 60×60 dp and video mode is 66×88 dp.
    public final int audioWidth = DimenUtil.dpToPx(60.0f);
    public final int audioHeight = DimenUtil.dpToPx(60.0f);
    public final int videoWidth = DimenUtil.dpToPx(66.0f);
    public final int videoHeight = DimenUtil.dpToPx(88.0f);
    // Sets the starting y as a fraction of maxY; for example, maxY 1800 gives y = 1080.
    public final double topRatio = 0.6d;
    // maxX and maxY are the largest top-left coordinates that keep the window fully on screen;
    // both stay 0 until setupCall computes them.
    public int maxX;
    public int maxY;
    public LayoutCallback callback;
    public long remoteUid;
    // setupCall treats 0 as video layout and 1 as audio layout; other values leave the size
    // unchanged.
    public int mode;
    public UserInfo user;
    // Starts at the origin with the video size; setupCall overwrites the size and position.
    public final FloatWindowInfo windowInfo = new FloatWindowInfo(0, 0, this.videoWidth, this.videoHeight);
    public boolean remoteVideoEnabled = true;
    public final CallFinishRemindManager.CallFinishRemindListener remindListener = new CallFinishRemindManager.CallFinishRemindListener() {
        @Override
        public void onClear() {
            FloatCallLayoutBinding floatCallLayoutBinding;
            floatCallLayoutBinding = FloatCallWindowLayout.this.binding;
            floatCallLayoutBinding.vCountdownView.cancelCountdown();
        }

        @Override
        public void onRemind(IMNtfCallFinishRemind finishRemind) {
            FloatCallLayoutBinding floatCallLayoutBinding;
            floatCallLayoutBinding = FloatCallWindowLayout.this.binding;
            // The finish time is multiplied by 1000 before it reaches the countdown, while the
            // start time is passed unchanged.
            floatCallLayoutBinding.vCountdownView.startCountdown(finishRemind.getStartTime(), finishRemind.getFinishTime() * 1000L);
        }
    };
    // downX and downY keep the DOWN position for the tap test on UP; downRawX and downRawY are the
    // drag baseline, which moves forward after every MOVE.
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public int downRawX;
    public int downRawY;
    public int rawX;
    public int rawY;
    public boolean moved;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface LayoutCallback {
        void onLayoutChanged(FloatWindowView view);
    }

    public FloatCallWindowLayout(Context context) {
        super(context);
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FloatCallWindowLayout.exitToCall(view);
            }
        });
        // Passes false so the video wrapper's release-while-detached flag is off for this window.
        this.binding.layoutVideoView.setMReleaseRemoteCanvasWhileDetached(false);
        CallFinishRemindManager.INSTANCE.addListener(this.remindListener);
        // Countdown redraws are reported as a layout change, so the host receives this view again
        // through the callback.
        this.binding.vCountdownView.setMInvalidateCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                notifyCallback("countdownView");
                return Unit.INSTANCE;
            }
        });
    }

    // EnterFullCallEvent is posted before the top-activity check, so subscribers receive it even
    // when no activity can be started.
    public static final void exitToCall(View view) {
        FMLog.INSTANCE.info("FloatCallWindowLayout", "exit float call");
        EventBus.getDefault().post(new EnterFullCallEvent());
        Activity topActivity = ActivityStackManager.instance.getTopActivity();
        if (topActivity == null) {
            return;
        }
        Intent intent = new Intent(topActivity, CallingActivity.class);
        // NEW_TASK lets the start come from whatever activity happens to be on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An existing CallingActivity on top is reused.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (topActivity != null) {
            topActivity.startActivity(intent);
        }
    }

    // Drags the window within the screen bounds; returns true once the touch has moved so the click is swallowed
    public static final boolean handleTouch(FloatCallWindowLayout layout, View view, MotionEvent motionEvent) {
        int maxX;
        int maxY;
        Integer action;
        // A null event counts as no action and only returns the current moved flag.
        if (motionEvent == null) {
            action = null;
        } else {
            action = Integer.valueOf(motionEvent.getAction());
        }
        // Other actions than DOWN, MOVE and UP leave state unchanged.
        if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
            if (action == null || action.intValue() != MotionEvent.ACTION_MOVE) {
                if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
                    // A drag that ends exactly where it started leaves moved false, so the click
                    // listener still fires.
                    layout.upX = (int) motionEvent.getRawX();
                    layout.upY = (int) motionEvent.getRawY();
                    // Moved is decided only on UP, from screen coordinates. MOVE events return
                    // false until then.
                    if (Math.abs(layout.downX - layout.upX) >= 1 || Math.abs(layout.downY - layout.upY) >= 1) {
                        layout.moved = true;
                    }
                }
            } else {
                // Each MOVE adds only the delta since the previous event; for example, a baseline
                // of 500 and raw 520 adds 20 to x.
                layout.rawX = (int) motionEvent.getRawX();
                layout.rawY = (int) motionEvent.getRawY();
                FloatWindowInfo xInfo = layout.windowInfo;
                xInfo.setX(xInfo.getX() + (layout.rawX - layout.downRawX));
                FloatWindowInfo yInfo = layout.windowInfo;
                yInfo.setY(yInfo.getY() + (layout.rawY - layout.downRawY));
                // Clamp after moving; for example, x 990 plus a 30 px move gives 1020, which
                // becomes maxX if maxX is 1014.
                if (layout.windowInfo.getX() < 0) {
                    layout.windowInfo.setX(0);
                }
                if (layout.windowInfo.getY() < 0) {
                    layout.windowInfo.setY(0);
                }
                if (layout.windowInfo.getX() > (maxX = layout.maxX)) {
                    layout.windowInfo.setX(maxX);
                }
                if (layout.windowInfo.getY() > (maxY = layout.maxY)) {
                    layout.windowInfo.setY(maxY);
                }
                layout.notifyCallback("drag");
                // Moving the baseline to this event keeps the next delta from counting the same
                // movement twice.
                layout.downRawX = layout.rawX;
                layout.downRawY = layout.rawY;
            }
        } else {
            // DOWN clears moved and sets both the tap origin and the drag baseline to the same raw
            // point.
            layout.moved = false;
            layout.downRawX = (int) motionEvent.getRawX();
            layout.downRawY = (int) motionEvent.getRawY();
            layout.downX = (int) motionEvent.getRawX();
            layout.downY = (int) motionEvent.getRawY();
        }
        return layout.moved;
    }

    public int getFloatWindowId() {
        return hashCode();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public FloatWindowInfo getWindowInfo() {
        return this.windowInfo;
    }

    // Does nothing until setupCall has stored a callback.
    public final void notifyCallback(String reason) {
        LayoutCallback layoutCallback = this.callback;
        if (layoutCallback != null) {
            layoutCallback.onLayoutChanged(this);
        }
    }

    // Only video mode rebinds the remote canvas to remoteUid, then shows the video or the avatar
    // cover; a null user gives the cover a null avatar.
    public void refreshRemoteVideo() {
        if (this.mode == 0) {
            this.binding.layoutVideoView.setupRemoteVideoCanvas(this.remoteUid);
            if (this.remoteVideoEnabled) {
                this.binding.layoutVideoView.showVideo();
            } else {
                VideoViewWrapperLayout videoViewWrapperLayout = this.binding.layoutVideoView;
                UserInfo userInfo = this.user;
                videoViewWrapperLayout.showCover(userInfo != null ? userInfo.getAvatar() : null);
            }
        }
    }

    // Unlike refreshRemoteVideo, this applies in any mode and does not rebind the canvas.
    public void setRemoteVideoEnable(boolean enable) {
        FMLog.INSTANCE.info("FloatCallWindowLayout", "setRemoteVideoEnable enable=" + enable);
        this.remoteVideoEnabled = enable;
        if (enable) {
            this.binding.layoutVideoView.showVideo();
            return;
        }
        VideoViewWrapperLayout videoViewWrapperLayout = this.binding.layoutVideoView;
        UserInfo userInfo = this.user;
        videoViewWrapperLayout.showCover(userInfo != null ? userInfo.getAvatar() : null);
    }

    // Stores the call state, then changes the root's existing layout params in place, so the root
    // must already have params. For example, at a screen width of 1080 px and density 3, video
    // width is 198 px and maxX is 882.
    public void setupCall(Context context, long remoteUid, int mode, UserInfo user, boolean remoteVideoEnable, boolean videoEnabled, boolean waitingForAnswer, LayoutCallback callback) {
        this.remoteUid = remoteUid;
        this.mode = mode;
        this.user = user;
        this.remoteVideoEnabled = remoteVideoEnable;
        this.callback = callback;
        ViewGroup.LayoutParams layoutParams = this.binding.getRoot().getLayoutParams();
        int currentMode = this.mode;
        if (currentMode != 0) {
            // Audio mode hides the video view and shows the phone icon in green; the calling text
            // is set only when videoEnabled is false.
            if (currentMode == 1) {
                int width = this.audioWidth;
                layoutParams.width = width;
                int height = this.audioHeight;
                layoutParams.height = height;
                this.maxX = ScreenUtils.getScreenWidth() - width;
                this.maxY = ScreenUtils.getScreenHeight() - height;
                this.windowInfo.setWidth(width);
                this.windowInfo.setHeight(height);
                VideoViewWrapperLayout layoutVideoView = this.binding.layoutVideoView;
                ViewUtils.hide(layoutVideoView);
                FMImageView ivCall = this.binding.ivCall;
                ViewUtils.show(ivCall);
                this.binding.tvCall.setTextColor(Color.parseColor("#40C75D"));
                if (!videoEnabled) {
                    this.binding.tvCall.setText(getResources().getString(R.string.call_float_window_calling));
                }
            }
        } else {
            int width = this.videoWidth;
            layoutParams.width = width;
            int height = this.videoHeight;
            layoutParams.height = height;
            this.maxX = ScreenUtils.getScreenWidth() - width;
            this.maxY = ScreenUtils.getScreenHeight() - height;
            this.windowInfo.setWidth(width);
            this.windowInfo.setHeight(height);
            VideoViewWrapperLayout layoutVideoView = this.binding.layoutVideoView;
            ViewUtils.show(layoutVideoView);
            this.binding.layoutVideoView.updateLayout(false, false);
            FMImageView ivCall = this.binding.ivCall;
            ViewUtils.hide(ivCall);
            this.binding.tvCall.setTextColor(Color.parseColor("#FFFFFF"));
            // With video on, the canvas is bound and either video or the cover is shown; otherwise
            // the cover is shown and the label reflects waitingForAnswer.
            if (videoEnabled) {
                this.binding.layoutVideoView.setupRemoteVideoCanvas(remoteUid);
                if (this.remoteVideoEnabled) {
                    this.binding.layoutVideoView.showVideo();
                } else {
                    VideoViewWrapperLayout videoViewWrapperLayout = this.binding.layoutVideoView;
                    UserInfo userInfo = this.user;
                    videoViewWrapperLayout.showCover(userInfo != null ? userInfo.getAvatar() : null);
                }
            } else {
                VideoViewWrapperLayout videoViewWrapperLayout = this.binding.layoutVideoView;
                UserInfo userInfo = this.user;
                videoViewWrapperLayout.showCover(userInfo != null ? userInfo.getAvatar() : null);
                if (waitingForAnswer) {
                    this.binding.tvCall.setText(getResources().getString(R.string.call_float_window_waiting_for_answer));
                } else {
                    this.binding.tvCall.setText(getResources().getString(R.string.call_float_window_calling));
                }
            }
        }
        // The countdown ring is sized to the window, with fixed 10 dp and 4 dp values.
        this.binding.vCountdownView.initSizes(layoutParams.width, layoutParams.height, DimenUtil.dpToPxInt(10), DimenUtil.dpToPxInt(4));
        this.binding.getRoot().setLayoutParams(layoutParams);
        // Starts flush with the right edge; y is topRatio of maxY.
        this.windowInfo.setX(this.maxX);
        this.windowInfo.setY((int) (this.maxY * this.topRatio));
        notifyCallback("initData");
        // The touch listener is attached only here, so dragging works only after setupCall.
        this.binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return FloatCallWindowLayout.handleTouch(FloatCallWindowLayout.this, view, motionEvent);
            }
        });
    }

    public void showCallingText() {
        this.binding.tvCall.setText(getResources().getString(R.string.call_float_window_calling));
    }

    public void showText(String text) {
        this.binding.tvCall.setText(text);
    }

    // Replaces the call label with the hang-up label; audio mode also switches to red and swaps
    // the icon, and video mode uses white.
    public void updateHangUpView() {
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode == 1) {
                this.binding.tvHangUp.setTextColor(Color.parseColor("#FF6464"));
                this.binding.ivCall.setImageResource(R.drawable.float_call_phone_hang_up);
            }
        } else {
            this.binding.tvHangUp.setTextColor(Color.parseColor("#FFFFFF"));
        }
        TextView tvCall = this.binding.tvCall;
        ViewUtils.hide(tvCall);
        TextView tvHangUp = this.binding.tvHangUp;
        ViewUtils.show(tvHangUp);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FMLog.INSTANCE.debug("FloatCallWindowLayout", "onDetachedFromWindow");
    }

    // Repeats the same wiring as the one-argument constructor: the click-to-return handler, the
    // canvas flag, the remind listener and the countdown callback.
    public FloatCallWindowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FloatCallWindowLayout.exitToCall(view);
            }
        });
        this.binding.layoutVideoView.setMReleaseRemoteCanvasWhileDetached(false);
        CallFinishRemindManager.INSTANCE.addListener(this.remindListener);
        this.binding.vCountdownView.setMInvalidateCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                notifyCallback("countdownView");
                return Unit.INSTANCE;
            }
        });
    }

    // Same setup as the other constructors, with a default style attribute passed to FrameLayout.
    public FloatCallWindowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FloatCallWindowLayout.exitToCall(view);
            }
        });
        this.binding.layoutVideoView.setMReleaseRemoteCanvasWhileDetached(false);
        CallFinishRemindManager.INSTANCE.addListener(this.remindListener);
        this.binding.vCountdownView.setMInvalidateCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                notifyCallback("countdownView");
                return Unit.INSTANCE;
            }
        });
    }
}
