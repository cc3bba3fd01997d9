/*
 * Callback interface with two hooks: one receives a selected DiamondGoods, the other a
 * PointsDiamondGoods once a payment has a result.
 */
package app.pay3;

import goods.PointsDiamondGoods;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;

public interface PayActionListener {
    void onGoodsSelected(DiamondGoods diamondGoods);

    void onPayResult(PointsDiamondGoods pointsDiamondGoods);
}
