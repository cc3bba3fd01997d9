/*
 * Gson response body for profile replenishment, holding one uid field mapped from the JSON key
 * "uid".
 */
package app.user.request2;

import com.google.gson.annotations.SerializedName;

public final class UserInfoReplenishResp {
    @SerializedName("uid")
    public long uid;

    public final long getUid() {
        return this.uid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfoReplenishResp)) {
            return false;
        }
        // Equality and hashCode both use only uid, so two responses with the same uid are equal
        // and hash alike.
        return this.uid == ((UserInfoReplenishResp) obj).uid;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.uid);
    }

    @Override
    public String toString() {
        return "UserInfoReplenishResp(uid=" + this.uid + ")";
    }
}
