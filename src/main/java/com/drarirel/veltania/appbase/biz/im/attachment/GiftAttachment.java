/*
 * Describes a gift message of type 1001 made of the gift, its count and two ids. packData writes
 * the gift, serialized as a JSON string, under gift, plus log_id, box_id and num as plain values,
 * and the base class wraps that in the type envelope. The base hooks are not overridden, so gift
 * messages are always valid, request notification and sound, and report time 0.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;

import app.keyboard.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

public final class GiftAttachment extends BaseCustomAttachment {
    public static final Companion Companion = new Companion();
    private final GiftInfo giftInfo;
    private final int num;
    private final long logId;
    private final long boxId;
    
    public static final String KEY_GIFT = "gift";
    
    public static final String KEY_NUM = "num";
    
    public static final String KEY_LOG_ID = "log_id";
    
    public static final String KEY_BOX_ID = "box_id";
    
    public GiftAttachment(final GiftInfo giftInfo, final int num, final long logId, final long boxId) {
        super(1001, 1001);
        this.giftInfo = giftInfo;
        this.num = num;
        this.logId = logId;
        this.boxId = boxId;
    }
    
    public final GiftInfo getGiftInfo() {
        return this.giftInfo;
    }
    
    public final int getNum() {
        return this.num;
    }
    
    public final long getLogId() {
        return this.logId;
    }
    
    public final long getBoxId() {
        return this.boxId;
    }
    
    @Override
    public JSONObject packData() {
        try {
            JSONObject data = new JSONObject();
            // The gift goes in as the string from JsonConverter, so readers must parse it again;
            // the numeric fields stay numbers, so num 3 is written as 3.
            data.put(KEY_GIFT, JsonConverter.INSTANCE.toJson(this.giftInfo));
            data.put(KEY_LOG_ID, this.logId);
            data.put(KEY_BOX_ID, this.boxId);
            data.put(KEY_NUM, this.num);
            return data;
        } catch (JSONException e) {
            // Rethrows the JSONException unchecked so packData keeps the base signature.
            throw sneakyThrow(e);
        }
    }
    
    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public static final class Companion {
        public Companion() {
        }
    }
}
