/*
 * Holds the state shared by the audio and video call screens and implements the CallScreen calls
 * they have in common. startCall stores the peer, parameters and operation, registers the
 * finish-reminder listener and wires the diamond goods row to the page listener. onDestroy removes
 * that listener and stops the countdown, so each startCall needs a matching onDestroy. Subclasses
 * supply the countdown view, the goods row and the video state, and the reminder and the generic
 * CallScreen methods work only through those abstract getters.
 */
package com.drarirel.veltania.call.calling.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.im.custom.IMNtfCallFinishRemind;
import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.widget.BaseCallDiamondGoodsLayout;
import com.drarirel.veltania.call.widget.CallCountdownView;

import views.ViewUtils;

import call.remind.CallFinishRemindManager;
import call2.CallLayoutListener;
import call2.CallScreen;

/**
 * The call screen of a video or audio call: it keeps the call's peer and operation, and hands the
 * diamond goods row's taps to the page.
 */
public abstract class CallBaseLayout extends FrameLayout implements CallScreen {
    private long mChatUid;
    private String mChatImId = "";
    private UserInfo mChatUserInfo;
    private CallParam mCallParam;
    private int mOperateType;
    private boolean mVideoCall;
    /**
     * Starts as on and changes only through setSpeakerOn.
     */
    private boolean mSpeakerOn = true;
    private CallLayoutListener mListener;
    /** The server's call-finish reminder: a countdown to the finish time (seconds) and the goods to top up with. */
    private final CallFinishRemindManager.CallFinishRemindListener mRemindListener = new CallFinishRemindManager.CallFinishRemindListener() {
        // Drops a pending reminder: the countdown stops and the goods row is hidden.
        @Override
        public void onClear() {
            getCallCountdownView().cancelCountdown();
            ViewUtils.hide(getCallDiamondGoodsLayout());
        }

        @Override
        public void onRemind(IMNtfCallFinishRemind remind) {
            // finishTime is scaled by 1000 before startTime is subtracted: finishTime 1000 and
            // startTime 940000 give 60000 to startCountdown.
            getCallCountdownView().startCountdown(remind.getFinishTime() * 1000L - remind.getStartTime());
            getCallDiamondGoodsLayout().setDiamondGoodsList(remind.getDiamondsGoodsList());
        }
    };

    public CallBaseLayout(Context context) {
        super(context);
    }

    public CallBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract CallCountdownView getCallCountdownView();

    public abstract BaseCallDiamondGoodsLayout getCallDiamondGoodsLayout();

    public abstract boolean isLocalVideoEnable();

    public abstract boolean isRemoteVideoEnable();

    /** Shows the monitor cover over uid's video while a moderation check runs. */
    public abstract void setMonitorStatus(boolean monitor, long uid);

    /** Binds the video views again, e.g. after the floating window gave them back. */
    public abstract void refreshVideoCanvas();

    /** The callee joins: the local view is bound before the call starts. */
    public abstract void setJoining();

    public abstract void setRemoteVideoEnable(boolean enable);

    /** The caller is connecting: the local preview is bound. */
    public abstract void setConnecting();

    /**
     * Must run before a reminder can reach this screen, since it is what registers mRemindListener
     * with the shared manager.
     */
    @Override
    public void startCall(long who, String chatImId, UserInfo userInfo, CallParam callParam, int operateType,
            boolean isVideoCall) {
        mChatUid = who;
        mChatImId = chatImId;
        mChatUserInfo = userInfo;
        mCallParam = callParam;
        mOperateType = operateType;
        mVideoCall = isVideoCall;
        CallFinishRemindManager.INSTANCE.addListener(mRemindListener);
        BaseCallDiamondGoodsLayout goodsLayout = getCallDiamondGoodsLayout();
        // The subclass getter may return null, and the row is then not wired.
        if (goodsLayout != null) {
            // The goods callbacks read mListener at tap time, so setCallLayoutListener may come
            // before or after startCall; taps with no listener set are dropped.
            goodsLayout.setMListener(new BaseCallDiamondGoodsLayout.GoodsActionListener() {
                @Override
                public void onGoodsClick(DiamondGoods goods) {
                    if (mListener != null) {
                        mListener.onDiamondGoodsSelected(goods);
                    }
                }

                @Override
                public void onMoreClick() {
                    if (mListener != null) {
                        mListener.onDiamondClick();
                    }
                }
            });
        }
    }

    @Override
    public void onCallEnded(boolean remoteDisconnect, long callId) {
        // Ending, disconnecting and switching camera delegate to the shared CallScreen
        // implementation with this screen as receiver.
        CallScreen.CallScreenKt.onCallEnded(this, remoteDisconnect, callId);
    }

    @Override
    public void onDisconnect(int reason) {
        CallScreen.CallScreenKt.onDisconnect(this, reason);
    }

    /**
     * Unregisters the reminder so later notices no longer reach this view, then stops the
     * countdown if the subclass has one.
     */
    @Override
    public void onDestroy() {
        CallFinishRemindManager.INSTANCE.removeListener(mRemindListener);
        CallCountdownView countdownView = getCallCountdownView();
        if (countdownView != null) {
            countdownView.cancelCountdown();
        }
    }

    @Override
    public void hangUp() {
    }

    @Override
    public void switchCamera() {
        CallScreen.CallScreenKt.switchCamera(this);
    }

    /**
     * Reports only the local camera state; the remote side is not considered.
     */
    @Override
    public boolean isVideoEnabled() {
        return isLocalVideoEnable();
    }

    @Override
    public boolean isSpeakerOn() {
        return mSpeakerOn;
    }

    @Override
    public void setSpeakerOn(boolean on) {
        mSpeakerOn = on;
    }

    @Override
    public void showVideo() {
        // Re-applies the subclass's current remote-video state rather than switching video on.
        setRemoteVideoEnable(isRemoteVideoEnable());
    }

    @Override
    public void showConnecting() {
        setConnecting();
    }

    @Override
    public void setCallLayoutListener(CallLayoutListener listener) {
        mListener = listener;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The getters below expose the state startCall stored; before startCall they return 0, false,
     * null, or an empty IM id.
     */
    public final long getMChatUid() {
        return mChatUid;
    }

    public final String getMChatImId() {
        return mChatImId;
    }

    public final int getMOperateType() {
        return mOperateType;
    }

    public final boolean getMVideoCall() {
        return mVideoCall;
    }

    public final CallParam getMCallParam() {
        return mCallParam;
    }

    public final CallLayoutListener getMListener() {
        return mListener;
    }

    public final UserInfo getMChatUserInfo() {
        return mChatUserInfo;
    }

    /**
     * Lets a subclass replace the peer after startCall, as AudioCallLayout.setChatUserInfo does.
     */
    public final void setMChatUserInfo(UserInfo userInfo) {
        mChatUserInfo = userInfo;
    }
}
