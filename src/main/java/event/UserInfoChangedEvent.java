package event;

/** A chat peer's info (remark name, relationship), posted as the chat closes; not the signed-in user's. */
public final class UserInfoChangedEvent {
    private final com.drarirel.veltania.appbase.biz.user.pojo.UserInfo userInfo;

    public UserInfoChangedEvent(com.drarirel.veltania.appbase.biz.user.pojo.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public com.drarirel.veltania.appbase.biz.user.pojo.UserInfo getUserInfo() {
        return userInfo;
    }
}
