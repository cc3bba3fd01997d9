package call2;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;

/**
 * Callbacks from the call layout back to its owner.
 */
public interface CallLayoutListener {
    /** The balance or recharge entry was tapped. */
    void onDiamondClick();

    void onBack();

    /**
     * Receives the DiamondGoods item the user picked.
     */
    void onDiamondGoodsSelected(DiamondGoods diamondGoods);

    /** The beauty renderer of the video layout is ready. */
    default void onRenderPrepared() {
    }
}
