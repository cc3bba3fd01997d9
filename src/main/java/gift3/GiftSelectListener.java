package gift3;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface GiftSelectListener {

    /**
     * 礼物选择回调
     * @param info 选中的礼物信息
     */
    void onGiftSelected(GiftInfo info);
}
