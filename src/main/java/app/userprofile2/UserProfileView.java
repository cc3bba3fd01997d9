/*
 * Describes a profile screen component that its host drives from outside. The host hands it
 * listener and presenter objects, pushes in user details, tags, blocked state, the voice-intro URL
 * and moment pages, and calls its pause, resume and destroy hooks. getLayout returns the View the
 * host places on screen. loadMoments takes the same page-tagged response type the view model
 * publishes for moments.
 */
package app.userprofile2;

import android.view.View;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import app.response.CommonResponse3;

import com.drarirel.veltania.appbase.biz.user.UserTagItem;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.moment.api.pojo.MomentListResp;
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp;

import java.util.List;

import moment.events.CyviLixSuccessEvent;
import moment.events.MomentDeleteEvent;
import moment.events.GalriDorSuccessEvent;

import moment.events.MomentLikedEvent;

public interface UserProfileView {
    void setActionListener(GalriDorSuccessEvent actionListener);

    void setMomentListener(CyviLixSuccessEvent momentListener);

    void setPresenter(MomentDeleteEvent presenter);

    void setUserSelectedTagListResp(GetUserSelectedTagListResp resp);

    void setBlacked(boolean isBblacked);

    void loadMoments(boolean isFresh, CommonResponse3<Integer, MomentListResp, HttpErrorRsp> rsp);

    void bindAudio(MomentLikedEvent momentLikedEvent);

    void onPause();

    void onDestroy();

    void showUserTags(int guardCount, List<UserTagItem> selectedTags);

    void showUserInfo(UserInfo userInfo, boolean isSelf);

    void setSincereUrl(String url);

    void onResume();

    View getLayout();
}
