/*
 * Wraps a WeChat SDK BaseResp so a third-party payment result can be passed on as a single value.
 * Equality and hashCode depend only on that response.
 */
package app.pay2;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 第三方支付响应体
 */
public final class ThirdPayResponse {

    public final BaseResp wxResp;

    public ThirdPayResponse(BaseResp baseResp) {
        this.wxResp = baseResp;
    }

    public final BaseResp getWxResp() {
        return this.wxResp;
    }

    public ThirdPayResponse(BaseResp baseResp, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask replaces the argument with null, so the no-argument constructor, which
        // passes 1, leaves wxResp null.
        this((mask & 1) != 0 ? null : baseResp);
    }

    public ThirdPayResponse() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThirdPayResponse)) return false;
        return Intrinsics.areEqual(this.wxResp, ((ThirdPayResponse) other).wxResp);
    }

    @Override
    public int hashCode() {
        BaseResp baseResp = this.wxResp;
        // A null response hashes to 0, matching areEqual's treatment of two nulls as equal.
        return baseResp == null ? 0 : baseResp.hashCode();
    }

    @Override
    public String toString() {
        return "ThirdPayResponse(wxResp=" + this.wxResp + ")";
    }
}
