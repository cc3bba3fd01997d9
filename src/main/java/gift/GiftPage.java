package gift;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;

import java.util.List;

/**
 * One page of the gift pager: up to eight gifts.
 */
public final class GiftPage {
    private final List<GiftInfo> gifts;

    public GiftPage(List<GiftInfo> gifts) {
        this.gifts = gifts;
    }

    public List<GiftInfo> getGifts() {
        return gifts;
    }
}
