/*
 * Holds one GiftLuckyValue as a KvoModel field named by KVO_GIFT_LUCKY_VALUE. The annotation and
 * setGiftLuckyValue share that constant, so the key is the same in both places.
 */
package com.drarirel.veltania.mix.api.gift;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftLuckyValue;
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation;

import com.dorrolia.baseutil.event.kvo.KvoModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GiftModelData extends KvoModel {
    public static final Companion Companion = new Companion(null);
    public static final String KVO_GIFT_LUCKY_VALUE = "kvo_lucky_value";
    @KvoFieldAnnotation(name = KVO_GIFT_LUCKY_VALUE)
    private GiftLuckyValue mGiftLuckyValue;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {

        }
    }

    public final GiftLuckyValue getMGiftLuckyValue() {
        return this.mGiftLuckyValue;
    }

    /**
     * Rejects null, then writes through the base class's setValue under the annotated key.
     * setMGiftLuckyValue instead assigns the field directly and skips that path.
     */
    public final void setGiftLuckyValue(GiftLuckyValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        setValue(KVO_GIFT_LUCKY_VALUE, value);
    }

    public final void setMGiftLuckyValue(GiftLuckyValue giftLuckyValue) {
        this.mGiftLuckyValue = giftLuckyValue;
    }
}
