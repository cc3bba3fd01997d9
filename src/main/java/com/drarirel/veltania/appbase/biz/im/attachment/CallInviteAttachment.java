/*
 * Carries call invite notification content in an IM attachment of type 1104. The time, notify and
 * sound hooks all read from that content, with notify and sound on for any nonzero flag. packData
 * stores the content, serialized to a JSON string, under call_invite.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.keyboard.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallInviteAttachment extends BaseCustomAttachment {
    public static final Companion Companion = new Companion();
    private final ImCustomNtfContent imCustomNtfContent;
    
    public static final String KEY_MSG = "call_invite";
    
    public CallInviteAttachment(final ImCustomNtfContent imCustomNtfContent) {
        super(1104, 1104);
        this.imCustomNtfContent = imCustomNtfContent;
    }
    
    public final ImCustomNtfContent getImCustomNtfContent() {
        return this.imCustomNtfContent;
    }
    
    @Override
    public long getTime() {
        // The time is a long, so 3000000 becomes 3000000000 without overflowing
        // int.
        return this.imCustomNtfContent.getTime() * 1000;
    }
    
    @Override
    public boolean needNotify(IMMessage message) {
        // Unlike the base default of true, notification here follows the content's flag, so a 0
        // flag suppresses it.
        return this.imCustomNtfContent.getNotify() != 0;
    }
    
    @Override
    public boolean needSound(IMMessage message) {
        // Same rule as needNotify: a 0 sound flag turns the sound off, and any other value turns
        // it on.
        return this.imCustomNtfContent.getSound() != 0;
    }
    
    @Override
    public JSONObject packData() {
        try {
            JSONObject data = new JSONObject();
            // Stored as a JSON string value rather than a nested object, so readers parse it a
            // second time.
            data.put(KEY_MSG, JsonConverter.INSTANCE.toJson(this.imCustomNtfContent));
            return data;
        } catch (JSONException e) {
            // Rethrows the JSONException unchecked through the generic helper below, keeping the
            // base signature.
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
