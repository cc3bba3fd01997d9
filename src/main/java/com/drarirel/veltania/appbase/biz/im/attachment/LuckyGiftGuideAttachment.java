/*
 * Models a lucky-gift guide message that holds a required text, an optional jump link and a target
 * user id. The text is packed under the key "message", not "content". isValid limits display to
 * the targeted user unless the id is zero, and the jump link doubles as the message's jump URL.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.account.AccountManager;
import message.CustomMessageInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class LuckyGiftGuideAttachment extends BaseCustomAttachment implements CustomMessageInfo {
    public static final String KEY_CONTENT = "message";
    public static final String KEY_JUMP_URL = "jump_url";
    public static final String KEY_SHOW_UID = "show_uid";
    private final String content;
    private final String jumpUrl;
    private final long showUid;
    public static final Companion Companion = new Companion(null);

    /**
     * Bit 2 of mask nulls the jump link and bit 4 resets showUid to 0, which makes the message
     * valid for every user; with mask 6 only the content is kept.
     */
    public LuckyGiftGuideAttachment(String content, String jumpUrl, long showUid, int mask, DefaultConstructorMarker marker) {
        this(content, (mask & 2) != 0 ? null : jumpUrl, (mask & 4) != 0 ? 0L : showUid);
    }

    public final String getContent() {
        return this.content;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    @Override
    public String getMessageAction() {
        return CustomMessageInfo.DefaultImpls.getMessageAction(this);
    }

    @Override
    public String getMessageExt() {
        return CustomMessageInfo.DefaultImpls.getMessageExt(this);
    }

    @Override
    public String getMessageJumpUrl() {
        return this.jumpUrl;
    }

    @Override
    public boolean isValid(IMMessage imMsg) {
        Intrinsics.checkNotNullParameter(imMsg, "imMsg");
        long showUid = this.showUid;
        // Zero acts as a wildcard; any other id must match the signed-in account. For example,
        // showUid 42 passes for uid 42 and fails for uid 7.
        return showUid == 0 || showUid == AccountManager.instance.getUid();
    }

    @Override
    public JSONObject packData() {
        try {
            JSONObject json = new JSONObject();
            // The content field is written under the "message" key held by KEY_CONTENT, so readers
            // must look there and not under "content".
            json.put("message", this.content);
            json.put("jump_url", this.jumpUrl);
            json.put("show_uid", this.showUid);
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public LuckyGiftGuideAttachment(String content, String jumpUrl, long showUid) {
        super(1106, 1106);
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.jumpUrl = jumpUrl;
        this.showUid = showUid;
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
