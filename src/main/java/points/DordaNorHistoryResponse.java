package points;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the points log as the server sends it.
 */
public final class DordaNorHistoryResponse {
    @SerializedName("list")
    private List<PointsLogInfo> list;

    public final List<PointsLogInfo> getList() {
        return this.list;
    }
}
