/*
 * Holds a signed-in user's identity: a fixed uid and token plus an editable nickname and avatar,
 * mapped to JSON keys through Gson's SerializedName annotations. Equality, hashing and the text
 * form all cover the four fields, so two instances match only when every field matches.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Account {

    @SerializedName("uid")
    public final long uid;
    @SerializedName("token")
    public final String token;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;

    public Account(final long uid, final String token, final String nickname, final String avatar) {
        this.uid = uid;
        this.token = token;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public final String getToken() {
        return token;
    }

    public final long getUid() {
        return uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Account)) {
            return false;
        }
        Account other = (Account) o;
        // Fields are compared in order uid, token, nickname, avatar, and the null-tolerant
        // comparison treats two nulls as equal.
        if (uid != other.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(token, other.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(nickname, other.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(avatar, other.avatar)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds uid, token, nickname and avatar with multiplier 31, with a null string adding 0;
        // for example uid 1 with all strings null gives (1*31)*31*31 = 29791. Because nickname and
        // avatar are mutable, changing them alters this value, so an instance should not change
        // while used as a hash key.
        int result = (Long.hashCode(uid) * 31 + (token == null ? 0 : token.hashCode())) * 31;
        result = (result + (nickname == null ? 0 : nickname.hashCode())) * 31;
        return result + (avatar != null ? avatar.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FMAccount(uid=" + uid + ", token=" + token + ", nickname=" + nickname + ", avatar=" + avatar + ")";
    }

}
