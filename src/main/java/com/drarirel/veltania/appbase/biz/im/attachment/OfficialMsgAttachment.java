/*
 * Wraps a required official message bean in a custom attachment with the fixed code 1105. packData
 * serializes the whole bean through the shared converter and stores the result under KEY_MSG.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import com.drarirel.veltania.appbase.biz.im.data.OfficialMessageBean;

import app.keyboard.JsonConverter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class OfficialMsgAttachment extends BaseCustomAttachment {
    public static final String KEY_MSG = "officialMessage";
    public static final Companion Companion = new Companion(null);

    private final OfficialMessageBean officialMessageBean;

    public OfficialMsgAttachment(OfficialMessageBean officialMessageBean) {
        // The bean is required; a null argument fails the parameter check.
        super(1105, 1105);
        Intrinsics.checkNotNullParameter(officialMessageBean, "officialMessageBean");
        this.officialMessageBean = officialMessageBean;
    }

    public final OfficialMessageBean getOfficialMessageBean() {
        return this.officialMessageBean;
    }

    @Override
    public JSONObject packData() {
        try {
            JSONObject json = new JSONObject();
            // The value stored is whatever the converter's toJson returns for the bean. Any
            // exception from the conversion or from put is rethrown unchanged by the catch below.
            json.put(KEY_MSG, JsonConverter.instance.toJson(this.officialMessageBean));
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
