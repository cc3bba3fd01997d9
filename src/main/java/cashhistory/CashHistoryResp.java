package cashhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the diamond log as the server sends it.
 */
public final class CashHistoryResp {
    @SerializedName("list")
    private List<CashRecord> records;

    public final List<CashRecord> getRecords() {
        return this.records;
    }
}
