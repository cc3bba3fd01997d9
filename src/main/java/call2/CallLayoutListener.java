package call2;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;

/**
 * Callbacks from the call layout back to its owner.
 */
public interface CallLayoutListener {
    void onRecharge();

    void onBack();

    /**
     * Receives the DiamondGoods item the user picked.
     */
    void onGoodsSelected(DiamondGoods diamondGoods);
}
