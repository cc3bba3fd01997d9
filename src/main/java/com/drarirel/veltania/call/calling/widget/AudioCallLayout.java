/*
 * Lays out an audio call on top of CallBaseLayout, which stores the call's peer and parameters and
 * drives the countdown and diamond goods row through the two views returned here. The connect tip
 * shows the connecting or joining text until the peer joins. It then gives way to the duration row
 * that setStatusText fills, and the video and monitor hooks do nothing.
 */
package com.drarirel.veltania.call.calling.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.databinding.LayoutAudioCallBinding;
import com.drarirel.veltania.call.widget.BaseCallDiamondGoodsLayout;
import com.drarirel.veltania.call.widget.CallCountdownView;

import image.ImageLoader;
import views.ViewUtils;

/**
 * The screen of an audio call: the peer's avatar and name, the connecting tip and, once the peer
 * joined, the duration.
 */
public final class AudioCallLayout extends CallBaseLayout {
    public final LayoutAudioCallBinding binding;

    public AudioCallLayout(Context context) {
        super(context);
        binding = LayoutAudioCallBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    public CallCountdownView getCallCountdownView() {
        return binding.vCallCountdown;
    }

    @Override
    public BaseCallDiamondGoodsLayout getCallDiamondGoodsLayout() {
        return binding.layoutDiamondsGoods;
    }

    /**
     * Both video checks report false, so the inherited isVideoEnabled returns false and showVideo
     * hands false to setRemoteVideoEnable, which does nothing here.
     */
    @Override
    public boolean isLocalVideoEnable() {
        return false;
    }

    @Override
    public boolean isRemoteVideoEnable() {
        return false;
    }

    @Override
    public void setMonitorStatus(boolean monitor, long uid) {
    }

    @Override
    public void refreshVideoCanvas() {
    }

    @Override
    public void setJoining() {
        binding.tvConnectTips.setText(R.string.call_joining_tips);
        ViewUtils.show(binding.tvConnectTips);
    }

    @Override
    public void setRemoteVideoEnable(boolean enable) {
    }

    @Override
    public void setConnecting() {
        binding.tvConnectTips.setText(R.string.call_connecting_tips);
        ViewUtils.show(binding.tvConnectTips);
    }

    @Override
    public void startCall(long who, String chatImId, UserInfo userInfo, CallParam callParam, int operateType,
            boolean isVideoCall) {
        // The base call stores the peer and registers the finish reminder; the name and avatar are
        // shown only when userInfo is not null.
        super.startCall(who, chatImId, userInfo, callParam, operateType, isVideoCall);
        if (userInfo != null) {
            setChatUserInfo(userInfo);
        }
    }

    @Override
    public void onRemoteJoin(long uid) {
        ViewUtils.hide(binding.tvConnectTips);
        ViewUtils.show(binding.layoutDuration);
    }

    @Override
    public void onFirstVideoDataReceived(long uid) {
    }

    @Override
    public void setLocalVideoEnable(boolean enable) {
    }

    @Override
    public void setCallAudioMonitor(boolean enable) {
    }

    /**
     * info must not be null: it is stored through the base setter, then its nickname and avatar
     * fill the header, with the default avatar shape given to the loader.
     */
    @Override
    public void setChatUserInfo(UserInfo info) {
        setMChatUserInfo(info);
        binding.tvAudioRemoteName.setText(info.getNickname());
        ImageLoader.loadImage(binding.ivAudioRemoteAvatar, info.getAvatar(), R.drawable.shape_user_avatar_default_bg);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setStatusText(String text) {
        binding.tvDuration.setText(text);
    }
}
