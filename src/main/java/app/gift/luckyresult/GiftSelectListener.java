/*
 * Callback that receives each gift made current by the pager adapter.
 */
package app.gift.luckyresult;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;

public interface GiftSelectListener {
    void setCurrGift(GiftInfo gift);
}
