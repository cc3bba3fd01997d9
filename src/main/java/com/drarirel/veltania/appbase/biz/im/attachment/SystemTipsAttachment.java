/*
 * Adapts a notification content object into a system tips custom message. The contact preview,
 * jump URL, time and the notify and sound decisions are all read from the wrapped content, while
 * showUid limits which signed-in user sees the message. packData writes the converted content
 * under KEY_MSG and the target id under KEY_SHOW_UID.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.account.AccountManager;
import app.keyboard.JsonConverter;
import message.CustomMessageInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SystemTipsAttachment extends BaseCustomAttachment implements CustomMessageInfo {
    public static final String KEY_MSG = "system_msg";
    public static final String KEY_SHOW_UID = "show_uid";
    public static final Companion Companion = new Companion(null);
    private final ImCustomNtfContent imCustomNtfContent;
    private final long showUid;

    /**
     * Most overrides read from the content, so a null one fails here instead of at the first
     * getter call.
     */
    public SystemTipsAttachment(ImCustomNtfContent imCustomNtfContent, long showUid) {
        super(1103, 1103);
        Intrinsics.checkNotNullParameter(imCustomNtfContent, "imCustomNtfContent");
        this.imCustomNtfContent = imCustomNtfContent;
        this.showUid = showUid;
    }

    @Override
    public String getContactContent() {
        return this.imCustomNtfContent.getContactContent();
    }

    public final ImCustomNtfContent getImCustomNtfContent() {
        return this.imCustomNtfContent;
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
        return this.imCustomNtfContent.getJumpUrl();
    }

    public final long getShowUid() {
        return this.showUid;
    }

    @Override
    public long getTime() {
        // The content's time is multiplied by 1000; for example, 1700000000 becomes 1700000000000.
        return this.imCustomNtfContent.getTime() * 1000;
    }

    @Override
    public boolean isValid(IMMessage imMsg) {
        Intrinsics.checkNotNullParameter(imMsg, "imMsg");
        long showUid = this.showUid;
        // A showUid of 0 lets every user see the tip; any other value must equal the current
        // account's uid.
        return showUid == 0 || showUid == AccountManager.instance.getUid();
    }

    @Override
    public boolean needNotify(IMMessage message) {
        // Any nonzero flag enables notification, so 1 and 2 both notify and only 0 suppresses it.
        // The message argument is not consulted.
        return this.imCustomNtfContent.getNotify() != 0;
    }

    @Override
    public boolean needSound(IMMessage message) {
        // Follows the same rule as needNotify, using the content's sound flag.
        return this.imCustomNtfContent.getSound() != 0;
    }

    @Override
    public JSONObject packData() {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_MSG, JsonConverter.instance.toJson(this.imCustomNtfContent));
            json.put(KEY_SHOW_UID, this.showUid);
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
