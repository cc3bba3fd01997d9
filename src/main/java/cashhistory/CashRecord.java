package cashhistory;

import com.google.gson.annotations.SerializedName;

/**
 * One diamond log row: the change, the base and bonus balance after it, and when it happened.
 */
public final class CashRecord {
    @SerializedName("title")
    private String title;
    @SerializedName("units")
    private float units;
    @SerializedName("base_units")
    private float baseUnits;
    @SerializedName("bonus_units")
    private float bonusUnits;
    @SerializedName("create_time")
    private String createTime;

    public final String getTitle() {
        return this.title;
    }

    public final float getUnits() {
        return this.units;
    }

    public final float getBaseUnits() {
        return this.baseUnits;
    }

    public final float getBonusUnits() {
        return this.bonusUnits;
    }

    public final String getCreateTime() {
        return this.createTime;
    }
}
