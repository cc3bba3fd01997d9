/*
 * Response read by Gson that holds a list of PayChannelInfo and an optional PayAuth. The no-arg
 * constructor passes mask 3 to the defaulting constructor. As a result a fresh instance has an
 * empty list and a null auth, and the list field is never null through these constructors.
 */
package pay;

import com.drarirel.veltania.pay.api.PayAuth;
import com.drarirel.veltania.pay.api.PayChannelInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayChannelListResp {

    @SerializedName("auth")
    private final PayAuth auth;

    @SerializedName("pay_channel_list")
    private final List<PayChannelInfo> channelList;

    /**
     * Passing a null list throws. payAuth may be null.
     */
    public PayChannelListResp(List<PayChannelInfo> list, PayAuth payAuth) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.channelList = list;
        this.auth = payAuth;
    }

    public final PayAuth getAuth() {
        return this.auth;
    }

    public final List<PayChannelInfo> getChannelList() {
        return this.channelList;
    }

    /**
     * Mask bit 1 replaces the list with an empty list, and bit 2 replaces the auth with null. For
     * example, mask 1 keeps the given auth but ignores the given list.
     */
    public PayChannelListResp(List list, PayAuth payAuth, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) != 0 ? null : payAuth);
    }

    /**
     * Mask 3 sets both bits, so this constructor yields an empty list and a null auth.
     */
    public PayChannelListResp() {
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayChannelListResp)) {
            return false;
        }
        PayChannelListResp payChannelListResp = (PayChannelListResp) obj;
        if (!Intrinsics.areEqual(this.channelList, payChannelListResp.channelList)) {
            return false;
        }
        return Intrinsics.areEqual(this.auth, payChannelListResp.auth);
    }

    public int hashCode() {
        // channelList is hashed directly because the constructors never store null in it. A null
        // auth adds 0.
        int hashCode = this.channelList.hashCode() * 31;
        PayAuth payAuth = this.auth;
        return hashCode + (payAuth == null ? 0 : payAuth.hashCode());
    }

    public String toString() {
        return "PayChannelListResp(list=" + this.channelList + ", auth=" + this.auth + ')';
    }
}
