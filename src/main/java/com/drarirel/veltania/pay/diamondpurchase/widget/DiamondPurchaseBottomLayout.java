/*
 * Holds two purchase buttons stacked at full size in one frame, one for diamond purchase and one
 * for points-to-diamond, and shows at most one of them. Each constructor adds both buttons and
 * hides them, so nothing is visible until switchButton picks one by pay type. As a
 * PayActionListener it forwards the selected diamond goods to the diamond button and pay results
 * to the points button. setButtonClickCallbacks hands each button its own click callback.
 */
package com.drarirel.veltania.pay.diamondpurchase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.pay3.PayActionListener;

import goods.PointsDiamondGoods;

import views.ViewUtils;

public final class DiamondPurchaseBottomLayout extends FrameLayout implements PayActionListener {

    public static final Companion Companion = new Companion();

    public final DiamondPurchaseButtonLayout diamondButton;

    public final Points2DiamondButtonLayout points2DiamondButton;

    public DiamondPurchaseBottomLayout(Context context) {
        super(context);
        diamondButton = new DiamondPurchaseButtonLayout(getContext());
        points2DiamondButton = new Points2DiamondButtonLayout(getContext());
        // Both children fill the frame and overlap, so visibility alone decides which one is seen.
        addView(diamondButton, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(points2DiamondButton, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewUtils.hide(diamondButton);
        ViewUtils.hide(points2DiamondButton);
    }

    public DiamondPurchaseBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        diamondButton = new DiamondPurchaseButtonLayout(getContext());
        points2DiamondButton = new Points2DiamondButtonLayout(getContext());
        addView(diamondButton, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(points2DiamondButton, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewUtils.hide(diamondButton);
        ViewUtils.hide(points2DiamondButton);
    }

    public DiamondPurchaseBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        diamondButton = new DiamondPurchaseButtonLayout(getContext());
        points2DiamondButton = new Points2DiamondButtonLayout(getContext());
        addView(diamondButton, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(points2DiamondButton, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewUtils.hide(diamondButton);
        ViewUtils.hide(points2DiamondButton);
    }

    public final void setButtonClickCallbacks(Function1<? super DiamondGoods, Unit> diamondButtonListener,
                                              Function1<? super PointsDiamondGoods, Unit> points2DiamondButtonListener) {
        diamondButton.setMButtonClickCallback(diamondButtonListener);
        points2DiamondButton.setMButtonClickCallback(points2DiamondButtonListener);
    }

    /**
     * 0 shows the diamond button and 1 the points button, hiding the other; any other value leaves
     * both as they were, so right after construction both stay hidden.
     */
    public final void switchButton(int payType) {
        switch (payType) {
            case 0: {
                ViewUtils.show(diamondButton);
                ViewUtils.hide(points2DiamondButton);
            }
            break;
            case 1: {
                ViewUtils.show(points2DiamondButton);
                ViewUtils.hide(diamondButton);
            }
            break;
            default:
        }
    }

    @Override
    public void onGoodsSelected(DiamondGoods data) {
        // Only stores the goods; the diamond button reads it when its confirm button is tapped.
        diamondButton.setMCurrSelectGoods(data);
    }

    @Override
    public void onPayResult(PointsDiamondGoods data) {
        // The points button is rebound with the goods carried by the pay result.
        points2DiamondButton.bindGoods(data);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
