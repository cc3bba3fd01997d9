/*
 * Profile view for the UserProfileView contract that returns itself as the layout. It puts the
 * nickname into its own textView and forwards lifecycle calls, user info, the blacked flag and the
 * sincere url to binding.topLayout. The host must drive onResume, onPause and onDestroy so that
 * topLayout receives them.
 */
package com.drarirel.veltania.user.info.ketian;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.UserTagItem;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.moment.api.pojo.MomentListResp;
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp;
import com.drarirel.veltania.user.databinding.KtLayoutUserInfoBinding;

import java.util.List;

import app.response.CommonResponse3;

import app.userprofile2.UserProfileView;

import moment.events.MomentLikedEvent;

import moment.events.CyviLixSuccessEvent;
import moment.events.MomentDeleteEvent;
import moment.events.GalriDorSuccessEvent;

public final class UserInfoLayoutKetian extends ConstraintLayout implements UserProfileView {
    public static final Companion companion = new Companion();

    /**
     * Binding whose textView and topLayout receive the calls forwarded below; it must be set
     * before any of them runs.
     */
    public KtLayoutUserInfoBinding binding;

    public static final class Companion {
        public Companion() {
        }
    }

    protected UserInfoLayoutKetian() {
        super(null);
    }

    @Override
    public void onGalriDorSuccess(GalriDorSuccessEvent event) {
        throw null;
    }

    @Override
    public void onMomentDelete(MomentDeleteEvent event) {
        throw null;
    }

    @Override
    public void showUserTags(int i, List<UserTagItem> tagList) {
        throw null;
    }

    @Override
    public void onMomentLiked(MomentLikedEvent event) {
        throw null;
    }

    /**
     * Returns this view itself, so a caller can place it in a hierarchy through the interface
     * type.
     */
    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public void loadMoments(boolean z, CommonResponse3<Integer, MomentListResp, HttpErrorRsp> resp) {
        throw null;
    }

    /**
     * Each lifecycle call goes straight to topLayout, and nothing else is done here.
     */
    @Override
    public void onDestroy() {
        this.binding.topLayout.onDestroy();
    }

    @Override
    public void onPause() {
        this.binding.topLayout.onPause();
    }

    @Override
    public void onResume() {
        this.binding.topLayout.onResume();
    }

    @Override
    public void onCyviLixSuccess(CyviLixSuccessEvent event) {
        throw null;
    }

    /**
     * The blacked state and the sincere url are kept only by topLayout; this view stores neither.
     */
    @Override
    public void setBlacked(boolean blacked) {
        this.binding.topLayout.setBlacked(blacked);
    }

    @Override
    public void setSincereUrl(String str) {
        this.binding.topLayout.setSincereUrl(str);
    }

    @Override
    public void setUserSelectedTagListResp(GetUserSelectedTagListResp getUserSelectedTagListResp) {
        throw null;
    }

    /**
     * The nickname goes into this view's textView, and then the whole userInfo, together with the
     * flag z, goes to topLayout.
     */
    @Override
    public void showUserInfo(UserInfo userInfo, boolean z) {
        this.binding.textView.setText(userInfo.getNickname());
        this.binding.topLayout.setUserInfo(userInfo, z);
        throw null;
    }
}
