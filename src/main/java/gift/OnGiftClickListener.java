/*
 * Receives the GiftInfo of the gift cell the user tapped.
 */
package gift;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;

public interface OnGiftClickListener {
    void onGiftSelected(GiftInfo gift);
}
