/*
 * UserModel sends user-related requests (profile lookups, wallet extras, price and call-button
 * data, follow lists and counts, relationship changes, avatar updates and search) and hands each
 * result back through a caller callback. Every public method builds a request object, passes it
 * with an anonymous DataCallback to the shared HttpMaster.INSTANCE, and returns at once; the
 * outcome arrives later in onFail or onData. Most methods report both outcomes through onError,
 * with the data or the error left null; a few use onSuccess. Some success paths also write shared
 * state: UserManager's current user, the ImUserInfoDao cache, MainRedPointManager's unread count,
 * EventBus relationship events and toasts. The class has no instance fields, so all shared state
 * lives in those singletons, and updateRelationship also changes the UserInfo it is given.
 */
package app.user.blacklist;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.api.pojo.GetFollowersAndFansResp;
import com.drarirel.veltania.user.api.pojo.GetRelationshipResp;
import com.drarirel.veltania.user.api.pojo.UserPriceInfo;
import com.drarirel.veltania.user.protocol.UserRelationshipUpdateResp;
import com.dorrolia.baseutil.log.FMLog;

import app.account.AccountManager;
import app.db.ImUserInfoDao;
import app.db.ObjectBoxHelper;
import event.RelationshipUpdateEvent;
import app.network.callback.DataCallback;
import request.BaseRequest;
import profile.UserUpdateRequest;
import app.redpoint.MainRedPointManager;
import app.request.account.UserIdRequest;
import app.response.ResultCallback;
import app.response.ResultCallback2WithError;
import toast.ToastUtils;
import user.UserManager;
import app.user.request.FetchUserConfigRequest;
import app.user.request.UserInfoByIdRequest;
import app.user.request.UserInfoByImIdRequest;
import app.user.request.UserPriceRequest;
import app.user.request.UserStatusRequest;
import app.user.ui.UserExtraCashInfo;
import text.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import userapi.UserSearchResp;
import userapi.UserUpdateResp;
import userapi.VideoCallButtonInfo;

import user.api.task.GetFollowersAndFansTask;
import user.api.task.GetRelationshipTask;
import user.api.task.GetRelationshipUpdateTask;
import user.api.task.GetUnreadCountTask;
import user.api.task.SearchUserTask;
import user.api.task.UpdateRelationshipTask;

import user.model.UserCheckStatus;

/**
 * Holds no per-instance state. Every result leaves through a callback or the shared singletons, so
 * it does not matter which instance a caller uses.
 */
public final class UserModel {
    /**
     * The single Companion instance, created when the class loads. It carries no members of its
     * own.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Static bridge for callers that may leave out the callback. Bit 4 of mask selects the
     * default: with mask 4 the call goes ahead with a null callback whatever was passed, and with
     * mask 0 the given callback is used. The marker argument is ignored.
     */
    public static void getUserInfoById$default(UserModel userModel, long uid, String page, ResultCallback callback, int mask, Object marker) {
        userModel.getUserInfoById(uid, page, (mask & 4) != 0 ? null : callback);
    }

    /**
     * Fetches the wallet extra-cash info and passes it to listener, which may be null. Failure
     * also invokes listener, with null, so a listener cannot tell a failed request from a null
     * response.
     */
    public final void getUserWalletExtraInfo(final Function1<? super UserExtraCashInfo, Unit> listener) {
        FetchUserConfigRequest req = new FetchUserConfigRequest();
        HttpMaster.INSTANCE.request(req, new DataCallback<UserExtraCashInfo>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.debug("UserModel", "getUserWalletExtraInfo onFail rsp=" + err);
                Function1<? super UserExtraCashInfo, Unit> callback = listener;
                if (callback != null) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onData(DataFrom from, UserExtraCashInfo response) {
                FMLog.INSTANCE.debug("UserModel", "getUserWalletExtraInfo onSuccess rsp=" + response);
                Function1<? super UserExtraCashInfo, Unit> callback = listener;
                if (callback != null) {
                    callback.invoke(response);
                }
            }
        });
    }

    public final void clearCache() {
        FMLog.INSTANCE.debug("UserModel", "clearCache");
    }

    /**
     * Loads one page of a follow or fan list. The type and page are forwarded to
     * GetRelationshipTask unchanged.
     */
    public final void getFollowersFans(final int type, int page, final ResultCallback<GetRelationshipResp> callback) {
        GetRelationshipTask req = new GetRelationshipTask(type, page);
        HttpMaster.INSTANCE.request(req, new DataCallback<GetRelationshipResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.info("UserModel", "getFollowersFans failed=" + err);
                if (callback != null) {
                    callback.onError(null, err);
                }
            }

            @Override
            public void onData(DataFrom from, GetRelationshipResp response) {
                FMLog.INSTANCE.debug("UserModel", "getFollowersFans success=" + response);
                // A success is delivered through onError with the response and a null error.
                // Callers tell the outcomes apart by which argument is null.
                if (callback != null) {
                    callback.onError(response, null);
                }
                // Only a successful load of type 2 clears the new-fans unread count. Other types
                // and failures leave it untouched.
                if (type == 2) {
                    MainRedPointManager.INSTANCE.setNewFansUnread(0);
                }
            }
        });
    }

    /**
     * Fetches the follower and fan totals. The result is only relayed and nothing is cached here.
     */
    public final void getFollowsFansNum(final ResultCallback<GetFollowersAndFansResp> callback) {
        HttpMaster.INSTANCE.request(new GetFollowersAndFansTask(), new DataCallback<GetFollowersAndFansResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.info("UserModel", "getFollowsFansNum failed=" + err);
                if (callback != null) {
                    callback.onError(null, err);
                }
            }

            @Override
            public void onData(DataFrom from, GetFollowersAndFansResp response) {
                FMLog.INSTANCE.debug("UserModel", "getFollowsFansNum success=" + response);
                if (callback != null) {
                    callback.onError(response, null);
                }
            }
        });
    }

    /**
     * Fetches the unread new-fans count as an Integer. Unlike getFollowersFans, this path does not
     * touch MainRedPointManager.
     */
    public final void getNewFansNum(final ResultCallback<Integer> callback) {
        HttpMaster.INSTANCE.request(new GetUnreadCountTask(), new DataCallback<Integer>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.info("UserModel", "getNewFansNum failed=" + err);
                if (callback != null) {
                    callback.onError(null, err);
                }
            }

            @Override
            public void onData(DataFrom from, Integer response) {
                FMLog.INSTANCE.debug("UserModel", "getNewFansNum success=" + response);
                if (callback != null) {
                    callback.onError(response, null);
                }
            }
        });
    }

    /**
     * Loads a profile by numeric uid and refreshes the local copy on success. The caller's
     * callback runs before any cache write, so at that moment UserManager and the dao still hold
     * the old data.
     */
    public final void getUserInfoById(final long uid, String page, final ResultCallback<UserInfo> callback) {
        FMLog.INSTANCE.debug("UserModel", "getUserInfoById uid=" + uid);
        HttpMaster.INSTANCE.request(new UserInfoByIdRequest(uid, page), new DataCallback<UserInfo>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.debug("UserModel", "getUserInfo onFail uid=" + uid + ", err=" + err);
                if (callback != null) {
                    callback.onError(null, err);
                }
            }

            @Override
            public void onData(DataFrom from, UserInfo response) {
                FMLog.INSTANCE.debug("UserModel", "getUserInfo onSuccess uid=" + uid + ", rsp=" + response);
                if (callback != null) {
                    callback.onError(response, null);
                }
                // A null response is still relayed to the callback but is never written into
                // either store.
                if (response != null) {
                    // When the uid is the logged-in account's (read from AccountManager at
                    // response time), the result replaces UserManager's current user. Any other
                    // uid goes to the IM user cache instead.
                    if (uid == AccountManager.instance.getUid()) {
                        UserManager.instance.setUserInfo(response);
                    } else {
                        // The dao may be unavailable. In that case the cache write is skipped
                        // silently and the callback has already run.
                        ImUserInfoDao dao = ObjectBoxHelper.instance.getUserInfoDao();
                        if (dao != null) {
                            dao.updateFromUserInfoAsync(response);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as getUserInfoById, except the target is chosen by IM account id. The cacheFirst
     * argument is not read anywhere in this method.
     */
    public final void getUserInfoByImId(final String imId, String page, boolean cacheFirst, final ResultCallback<UserInfo> callback) {
        FMLog.INSTANCE.debug("UserModel", "getUserInfoByImId imId=" + imId);
        HttpMaster.INSTANCE.request(new UserInfoByImIdRequest(imId, page), new DataCallback<UserInfo>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.debug("UserModel", "getUserInfoByImId onFail imId=" + imId + ", err=" + err);
                if (callback != null) {
                    callback.onError(null, err);
                }
            }

            @Override
            public void onData(DataFrom from, UserInfo response) {
                FMLog.INSTANCE.debug("UserModel", "getUserInfoByImId onSuccess imId=" + imId);
                if (callback != null) {
                    callback.onError(response, null);
                }
                if (response != null) {
                    UserManager userManager = UserManager.instance;
                    UserInfo currentUser = userManager.getUserInfo();
                    // Uses a null-safe equality check. With no current user the comparison is
                    // against null, so a non-null imId goes to the dao, while a null imId with no
                    // current user counts as a match and replaces UserManager's user.
                    if (Intrinsics.areEqual(imId, currentUser != null ? currentUser.getImAccId() : null)) {
                        userManager.setUserInfo(response);
                    } else {
                        ImUserInfoDao dao = ObjectBoxHelper.instance.getUserInfoDao();
                        if (dao != null) {
                            dao.updateFromUserInfoAsync(response);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests price info for a user at a given position and type. Unlike the methods above,
     * success goes through onSuccess and failure through onError. Listener is dereferenced
     * directly in both branches.
     */
    public final void getUserPriceInfo(int pos, long uid, String type, final ResultCallback<UserPriceInfo> listener) {
        FMLog.INSTANCE.debug("UserModel", "getUserPriceInfo pos=" + pos + ", uid=" + uid);
        UserPriceRequest req = new UserPriceRequest(pos, uid, type);
        HttpMaster.INSTANCE.request(req, new DataCallback<UserPriceInfo>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.info("UserModel", "getPriceInfo onFail code=" + err);
                listener.onError(null, err);
            }

            @Override
            public void onData(DataFrom from, UserPriceInfo response) {
                FMLog.INSTANCE.debug("UserModel", "getPriceInfo onSuccess rsp=" + response);
                listener.onSuccess(response);
            }
        });
    }

    /**
     * Checks a user's status by uid. Success arrives as onError(response, null), following the
     * same convention as the profile lookups.
     */
    public final void getUserStatus(long uid, final ResultCallback<UserCheckStatus> listener) {
        FMLog.INSTANCE.debug("UserModel", "getUserStatus uid=" + uid);
        HttpMaster.INSTANCE.request(new UserIdRequest(uid), new DataCallback<UserCheckStatus>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.info("UserModel", "getUserStatus onFail " + err);
                listener.onError(null, err);
            }

            @Override
            public void onData(DataFrom from, UserCheckStatus response) {
                FMLog.INSTANCE.debug("UserModel", "getUserStatus onSuccess " + response);
                listener.onError(response, null);
            }
        });
    }

    /**
     * Fetches the video-call button state for a uid at a position. Success goes through onSuccess,
     * and failures are logged at error level.
     */
    public final void getVideoCallButtonInfo(int pos, long uid, final ResultCallback<VideoCallButtonInfo> listener) {
        FMLog.INSTANCE.debug("UserModel", "getVideoCallButtonInfo pos=" + pos + ", uid=" + uid);
        UserStatusRequest req = new UserStatusRequest(pos, uid);
        HttpMaster.INSTANCE.request(req, new DataCallback<VideoCallButtonInfo>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.error("UserModel", "getVideoCallButtonInfo onFail code=" + err);
                listener.onError(null, err);
            }

            @Override
            public void onData(DataFrom from, VideoCallButtonInfo response) {
                FMLog.INSTANCE.info("UserModel", "getVideoCallButtonInfo onSuccess rsp=" + response);
                listener.onSuccess(response);
            }
        });
    }

    /**
     * Follows or unfollows the given user according to its current relationship value. With
     * autoUpdate the local UserInfo changes before the request, is restored on failure and is
     * synced to the server's value on success. callback receives the new relation, the operate
     * code and any error.
     */
    public final void updateRelationship(final UserInfo userInfo, final boolean autoUpdate, final ResultCallback2WithError<Integer, Integer> callback) {
        FMLog.INSTANCE.debug("UserModel", "updateRelationship userInfo=" + userInfo.getUid() + ", relation=" + userInfo.getRelationship() + ", auto=" + autoUpdate);
        // Captured before the optimistic flip below, because onFail needs the pre-request value to
        // restore it. Example: relationship 2 sends UpdateRelationshipTask with operate 0 and
        // flips the local value to 3; if the request fails, the value goes back to 2.
        final int relationship = userInfo.getRelationship();
        final BaseRequest<UserRelationshipUpdateResp> request;
        final int operate;
        // Operate 0 follows, operate 1 unfollows; unknown relationships send nothing
        switch (userInfo.getRelationship()) {
            case 0:
                request = new UpdateRelationshipTask(userInfo.getUid());
                operate = 0;
                break;
            case 1:
            case 3:
                request = new GetRelationshipUpdateTask(userInfo.getUid());
                operate = 1;
                break;
            case 2:
                request = new UpdateRelationshipTask(userInfo.getUid());
                operate = 0;
                break;
            default:
                return;
        }
        // Flip the local relationship right away; it is restored if the request fails
        if (autoUpdate) {
            // Still reads the original value, because nothing has been changed yet. Each of the
            // four values maps to its pair: 0 and 1 swap, and 2 and 3 swap.
            switch (userInfo.getRelationship()) {
                case 0:
                    userInfo.updateRelationship(1);
                    break;
                case 1:
                    userInfo.updateRelationship(0);
                    break;
                case 2:
                    userInfo.updateRelationship(3);
                    break;
                case 3:
                    userInfo.updateRelationship(2);
                    break;
            }
        }
        HttpMaster.INSTANCE.request(request, new DataCallback<UserRelationshipUpdateResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                // The callback hears of the failure first, with a null relation and the operate
                // code that was attempted.
                FMLog.INSTANCE.info("UserModel", "updateRelationship failed=" + err + ", operate=" + operate + ", old=" + relationship);
                if (callback != null) {
                    callback.onResult(null, operate, err);
                }
                if (autoUpdate) {
                    // The rollback and the error toast happen only when autoUpdate was set.
                    // Without autoUpdate the caller gets the error but no toast is shown.
                    userInfo.updateRelationship(relationship);
                    // The toast is shown only when the server error carries a non-empty message.
                    if (StringUtils.isNotEmpty(err == null ? null : err.message)) {
                        String message = err == null ? null : err.message;
                        ToastUtils.showToast(message);
                    }
                }
            }

            @Override
            public void onData(DataFrom from, UserRelationshipUpdateResp response) {
                FMLog.INSTANCE.debug("UserModel", "updateRelationship success=" + response);
                if (callback != null) {
                    // The relation is null when the response is null, even though the request
                    // succeeded.
                    Integer num = null;
                    if (response != null) {
                        num = Integer.valueOf(response.getRelation());
                    }
                    callback.onResult(num, operate, null);
                }
                // The success toast is chosen by operate, not by the returned relation. It is
                // shown even when the response is null.
                if (operate == 1) {
                    ToastUtils.showToastRes(R.string.user_unfollow_success_tips);
                } else {
                    ToastUtils.showToastRes(R.string.user_follow_success_tips);
                }
                // With a null response, neither the local sync nor the EventBus event happens.
                if (response != null) {
                    if (autoUpdate) {
                        // Replaces the optimistic value with the server's relation, which may
                        // differ from the locally flipped one.
                        userInfo.updateRelationship(response.getRelation());
                    }
                    // Posted to the default EventBus regardless of autoUpdate, carrying the uid,
                    // operate and the server relation.
                    RelationshipUpdateEvent event = new RelationshipUpdateEvent(userInfo.getUid(), operate, response.getRelation());
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                }
            }
        });
    }

    /**
     * Sends an avatar change for the logged-in account. On success it updates UserManager's cached
     * user in memory.
     */
    public final void updateAvatar(final String avatarUrl, final ResultCallback<UserUpdateResp> callback) {
        FMLog.INSTANCE.debug("UserModel", "updateAvatar " + avatarUrl);
        // The account uid comes first and avatarUrl is the sixth argument. Every other field is
        // left null.
        HttpMaster.INSTANCE.request(
                new UserUpdateRequest(AccountManager.instance.getUid(), null, null, null, null, avatarUrl, null, null, null, null, null, null, null, null, null, null),
                new DataCallback<UserUpdateResp>() {
                    @Override
                    public void onFail(DataFrom from, HttpErrorRsp err) {
                        FMLog.INSTANCE.info("UserModel", "sendUpdateRequest onFail code=" + (err == null ? null : Integer.valueOf(err.code)) + ", msg=" + (err == null ? null : err.message));
                        if (callback != null) {
                            callback.onError(null, err);
                        }
                    }

                    @Override
                    public void onData(DataFrom from, UserUpdateResp data) {
                        // The callback runs before the cached user is updated.
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                        // The cached avatar is updated only if UserManager has a current user.
                        // Otherwise the success is reported to the callback but nothing is stored.
                        UserManager userManager = UserManager.instance;
                        UserInfo userInfo = userManager.getUserInfo();
                        if (userInfo != null) {
                            userInfo.updateAvatar(avatarUrl);
                        }
                        // When the response sets avatarToast, the cached user's avatar auth is
                        // also set to 0.
                        if (data != null && data.getAvatarToast()) {
                            UserInfo userInfo2 = userManager.getUserInfo();
                            if (userInfo2 != null) {
                                userInfo2.updateAvatarAuth(0);
                            }
                        }
                    }
                });
    }

    /**
     * Searches users by text content and page. Listener is dereferenced directly on both paths.
     */
    public final void searchUser(String content, int page, final ResultCallback<UserSearchResp> listener) {
        FMLog.INSTANCE.debug("UserModel", "searchUser content=" + content);
        HttpMaster.INSTANCE.request(new SearchUserTask(content, page), new DataCallback<UserSearchResp>() {
            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.info("UserModel", "searchUser onFail code=" + err);
                listener.onError(null, err);
            }

            @Override
            public void onData(DataFrom from, UserSearchResp response) {
                FMLog.INSTANCE.debug("UserModel", "searchUser onSuccess rsp=" + response);
                // Delivers the response through the default-argument helper. Mask 2 marks the
                // error argument to take its default, so the listener receives the response with
                // no error.
                ResultCallback.DefaultImpls.onError$default(listener, response, null, 2, null);
            }
        });
    }

    /**
     * Empty companion holder with no state or methods of its own.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Marker overload that only delegates to the no-argument constructor. It is used for the
         * static companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
