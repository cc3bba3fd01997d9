/*
 * Carries a changed user profile. getUserId reads the uid from that profile, so the profile must
 * not be null when that getter is used.
 */
package event;

/** A user's profile changed. */
public final class UserInfoUpdateEvent {
    private final com.drarirel.veltania.appbase.biz.user.pojo.UserInfo userInfo;

    public UserInfoUpdateEvent(com.drarirel.veltania.appbase.biz.user.pojo.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public com.drarirel.veltania.appbase.biz.user.pojo.UserInfo getUserInfo() {
        return userInfo;
    }

    public long getUserId() {
        return userInfo.getUid();
    }
}
