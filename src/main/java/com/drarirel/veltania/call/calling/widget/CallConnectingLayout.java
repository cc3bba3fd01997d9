/*
 * Builds, once per call, either the caller's or the callee's waiting screen into a view stub and
 * routes its taps to a CallListener. The caller side is a CallConnectingMaleLayout that gets the
 * listener itself. The callee side is an inflated binding whose buttons call mListener at tap
 * time. setUserInfo, onCallStart, onResume and onStop then act on whichever side was built, and do
 * nothing before bindCallState.
 */
package com.drarirel.veltania.call.calling.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.databinding.LayoutCallConnectingBinding;
import com.drarirel.veltania.call.databinding.LayoutCallConnectingFemaleBinding;

import call2.CallListener;
import image.ImageLoader;
import views.ViewUtils;

/**
 * The screen of a call that is not running yet. The caller (operate 0) sees the callee's card
 * with cancel and camera buttons; a callee waiting to answer (operate 1) sees accept, reject and
 * do-not-disturb.
 */
public final class CallConnectingLayout extends FrameLayout {
    public final LayoutCallConnectingBinding binding;
    private CallListener mListener;
    /**
     * At most one of these two is set, and which one is set tells the later methods which side was
     * built.
     */
    private CallConnectingMaleLayout callerLayout;
    private LayoutCallConnectingFemaleBinding calleeBinding;

    public CallConnectingLayout(Context context) {
        this(context, null);
    }

    public CallConnectingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutCallConnectingBinding.inflate(LayoutInflater.from(context), this);
        // The screen lies over the call's own controls: a tap on it reaches none of them.
        setClickable(true);
    }

    /**
     * The caller layout also gets the listener in showCall, so the listener reaches it whether set
     * before or after bindCallState.
     */
    public void setMListener(CallListener listener) {
        mListener = listener;
        if (callerLayout != null) {
            callerLayout.setMListener(listener);
        }
    }

    /** Builds the caller's or the callee's screen for this call. */
    public void bindCallState(long chatUid, String imId, CallParam callParam, int callType, int operate) {
        // A second bind for the same screen is ignored, since the stub has already been replaced.
        if (callerLayout != null || calleeBinding != null) {
            return;
        }
        // Only operate 0 builds the caller side; any other value, not just 1, builds the callee
        // side.
        if (operate == 0) {
            callerLayout = new CallConnectingMaleLayout(getContext());
            ViewUtils.replaceViewStub(binding.vsCallConnectingLayout, callerLayout);
            callerLayout.showCall(chatUid, imId, callParam, callType, operate, mListener);
            callerLayout.setCallTipsText(getContext().getString(R.string.call_connecting_tips));
            return;
        }
        FrameLayout callee = new FrameLayout(getContext());
        ViewUtils.replaceViewStub(binding.vsCallConnectingLayout, callee);
        calleeBinding = LayoutCallConnectingFemaleBinding.inflate(LayoutInflater.from(getContext()), callee);
        // callParam must not be null on the callee side.
        calleeBinding.tvRoomExpense.setText(callParam.receiverExpense());
        calleeBinding.tvConnectTips.setText(R.string.call_invite_tips);
        calleeBinding.tvBtnAccept.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAcceptClick();
            }
        });
        // Reject, the disconnect icon and hang-up pass false; only do-not-disturb passes true.
        calleeBinding.tvBtnReject.setOnClickListener(v -> reject(false));
        calleeBinding.tvBtnNoDisturb.setOnClickListener(v -> reject(true));
        calleeBinding.ivBtnDisconnect.setOnClickListener(v -> reject(false));
        calleeBinding.ivPutAway.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onFloatClick();
            }
        });
        callee.findViewById(R.id.tvHangUp).setOnClickListener(v -> reject(false));
        // Minimise clicks the put-away icon, so both reach onFloatClick through one handler.
        callee.findViewById(R.id.tvMinimise).setOnClickListener(v -> calleeBinding.ivPutAway.performClick());
    }

    private void reject(boolean disturb) {
        if (mListener != null) {
            mListener.onRejectClick(disturb);
        }
    }

    /**
     * On the callee side userInfo must not be null; before bindCallState nothing is updated.
     */
    public void setUserInfo(UserInfo userInfo) {
        if (callerLayout != null) {
            callerLayout.setUserInfo(userInfo);
        }
        if (calleeBinding != null) {
            calleeBinding.tvRemoteName.setText(userInfo.getNickname());
            ImageLoader.loadImage(calleeBinding.ivRemoteAvatar, userInfo.getAvatar(), R.drawable.shape_user_avatar_default_bg);
        }
    }

    /** The call runs: the answer buttons go and the caller's preview video stops. */
    public void onCallStart() {
        if (callerLayout != null) {
            callerLayout.dismiss();
        }
        if (calleeBinding != null) {
            ViewUtils.hide(calleeBinding.layoutJoiningOperate);
        }
    }

    /**
     * Lifecycle calls reach only the caller side; the callee side gets none.
     */
    public void onResume() {
        if (callerLayout != null) {
            callerLayout.onResume();
        }
    }

    public void onStop() {
        if (callerLayout != null) {
            callerLayout.onStop();
        }
    }
}
