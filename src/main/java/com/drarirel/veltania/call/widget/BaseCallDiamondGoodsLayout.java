/*
 * Base for layouts that offer diamond goods: a subclass inflates its own views and passes two item
 * layouts plus a "more" view to bindGoods, which fills the items and routes their clicks to one
 * shared listener. Goods clicks report the bound DiamondGoods through onGoodsClick, and the "more"
 * view reports onMoreClick.
 */
package com.drarirel.veltania.call.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;

import java.util.List;

public abstract class BaseCallDiamondGoodsLayout extends LinearLayout {

    /**
     * Shared by every click handler that bindGoods wires up and read at click time, so it can be
     * set after binding; while it is null, clicks do nothing.
     */
    public BaseCallDiamondGoodsLayout.GoodsActionListener listener;

    public BaseCallDiamondGoodsLayout(Context context) {
        super(context);
    }

    public abstract void setDiamondGoodsList(List<DiamondGoods> list);

    // Only the first two goods get an item layout; the rest is reached through "more".
    public final void bindGoods(List<DiamondGoods> list, CallDiamondGoodsItemLayout layout0,
                            CallDiamondGoodsItemLayout layout1, View layoutMore) {
        // index is bumped before the switch, so index - 1 is the zero-based position: goods at
        // positions 2 and beyond match no case and are ignored, and an empty list leaves both item
        // layouts untouched.
        int index = 0;
        for (Object t:list) {
            DiamondGoods diamondGoods = (DiamondGoods) t;
            index++;
            switch (index - 1) {
                case 0:
                    layout0.setGoods(diamondGoods);
                    layout0.setOnClickListener((v)-> {
                        dispatchFirstGoodsClick(diamondGoods);
                    });
                    break;
                case 1:
                    layout1.setGoods(diamondGoods);
                    layout1.setOnClickListener((v)-> {
                        dispatchSecondGoodsClick(diamondGoods);
                    });
                    break;
            }
        }
        // Wired whatever the list size, so the "more" view responds even when no goods were bound.
        layoutMore.setOnClickListener((v)-> {
            dispatchMoreClick();
        });
    }

    private void dispatchFirstGoodsClick(DiamondGoods diamondGoods) {
        BaseCallDiamondGoodsLayout.GoodsActionListener listener = this.listener;
        if (listener != null) {
            listener.onGoodsClick(diamondGoods);
        }
    }

    private void dispatchSecondGoodsClick(DiamondGoods diamondGoods) {
        BaseCallDiamondGoodsLayout.GoodsActionListener listener = this.listener;
        if (listener != null) {
            listener.onGoodsClick(diamondGoods);
        }
    }

    private void dispatchMoreClick() {
        GoodsActionListener goodsActionListener = this.listener;
        if (goodsActionListener != null) {
            goodsActionListener.onMoreClick();
        }
    }

    public final void setMListener(BaseCallDiamondGoodsLayout.GoodsActionListener goodsActionListener) {
        this.listener = goodsActionListener;
    }

    public final GoodsActionListener getMListener() {
        return this.listener;
    }

    public BaseCallDiamondGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCallDiamondGoodsLayout(Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface GoodsActionListener {
        void onGoodsClick(DiamondGoods goods);

        void onMoreClick();
    }
}
