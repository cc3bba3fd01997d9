/*
 * Response read by Gson in which only the int check comes from the wire. checkPayType and
 * roomSource are transient, so Gson neither reads nor writes them. Callers fill them in through
 * the setters after decoding. All three fields take part in equals, hashCode and toString.
 */
package pay;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CheckPayTypeBalanceEnoughResp {

    @SerializedName("check")
    private int check;
    private transient String checkPayType;
    private transient int roomSource;

    public CheckPayTypeBalanceEnoughResp() {
    }

    public final int getCheck() {
        return this.check;
    }

    public final void setCheckPayType(String checkPayType) {
        // Passing null to this setter throws. The field itself stays null until this setter is
        // called.
        Intrinsics.checkNotNullParameter(checkPayType, "<set-?>");
        this.checkPayType = checkPayType;
    }

    public final void setRoomSource(int roomSource) {
        this.roomSource = roomSource;
    }

    public String toString() {
        return "CheckPayTypeBalanceEnoughResp(check=" + this.check + ", checkPayType=" + this.checkPayType + ", roomSource=" + this.roomSource + ')';
    }

    public int hashCode() {
        // Worked example: check=1, checkPayType null and roomSource=2 give (1*31+0)*31+2 = 963.
        return (((this.check * 31) + (this.checkPayType == null ? 0 : this.checkPayType.hashCode())) * 31) + this.roomSource;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckPayTypeBalanceEnoughResp)) {
            return false;
        }
        CheckPayTypeBalanceEnoughResp checkPayTypeBalanceEnoughResp = (CheckPayTypeBalanceEnoughResp) obj;
        if (this.check != checkPayTypeBalanceEnoughResp.check) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkPayType, checkPayTypeBalanceEnoughResp.checkPayType)) {
            return false;
        }
        return this.roomSource == checkPayTypeBalanceEnoughResp.roomSource;
    }
}
