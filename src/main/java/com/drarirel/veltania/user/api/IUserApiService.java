/*
 * Declares the user operations of the app: profile reads and edits, follow and block
 * relationships, greetings, check-in, pricing and call info, and navigation to user screens. Most
 * methods return nothing and deliver results later through ResultCallback variants, ActionCallback
 * or Kotlin Function1 callbacks. The nested DefaultImpls holds static bridges that replace omitted
 * arguments with default values, chosen by the bits of an int mask, and then call the matching
 * interface method on the given service. Every bridge throws UnsupportedOperationException when a
 * non-null super marker is passed. IUserApiService$$Proxy supplies UserApiService as the
 * implementation.
 */
package com.drarirel.veltania.user.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import app.user.ui.ActionCallback;
import app.user.ui.UserExtraCashInfo;

import userapi.BlackUserListResp;
import userapi.CheckInResp;
import userapi.UserIntimacyData;
import userapi.UserSearchResp;
import userapi.UserUpdateResp;
import userapi.VideoCallButtonInfo;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.image.enitity.IThumbViewInfo;
import com.drarirel.veltania.user.api.pojo.GetFollowersAndFansResp;
import com.drarirel.veltania.user.api.pojo.GetRelationshipResp;
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp;
import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp;
import com.drarirel.veltania.user.api.pojo.UserOnlineTag;
import com.drarirel.veltania.user.api.pojo.UserPriceInfo;
import com.dorrolia.framework.core.activity.BaseActivity;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.response.ResultCallback;
import app.response.ResultCallback2WithError;
import app.response.ResultCallback3;

import app.dialog2.CommonStatusDialog;

import user.model.UserCheckStatus;

import kotlin.Unit;

/**
 * The androidx Keep annotation tells the shrinker to retain this interface and its members, so the
 * Class-based service lookup still finds it after minification.
 */
@Keep
public interface IUserApiService {

    // Helpers that fill in default arguments; each set bit of the mask marks a parameter as omitted.
    final class DefaultImpls {
        /**
         * Bit 1 stands for the only parameter, the callback, so a mask of 1 calls
         * getNewFansNum(null).
         */
        public static void getNewFansNum$default(IUserApiService service, ResultCallback resultCallback, int mask, Object superMarker) {
            // A non-null marker throws here and in every bridge below; callers pass null to get
            // the defaults.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNewFansNum");
            }
            if ((mask & 1) != 0) {
                resultCallback = null;
            }
            service.getNewFansNum(resultCallback);
        }

        /**
         * Bit values follow parameter order after the service: userId 1, source 2, callback 4. A
         * mask of 6 becomes getUserInfoById(userId, "other", null); bit 1 has no default and is
         * ignored.
         */
        public static void getUserInfoById$default(IUserApiService service, long userId, String source, ResultCallback resultCallback, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserInfoById");
            }
            if ((mask & 2) != 0) {
                source = "other";
            }
            if ((mask & 4) != 0) {
                resultCallback = null;
            }
            service.getUserInfoById(userId, source, resultCallback);
        }

        /**
         * Bits are imId 1, source 2, flag 4, callback 8; omitted values become "other", false and
         * null, and imId is passed through whatever the mask says.
         */
        public static void getUserInfoByImId$default(IUserApiService service, String imId, String source, boolean flag, ResultCallback resultCallback, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserInfoByImId");
            }
            if ((mask & 2) != 0) {
                source = "other";
            }
            if ((mask & 4) != 0) {
                flag = false;
            }
            if ((mask & 8) != 0) {
                resultCallback = null;
            }
            service.getUserInfoByImId(imId, source, flag, resultCallback);
        }

        /**
         * Bit 4 sets type to 0, so a mask of 7 asks for type 0 with both id lists empty.
         */
        public static void getUserIntimacyList$default(IUserApiService service, List userIds, List imIds, int type, Function1 callback, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserIntimacyList");
            }
            // Omitted id lists are replaced by whatever kotlin.collections.CollectionsKt.emptyList() returns, not by null. The
            // callback has no default and is always passed.
            if ((mask & 1) != 0) {
                userIds = kotlin.collections.CollectionsKt.emptyList();
            }
            if ((mask & 2) != 0) {
                imIds = kotlin.collections.CollectionsKt.emptyList();
            }
            if ((mask & 4) != 0) {
                type = 0;
            }
            service.getUserIntimacyList(userIds, imIds, type, callback);
        }

        /**
         * Only bits 1 and 2 are checked, for the two id lists; bit 4 is not tested, so the
         * callback is passed as given.
         */
        public static void getUserOnlineTagList$default(IUserApiService service, List userIds, List imIds, Function1 callback, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserOnlineTagList");
            }
            if ((mask & 1) != 0) {
                userIds = kotlin.collections.CollectionsKt.emptyList();
            }
            if ((mask & 2) != 0) {
                imIds = kotlin.collections.CollectionsKt.emptyList();
            }
            service.getUserOnlineTagList(userIds, imIds, callback);
        }

        /**
         * Only bits 4, 16 and 32 have defaults: position becomes 0, userInfo null and flag false.
         * Activity (1), list (2) and userId (8) are passed through, so a mask of 52 (4 + 16 + 32)
         * gives photoPreview(activity, list, 0, userId, null, false).
         */
        public static void photoPreview$default(IUserApiService service, Activity activity, List list, int position, long userId, UserInfo userInfo, boolean flag, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: photoPreview");
            }
            if ((mask & 4) != 0) {
                position = 0;
            }
            if ((mask & 16) != 0) {
                userInfo = null;
            }
            if ((mask & 32) != 0) {
                flag = false;
            }
            service.photoPreview(activity, list, position, userId, userInfo, flag);
        }

        /**
         * Mask bit 1 replaces the callback with null, so signOut receives null and implementations
         * must accept a missing callback.
         */
        public static void signOut$default(IUserApiService service, Function1 callback, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: signOut");
            }
            if ((mask & 1) != 0) {
                callback = null;
            }
            service.signOut(callback);
        }

        /**
         * Bits are context 1, userId 2, userInfo 4; only userInfo has a default, null.
         */
        public static void toUserInfoActivity$default(IUserApiService service, Context context, long userId, UserInfo userInfo, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toUserInfoActivity");
            }
            if ((mask & 4) != 0) {
                userInfo = null;
            }
            service.toUserInfoActivity(context, userId, userInfo);
        }

        /**
         * Unlike the other boolean defaults here, an omitted flag becomes true; an omitted
         * callback becomes null, so a mask of 6 gives updateRelationship(userInfo, true, null).
         */
        public static void updateRelationship$default(IUserApiService service, UserInfo userInfo, boolean flag, ResultCallback2WithError resultCallback2WithError, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateRelationship");
            }
            if ((mask & 2) != 0) {
                flag = true;
            }
            if ((mask & 4) != 0) {
                resultCallback2WithError = null;
            }
            service.updateRelationship(userInfo, flag, resultCallback2WithError);
        }
    }

    boolean checkCanGreet(Activity activity, long userId, String source, UserInfo userInfo, String text, boolean flag, ResultCallback<Boolean> resultCallback);

    void getFollowersFans(int type, int page, ResultCallback<GetRelationshipResp> resultCallback);

    void getFollowsFansNum(ResultCallback<GetFollowersAndFansResp> resultCallback);

    /**
     * Reachable through getNewFansNum$default with a null callback, so implementations must handle
     * null.
     */
    void getNewFansNum(ResultCallback<Integer> resultCallback);

    /**
     * Through the default bridge both lists may arrive as empty lists and type as 0.
     */
    void getUserIntimacyList(List<Long> userIds, List<String> imIds, int type, Function1<? super List<UserIntimacyData>, Unit> callback);

    void setHadSayHi(long userId);

    void showCheckInHistoryDialog(Activity activity, UserCheckInHistoryResp userCheckInHistoryResp);

    void addPictures(List<String> list, ActionCallback actionCallback);

    void blackUser(long userId, String text, int type, ResultCallback3<Boolean, Integer, String> resultCallback3);

    void canMakeFreeCall(Function1<? super UserExtraCashInfo, Unit> callback);

    CommonStatusDialog checkAvatarAuth(Activity activity, boolean flag, int type);

    void checkCacheUserLevelUpgradeEvent(Activity activity);

    void checkIn(ResultCallback<CheckInResp> resultCallback);

    void deleteAccount(Function1<? super Boolean, Unit> callback);

    void deletePictures(List<String> list, ActionCallback actionCallback);

    void getBlackedUserList(int page, ResultCallback2WithError<Integer, BlackUserListResp> resultCallback2WithError);

    void getCheckInHistory(ResultCallback<UserCheckInHistoryResp> resultCallback);

    String getFollowersFansFragment();

    String getRelationshipFragment();

    void getUserInfo(Function1<? super UserInfo, Unit> callback);

    /**
     * Through the bridge, source may be "other" and the callback null.
     */
    void getUserInfoById(long userId, String source, ResultCallback<UserInfo> resultCallback);

    /**
     * Through the bridge, source may be "other", flag false and the callback null.
     */
    void getUserInfoByImId(String imId, String source, boolean flag, ResultCallback<UserInfo> resultCallback);

    void getUserInfoListByImIdList(List<String> imIds, Function1<? super List<UserInfo>, Unit> callback);

    /**
     * Through the bridge, either id list may arrive empty.
     */
    void getUserOnlineTagList(List<Long> userIds, List<String> imIds, Function1<? super List<UserOnlineTag>, Unit> callback);

    void getUserPriceInfo(int type, long userId, String text, ResultCallback<UserPriceInfo> resultCallback);

    String getUserRemark(long userId, String text);

    void getUserSelectedTagList(long userId, int type, ResultCallback<GetUserSelectedTagListResp> resultCallback);

    void getUserStatus(long userId, ResultCallback<UserCheckStatus> resultCallback);

    void getVideoCallButtonInfo(int type, long userId, ResultCallback<VideoCallButtonInfo> resultCallback);

    boolean hadSayHi(long userId);

    void initService();

    void initUserRemarkList();

    /**
     * Through the bridge, position may be 0, userInfo null and flag false.
     */
    void photoPreview(Activity activity, List<? extends IThumbViewInfo> list, int position, long userId, UserInfo userInfo, boolean flag);

    /**
     * Overload for one user id; the next declaration takes a list of ids with the same type, flag
     * and callback.
     */
    void sayHiByServer(long userId, int type, boolean flag, ResultCallback<Boolean> resultCallback);

    void sayHiByServer(List<Long> userIds, int type, boolean flag, ResultCallback<Boolean> resultCallback);

    /**
     * Takes the same userId, text, type and three-value callback as blackUser, plus a
     * BaseActivity.
     */
    void showBlackUserDialog(BaseActivity baseActivity, long userId, String text, int type, ResultCallback3<Boolean, Integer, String> resultCallback3);

    /**
     * May receive a null callback through signOut$default.
     */
    void signOut(Function1<? super Boolean, Unit> callback);

    void toBlackUserList(Activity activity);

    void toContentEdit(Activity activity, long id, String text, TextEditConfigure textEditConfigure);

    void toRelationshipActivity(Context context, int type);

    /**
     * userInfo may be null when called through toUserInfoActivity$default.
     */
    void toUserInfoActivity(Context context, long userId, UserInfo userInfo);

    void toUserInfoEditActivity(Context context);

    void trySayHi(long userId, String text, String source, ResultCallback<Boolean> resultCallback);

    void updateAge(int age, ActionCallback actionCallback);

    void updateConstellation(String constellation, ActionCallback actionCallback);

    void updateDeclaration(String declaration, ActionCallback actionCallback);

    void updateEmotionalState(String emotionalState, ActionCallback actionCallback);

    void updateHeight(float height, ActionCallback actionCallback);

    void updateHometown(String province, String city, ActionCallback actionCallback);

    void updateIncome(String income, ActionCallback actionCallback);

    void updateNickname(String nickname, ActionCallback actionCallback);

    void updateOccupation(String occupation, ActionCallback actionCallback);

    /**
     * Called through the bridge, flag defaults to true and the callback to null.
     */
    void updateRelationship(UserInfo userInfo, boolean flag, ResultCallback2WithError<Integer, Integer> resultCallback2WithError);

    void updateSelfAvatar(String avatar, ResultCallback<UserUpdateResp> resultCallback);

    void updateSincere(String text, int type, ActionCallback actionCallback);

    void updateUserRemark(long userId, String remark);

    void updateWeight(float weight, ActionCallback actionCallback);

    void updateZodiacs(String zodiacs, ActionCallback actionCallback);

    void userSearch(String keyword, int page, ResultCallback<UserSearchResp> resultCallback);
}
