/*
 * Reports the outcome of a profile update: a uid, a message, an avatar toast flag and four integer
 * status codes for nickname, declaration, sincere and avatar, all decoded by Gson from snake_case
 * keys. newAvatar is matched under Gson's default naming by its own field name and can be replaced
 * later. equals and hashCode cover all eight fields in declaration order.
 */
package userapi;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserUpdateResp {
    @SerializedName("uid")
    public long uid;
    @SerializedName("avatar_toast")
    public boolean avatarToast;
    @SerializedName("message")
    public String message;

    /**
     * Unlike the other fields, newAvatar has no SerializedName annotation, and it is the only field with a
     * setter.
     */
    public String newAvatar;
    @SerializedName("nickname_status")
    public int nicknameStatus;
    @SerializedName("declaration_status")
    public int declarationStatus;
    @SerializedName("sincere_status")
    public int sincereStatus;
    @SerializedName("avatar_status")
    public int avatarStatus;

    public final int getAvatarStatus() {
        return this.avatarStatus;
    }

    public final boolean getAvatarToast() {
        return this.avatarToast;
    }

    public final int getDeclarationStatus() {
        return this.declarationStatus;
    }

    public final String getNewAvatar() {
        return this.newAvatar;
    }

    public final int getNicknameStatus() {
        return this.nicknameStatus;
    }

    public final int getSincereStatus() {
        return this.sincereStatus;
    }

    public final void setNewAvatar(String newAvatar) {
        this.newAvatar = newAvatar;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserUpdateResp)) {
            return false;
        }
        UserUpdateResp userUpdateResp = (UserUpdateResp) other;
        if (this.uid != userUpdateResp.uid) {
            return false;
        }
        if (this.avatarToast != userUpdateResp.avatarToast) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, userUpdateResp.message)) {
            return false;
        }
        // newAvatar takes part in equality and hashing. Changing it through setNewAvatar while the
        // object sits in a hash-based collection therefore changes its hash.
        if (!Intrinsics.areEqual(this.newAvatar, userUpdateResp.newAvatar)) {
            return false;
        }
        if (this.nicknameStatus != userUpdateResp.nicknameStatus) {
            return false;
        }
        if (this.declarationStatus != userUpdateResp.declarationStatus) {
            return false;
        }
        if (this.sincereStatus != userUpdateResp.sincereStatus) {
            return false;
        }
        if (this.avatarStatus != userUpdateResp.avatarStatus) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int toastHash;
        // The boolean flag counts as 1 for true and 0 for false. Example: uid 1 and avatarToast
        // true give 1*31+1 = 32 before the message hash is folded in.
        int hashCode = Long.hashCode(this.uid) * 31;
        boolean avatarToast = this.avatarToast;
        int avatarHash = 0;
        if (avatarToast) {
            toastHash = 1;
        } else {
            toastHash = 0;
        }
        // The message hash is added after the toast flag. The running value is then multiplied by
        // 31 once more so that newAvatar's hash, 0 when null, can be added next.
        int result = (((hashCode + toastHash) * 31) + this.message.hashCode()) * 31;
        String newAvatar = this.newAvatar;
        if (newAvatar != null) {
            avatarHash = newAvatar.hashCode();
        }
        // The four statuses are folded in the order nickname, declaration, sincere, avatar, the
        // same order equals checks them, so equal objects produce equal hashes.
        return ((((((((result + avatarHash) * 31) + Integer.hashCode(this.nicknameStatus)) * 31) + Integer.hashCode(this.declarationStatus)) * 31) + Integer.hashCode(this.sincereStatus)) * 31) + Integer.hashCode(this.avatarStatus);
    }

    @Override
    public String toString() {
        return "UserUpdateResp(uid=" + this.uid + ", avatarToast=" + this.avatarToast + ", message=" + this.message + ", newAvatar=" + this.newAvatar + ", nicknameStatus=" + this.nicknameStatus + ", declarationStatus=" + this.declarationStatus + ", sincereStatus=" + this.sincereStatus + ", avatarStatus=" + this.avatarStatus + ")";
    }
}
