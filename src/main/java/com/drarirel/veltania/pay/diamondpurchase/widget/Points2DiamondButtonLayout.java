/*
 * Renders a confirm button for exchanging points into diamonds, plus a label showing the user's
 * current points balance. bindGoods stores the chosen goods and writes its point cost into the
 * button text. A tap then compares that cost with the pay service's cash data and, when it is
 * affordable or cannot be checked, hands the goods to mButtonClickCallback. The balance label is
 * updated from kvo_points change events on UserCashData, which reach updatePoints through the
 * KvoObserver. Each constructor binds that observer when cash data is available, and
 * onDetachedFromWindow clears it.
 */
package com.drarirel.veltania.pay.diamondpurchase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.pay.api.UserCashData;
import com.drarirel.veltania.pay.databinding.LayoutPoints2DiamondsButtonBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.core.axis.Axis;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dorrolia.baseutil.event.kvo.KvoObserver;

import com.dorrolia.baseutil.event.kvo.KvoEvent;

import app.system.NumberFormatUtil;

import statistics.StatisticsUtil;

import app.keyboard.ResourceUtils;

import toast.ToastUtils;

import views.ViewUtils;

import goods.PointsDiamondGoods;

public final class Points2DiamondButtonLayout extends LinearLayout {
   public final LayoutPoints2DiamondsButtonBinding vb;
   /**
    * Null until bindGoods runs; while null, a tap only sends the statistics event.
    */
   public PointsDiamondGoods goods;
   public Function1<? super PointsDiamondGoods, Unit> mButtonClickCallback;
   /**
    * Bound to the user's cash data in the constructors when it is available, and cleared on
    * detach.
    */
   public final KvoObserver pointsBinder;

   public Points2DiamondButtonLayout(Context context) {
      super(context);
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      LayoutPoints2DiamondsButtonBinding inflated = LayoutPoints2DiamondsButtonBinding.inflate(inflater, this);
      this.vb = inflated;
      this.pointsBinder = new KvoObserver(this);
      this.setGravity(Gravity.CENTER_HORIZONTAL);
      this.setOrientation(VERTICAL);
      // Until goods are bound, the button shows the format string filled with an empty string.
      this.vb.confirmButton.setText(ResourceUtils.getString(R.string.points_exchange_diamond_confirm_btn_format, ""));
      this.vb.confirmButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Points2DiamondButtonLayout.onConfirmClick(Points2DiamondButtonLayout.this, it);
         }
      });
      // If there is no service or no cash data, the observer stays unbound and the balance label
      // keeps what the layout defines.
      IPayApiService service = Axis.Companion.getService(IPayApiService.class);
      if (service != null) {
         UserCashData it = IPayApiService.DefaultImpls.getUserCashData$default(service, false, 1, null);
         if (it != null) {
            this.pointsBinder.bind(it);
         }
      }
   }

   public Points2DiamondButtonLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      LayoutPoints2DiamondsButtonBinding inflated = LayoutPoints2DiamondsButtonBinding.inflate(inflater, this);
      this.vb = inflated;
      this.pointsBinder = new KvoObserver(this);
      this.setGravity(Gravity.CENTER_HORIZONTAL);
      this.setOrientation(VERTICAL);
      this.vb.confirmButton.setText(ResourceUtils.getString(R.string.points_exchange_diamond_confirm_btn_format, ""));
      this.vb.confirmButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Points2DiamondButtonLayout.onConfirmClick(Points2DiamondButtonLayout.this, it);
         }
      });
      IPayApiService service = Axis.Companion.getService(IPayApiService.class);
      if (service != null) {
         UserCashData it = IPayApiService.DefaultImpls.getUserCashData$default(service, false, 1, null);
         if (it != null) {
            this.pointsBinder.bind(it);
         }
      }
   }

   public Points2DiamondButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      LayoutPoints2DiamondsButtonBinding inflated = LayoutPoints2DiamondsButtonBinding.inflate(inflater, this);
      this.vb = inflated;
      this.pointsBinder = new KvoObserver(this);
      this.setGravity(Gravity.CENTER_HORIZONTAL);
      this.setOrientation(VERTICAL);
      this.vb.confirmButton.setText(ResourceUtils.getString(R.string.points_exchange_diamond_confirm_btn_format, ""));
      this.vb.confirmButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Points2DiamondButtonLayout.onConfirmClick(Points2DiamondButtonLayout.this, it);
         }
      });
      IPayApiService service = Axis.Companion.getService(IPayApiService.class);
      if (service != null) {
         UserCashData it = IPayApiService.DefaultImpls.getUserCashData$default(service, false, 1, null);
         if (it != null) {
            this.pointsBinder.bind(it);
         }
      }
   }

   /**
    * Sends the statistics event on every tap, before the goods and balance checks.
    */
   public static final void onConfirmClick(Points2DiamondButtonLayout layout, View it) {
      StatisticsUtil.instance.onEvent("PayBrisaRexZFBBtnClick");
      PointsDiamondGoods goods2 = layout.goods;
      if (goods2 != null) {
         IPayApiService service = Axis.Companion.getService(IPayApiService.class);
         // When the service or the cash data is missing, the check is skipped and the callback
         // still receives the goods. A cost equal to the balance passes: goods costing 100 with
         // 100 points proceed, while 101 shows the toast and stops.
         if (service != null) {
            UserCashData cashData = IPayApiService.DefaultImpls.getUserCashData$default(service, false, 1, null);
            // Not enough points for the selected goods
            if (cashData != null && goods2.getPoints() > cashData.getPoints()) {
               ToastUtils toastUtils = ToastUtils.INSTANCE;
               ToastUtils.showToast("积分不足");
               return;
            }
         }

         Function1<? super PointsDiamondGoods, Unit> callback = layout.mButtonClickCallback;
         if (callback != null) {
            callback.invoke(goods2);
         }
      }

   }

   /**
    * Always makes the label visible. A negative value blanks the text instead of hiding the label;
    * any other value is formatted and shown after the balance prefix.
    */
   private final void setPoints(float points) {
      FMTextView currPoints = this.vb.currPointsText;
      ViewUtils.show(currPoints);
      if (points < 0.0F) {
         this.vb.currPointsText.setText("");
      } else {
         FMTextView pointsView = this.vb.currPointsText;
         String formatted = NumberFormatUtil.INSTANCE.formatNumber(points);
         pointsView.setText("当前积分余额：" + formatted);
      }

   }

   public final void bindGoods(PointsDiamondGoods goods) {
      this.goods = goods;
      // The goods must not be null, since its points are read at once. The cost goes in through
      // String.valueOf, unformatted, while the balance label uses NumberFormatUtil.
      this.vb.confirmButton.setText(ResourceUtils.getString(R.string.points_exchange_diamond_confirm_btn_format, String.valueOf(goods.getPoints())));
   }

   public final Function1<PointsDiamondGoods, Unit> getMButtonClickCallback() {
      return (Function1<PointsDiamondGoods, Unit>) this.mButtonClickCallback;
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Clears the observer after the superclass detach, which stops balance updates for this
      // view.
      this.pointsBinder.clear();
   }

   public final void setMButtonClickCallback(Function1<? super PointsDiamondGoods, Unit> callback) {
      this.mButtonClickCallback = callback;
   }

   /**
    * Receives the new kvo_points value; the cast expects a Float. A null value is shown as 0
    * rather than blank, so only a negative value empties the label.
    */
   @KvoMethodAnnotation(
      name = "kvo_points",
      sourceClass = UserCashData.class
   )
   public final void updatePoints(KvoEvent event) {
      Float value = (Float) event.getNewValue();
      float points;
      if (value == null) {
         points = 0.0F;
      } else {
         points = value.floatValue();
      }

      this.setPoints(points);
   }
}
