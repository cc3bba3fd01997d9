/*
 * Immutable event that carries a nickname and an avatar string, and either may be null. Equality
 * compares both fields with null-safe checks, so two events with null in the same fields are
 * equal.
 */
package event;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateOfficialInfoEvent {

    public final String nickName;

    public final String avatar;

    public UpdateOfficialInfoEvent(String nickName, String avatar) {
        this.nickName = nickName;
        this.avatar = avatar;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateOfficialInfoEvent)) {
            return false;
        }
        UpdateOfficialInfoEvent updateOfficialInfoEvent = (UpdateOfficialInfoEvent) obj;
        if (!Intrinsics.areEqual(this.nickName, updateOfficialInfoEvent.nickName)) {
            return false;
        }
        return Intrinsics.areEqual(this.avatar, updateOfficialInfoEvent.avatar);
    }

    public int hashCode() {
        String nickName = this.nickName;
        int i = 0;
        // The nickname hash is multiplied by 31 and the avatar hash is added, with null counting
        // as 0. When both fields are null the hash is 0.
        int hashCode = (nickName == null ? 0 : nickName.hashCode()) * 31;
        String avatar = this.avatar;
        if (avatar != null) {
            i = avatar.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        // The labels read mNickName and mAvatar rather than the field names, so log searches must
        // use these labels.
        return "UpdateOfficialInfoEvent(mNickName=" + this.nickName + ", mAvatar=" + this.avatar + ")";
    }
}
