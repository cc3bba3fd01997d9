/*
 * Inflates a toast layout into a FrameLayout and exposes a single setter for its message text; all
 * three constructors run the same setup, so the binding is ready before any call to showTips.
 */
package com.drarirel.veltania.pay.diamondpurchase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.drarirel.veltania.pay.databinding.LayoutDiamondsPurchaseToastBinding;

public final class DiamondPurchaseToastLayout extends FrameLayout {
   public final LayoutDiamondsPurchaseToastBinding binding;

   public DiamondPurchaseToastLayout(Context context) {
      super(context);
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      // Passing this as the parent attaches the inflated views directly under this FrameLayout, so
      // no separate addView call is needed.
      LayoutDiamondsPurchaseToastBinding inflated = LayoutDiamondsPurchaseToastBinding.inflate(inflater, this);
      this.binding = inflated;
      // Being clickable makes the layout take taps itself, so touches on the toast do not fall
      // through to the views beneath it.
      this.setClickable(true);
      this.setFocusable(true);
   }

   public DiamondPurchaseToastLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      LayoutDiamondsPurchaseToastBinding inflated = LayoutDiamondsPurchaseToastBinding.inflate(inflater, this);
      this.binding = inflated;
      this.setClickable(true);
      this.setFocusable(true);
   }

   public DiamondPurchaseToastLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      LayoutDiamondsPurchaseToastBinding inflated = LayoutDiamondsPurchaseToastBinding.inflate(inflater, this);
      this.binding = inflated;
      this.setClickable(true);
      this.setFocusable(true);
   }

   /**
    * Changes only the message text; visibility and position of the toast are left to the caller.
    */
   public final void showTips(String tips) {
      this.binding.toastText.setText(tips);
   }
}
