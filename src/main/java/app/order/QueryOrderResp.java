/*
 * Gson-mapped result of an order query: the trade state and its description, the amount, and
 * total_diamond. Data-class style helpers supply value equality, hashing and text. The mask
 * constructor fills in defaults, so the no-arg form holds empty strings and zeros.
 */
package app.order;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QueryOrderResp {
    public static final QueryOrderResp.Companion Companion = new QueryOrderResp.Companion(null);
    @SerializedName("tradeState")
    public final String tradeState;
    @SerializedName("tradeStateDesc")
    public final String tradeStateDesc;
    @SerializedName("amount")
    public final int amount;
    /**
     * The JSON key total_diamond maps to this field even though the names are spelled differently.
     */
    @SerializedName("total_diamond")
    public final int totalDiamond;

    public final String getTradeState() {
        return this.tradeState;
    }

    public QueryOrderResp(String tradeState, String tradeStateDesc, int amount, int totalDiamond) {
        super();
        this.tradeState = tradeState;
        this.tradeStateDesc = tradeStateDesc;
        this.amount = amount;
        this.totalDiamond = totalDiamond;
    }

    // Each set bit of mask replaces the matching parameter with its default value.
    public QueryOrderResp(String tradeState, String tradeStateDesc, int amount, int totalDiamond, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : tradeState, (mask & 2) != 0 ? "" : tradeStateDesc, (mask & 4) != 0 ? 0 : amount, (mask & 8) != 0 ? 0 : totalDiamond);
    }

    public QueryOrderResp() {
        // Mask 15 sets bits 1, 2, 4 and 8, so all four arguments are replaced: tradeState and
        // tradeStateDesc become "" and both ints become 0. When Gson builds the object through
        // this constructor, keys missing from the JSON keep these values.
        this(null, null, 0, 0, 15, null);
    }

    public String toString() {
        return "QueryOrderResp(tradeState=" + this.tradeState + ", tradeStateDesc=" + this.tradeStateDesc + ", amount=" + this.amount + ", totalDiamond=" + this.totalDiamond + ")";
    }

    public int hashCode() {
        // The strings are dereferenced directly, so both must be non-null here, unlike equals,
        // which compares them null-safely with Intrinsics.areEqual.
        return ((this.tradeState.hashCode() * 31 + this.tradeStateDesc.hashCode()) * 31 + this.amount) * 31 + this.totalDiamond;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof QueryOrderResp)) {
            return false;
        } else {
            QueryOrderResp other = (QueryOrderResp)o;
            if (!Intrinsics.areEqual(this.tradeState, other.tradeState)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tradeStateDesc, other.tradeStateDesc)) {
                return false;
            } else if (this.amount != other.amount) {
                return false;
            } else {
                return this.totalDiamond == other.totalDiamond;
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
