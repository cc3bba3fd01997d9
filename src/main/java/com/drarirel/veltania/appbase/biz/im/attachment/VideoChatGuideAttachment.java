/*
 * Models a video chat guide message addressed to one user id. It is serialized as that id alone
 * and is valid only when the id equals the signed-in account's uid.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.account.AccountManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoChatGuideAttachment extends BaseCustomAttachment {
    public static final String KEY_SHOW_USER_ID = "show_user_id";
    private final long showUid;

    public static final Companion Companion = new Companion(null);

    public VideoChatGuideAttachment(long showUid) {
        super(1102, 1102);
        this.showUid = showUid;
    }

    @Override
    public boolean isValid(IMMessage imMsg) {
        Intrinsics.checkNotNullParameter(imMsg, "imMsg");
        // Unlike the lucky-gift and system tips attachments, zero is not a wildcard here: showUid
        // 0 passes only when getUid itself returns 0.
        return this.showUid == AccountManager.instance.getUid();
    }

    @Override
    public JSONObject packData() {
        // showUid is written under KEY_SHOW_USER_ID.
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_SHOW_USER_ID, this.showUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
