/*
 * Gson model for the gift list reply: the main gift list, the backpack list and the backpack_new
 * count are read from the JSON keys in their annotations. Gson skips the transient default
 * category and gift id, which are set afterward through their setters, while giftPosition has no
 * annotation and is matched by its field name.
 */
package gift4;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 礼物列表 返回实体类
 */
public final class GiftListResponse {
    /** 礼物列表 */
    @SerializedName("gift_list")
    public List<GiftInfo> giftList;
    /** 背包礼物列表 */
    @SerializedName("backpack_gift")
    public List<GiftInfo> backpackGifts;
    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @SerializedName("backpack_new")
    public int backpackNew;
    public transient Integer defaultCategory;
    public transient Long defaultGiftId;
    public int giftPosition;

    public final List<GiftInfo> getBackpackGifts() {
        return backpackGifts;
    }

    public final int getBackpackNew() {
        return backpackNew;
    }

    public final List<GiftInfo> getGiftList() {
        return giftList;
    }

    public final Long getDefaultGiftId() {
        return defaultGiftId;
    }

    public final Integer getDefaultCategory() {
        return defaultCategory;
    }

    public final int getGiftPosition() {
        return giftPosition;
    }

    public final void setDefaultGiftId(Long defaultGiftId) {
        this.defaultGiftId = defaultGiftId;
    }

    public final void setDefaultCategory(Integer defaultCategory) {
        this.defaultCategory = defaultCategory;
    }

    public final void setGiftPosition(int giftPosition) {
        this.giftPosition = giftPosition;
    }
}
