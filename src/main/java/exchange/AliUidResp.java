package exchange;

import eq.f_2;
import eq.h_2;

import ln.c_2;

/**
 * Value object for the userid field of the server response, read through getAliUid.
 */
public final class AliUidResp {

    @c_2("userid")
    public final String aliUid;

    public AliUidResp() {
        this(null, 1, null);
    }

    public final String getAliUid() {
        return this.aliUid;
    }

    public AliUidResp(String aliUid) {
        h_2.f(aliUid, "aliUid");
        this.aliUid = aliUid;
    }

    /**
     * When bit 0 of mask is set, the given aliUid is dropped and an empty string is used, so the
     * no-argument constructor never leaves it null.
     */
    public AliUidResp(String aliUid, int mask, f_2 defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : aliUid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AliUidResp)) {
            return false;
        }
        return h_2.a(this.aliUid, ((AliUidResp) obj).aliUid);
    }

    @Override
    public int hashCode() {
        return this.aliUid.hashCode();
    }

    @Override
    public String toString() {
        return "GetAliUidResp(aliUid=" + this.aliUid + ')';
    }
}
