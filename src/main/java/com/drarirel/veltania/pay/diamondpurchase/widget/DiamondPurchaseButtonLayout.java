/*
 * A confirm button with a purchase-agreement checkbox for buying diamonds. The checkbox state is
 * saved in CommonDBCache on every change and read back, defaulting to checked, when the layout is
 * built; tapping the range view toggles it, which also saves. purchaseClick passes the stored
 * goods to the click callback only when the box is checked and a goods has been set through
 * setMCurrSelectGoods. The agreement text carries a red, non-underlined link that opens the
 * recharge web page.
 */
package com.drarirel.veltania.pay.diamondpurchase.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.drarirel.veltania.appbase.service.ICommonApiService;
import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.databinding.LayoutDiamondsPurchaseButtonBinding;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.core.axis.Axis;

import app.http.ApiUrls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.keyboard.ResourceUtils;

import toast.ToastUtils;

public final class DiamondPurchaseButtonLayout extends LinearLayout {

    public final LayoutDiamondsPurchaseButtonBinding binding;

    /**
     * Set through setMCurrSelectGoods; it is null until then, and purchaseClick does nothing while
     * it is null.
     */
    public DiamondGoods currSelectGoods;

    public Function1<? super DiamondGoods, Unit> buttonClickCallback;

    /**
     * Kept so that its spans can be cleared in onDetachedFromWindow.
     */
    public SpannableStringBuilder agreementText;

    public DiamondPurchaseButtonLayout(Context context) {
        super(context);
        binding = LayoutDiamondsPurchaseButtonBinding.inflate(LayoutInflater.from(getContext()), this);

        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        binding.confirmButton.setOnClickListener(view -> purchaseClick(this, view));
        buildAgreementText();
        // Defaults to true, so a user with no saved choice starts with the box checked.
        final boolean hadAgreed = CommonDBCache.INSTANCE.getBoolean(R.string.db_had_agree_diamond_agreement, true);
        binding.agreementCheckBox.setChecked(hadAgreed);
        // The listener is attached after setChecked, so restoring the saved value does not write
        // it back.
        binding.agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> agreeCheckedChange(buttonView, isChecked));
        binding.agreementRangeView.setOnClickListener(view -> agreementRangeViewClick(this, view));
    }

    public DiamondPurchaseButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutDiamondsPurchaseButtonBinding.inflate(LayoutInflater.from(getContext()), this);

        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        binding.confirmButton.setOnClickListener(view -> purchaseClick(this, view));
        buildAgreementText();
        final boolean hadAgreed = CommonDBCache.INSTANCE.getBoolean(R.string.db_had_agree_diamond_agreement, true);
        binding.agreementCheckBox.setChecked(hadAgreed);
        binding.agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> agreeCheckedChange(buttonView, isChecked));
        binding.agreementRangeView.setOnClickListener(view -> agreementRangeViewClick(this, view));
    }

    public DiamondPurchaseButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutDiamondsPurchaseButtonBinding.inflate(LayoutInflater.from(getContext()), this);

        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        binding.confirmButton.setOnClickListener(view -> purchaseClick(this, view));
        buildAgreementText();
        final boolean hadAgreed = CommonDBCache.INSTANCE.getBoolean(R.string.db_had_agree_diamond_agreement, true);
        binding.agreementCheckBox.setChecked(hadAgreed);
        binding.agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> agreeCheckedChange(buttonView, isChecked));
        binding.agreementRangeView.setOnClickListener(view -> agreementRangeViewClick(this, view));
    }


    public static final void purchaseClick(DiamondPurchaseButtonLayout layout, View view) {
        // With the box unchecked, a toast asks for agreement and no purchase starts.
        if (!layout.binding.agreementCheckBox.isChecked()) {
            ToastUtils.showToastRes(R.string.pay_agree_pay_agreement_tips);
            return;
        }
        final DiamondGoods selectedGoods = layout.currSelectGoods;
        if (selectedGoods == null) {
            return;
        }
        Function1<? super DiamondGoods, Unit> buttonClickCallback = layout.buttonClickCallback;
        if (buttonClickCallback != null) {
            buttonClickCallback.invoke(selectedGoods);
        }
    }

    /**
     * Toggling through setChecked fires the change listener, so this tap is saved as well.
     */
    public static final void agreementRangeViewClick(DiamondPurchaseButtonLayout layout, View view) {
        final CheckBox checkbox = layout.binding.agreementCheckBox;
        checkbox.setChecked(!checkbox.isChecked());
    }

    public final void buildAgreementText() {
        final SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils.getString(R.string.pay_diamond_buy_agreement));
        final String purchaseAgreementStr = ResourceUtils.getString(R.string.pay_purchase_agreenment);
        // On tap, looks up ICommonApiService through Axis and opens the recharge URL with it;
        // without the service the tap does nothing.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                final ICommonApiService service = Axis.Companion.getService(ICommonApiService.class);
                if (service == null) {
                    return;
                }
                Context context = getContext();
                service.openWebPage(context, null,
                        ApiUrls.INSTANCE.getRechargeUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link styling but removes the underline.
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E72A37"));
        // Case-sensitive search for the link text inside the full agreement sentence; both spans
        // cover exactly that substring.
        int startIndex = StringsKt.indexOf(builder, purchaseAgreementStr, 0, false);
        int endIndex = startIndex + purchaseAgreementStr.length();
        builder.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A zero highlight colour is fully transparent, so the link shows no background when
        // pressed.
        binding.purchaseAgreementText.setHighlightColor(0);
        // LinkMovementMethod routes touches to the ClickableSpan; without it the link would not
        // react.
        binding.purchaseAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.purchaseAgreementText.setText(builder);
        agreementText = builder;
    }

    /**
     * Writes the new state to the same cache key that the constructors read, so the choice carries
     * over to the next layout.
     */
    public static final void agreeCheckedChange(CompoundButton buttonView, boolean hadAgreed) {
        CommonDBCache.INSTANCE.put(R.string.db_had_agree_diamond_agreement, hadAgreed);
    }

    public final Function1<DiamondGoods, Unit> getMButtonClickCallback() {
        return (Function1<DiamondGoods, Unit>) buttonClickCallback;
    }

    public final DiamondGoods getMCurrSelectGoods() {
        return currSelectGoods;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (agreementText != null) {
            agreementText.clearSpans();
        }
        agreementText = null;
    }

    public final void setMButtonClickCallback(Function1<? super DiamondGoods, Unit> callback) {
        buttonClickCallback = callback;
    }

    public final void setMCurrSelectGoods(DiamondGoods diamondGoods) {
        currSelectGoods = diamondGoods;
    }
}
