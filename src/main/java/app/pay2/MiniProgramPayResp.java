/*
 * Holds the backend's mini-program payment result, which Gson maps from the snake_case JSON keys
 * named on each field. equals, hashCode and toString cover all four fields. The no-argument
 * constructor routes through the mask constructor, which substitutes defaults for masked
 * arguments.
 */
package app.pay2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * 后台小程序支付返回的实体
 */
public final class MiniProgramPayResp {
    @SerializedName("total_diamond")
    public final int totalDiamond;

    @SerializedName("give_diamond")
    public final int giveDiamond;

    @SerializedName("trade_no")
    public final String tradeNo;

    @SerializedName("pay_status")
    public final int payState;


    public final int getTotalDiamond() {
        return totalDiamond;
    }

    public final int getPayState() {
        return payState;
    }

    public MiniProgramPayResp(int totalDiamond, int giveDiamond, String tradeNo, int payState) {
        this.totalDiamond = totalDiamond;
        this.giveDiamond = giveDiamond;
        this.tradeNo = tradeNo;
        this.payState = payState;
    }

    /**
     * Each set bit replaces one argument with its default: bit 1 sets totalDiamond to 0, bit 2
     * sets giveDiamond to 0, bit 4 sets tradeNo to "" and bit 8 sets payState to 0.
     */
    public MiniProgramPayResp(int totalDiamondArg, int giveDiamondArg, String tradeNoArg, int payStateArg, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : totalDiamondArg, (mask & 2) != 0 ? 0 : giveDiamondArg, (mask & 4) != 0 ? "" : tradeNoArg, (mask & 8) != 0 ? 0 : payStateArg);
    }

    public MiniProgramPayResp() {
        // Mask 15 sets all four bits, giving (0, 0, "", 0) whatever the other arguments are.
        this(0, 0, null, 0, 15, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MiniProgramPayResp)) return false;
        MiniProgramPayResp data = (MiniProgramPayResp) other;
        if (this.totalDiamond != data.totalDiamond) return false;
        if (this.giveDiamond != data.giveDiamond) return false;
        // areEqual treats two null trade numbers as equal.
        if (!Intrinsics.areEqual(this.tradeNo, data.tradeNo)) return false;
        return this.payState == data.payState;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain, in which a null tradeNo contributes 0; for example
        // (1, 2, null, 3) gives ((1*31+2)*31+0)*31+3 = 31714.
        return (((((this.totalDiamond * 31) + this.giveDiamond) * 31) + (this.tradeNo == null ? 0 : this.tradeNo.hashCode())) * 31) + this.payState;
    }

    @Override
    public String toString() {
        return "MiniProgramPayResp(totalDiamond=" + this.totalDiamond + ", giveDiamond=" + this.giveDiamond + ", tradeNo=" + this.tradeNo + ", payState=" + this.payState + ")";
    }
}
