/*
 * Models a greeting custom message that carries a required text and an integer flag and packs both
 * into JSON. It supplies a fixed bracketed label when the base class has no contact preview, and
 * it counts as invalid when the signed-in user sent it.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import user.UserManager;

/**
 * 打招呼消息
 */
public final class GreetingAttachment extends BaseCustomAttachment {
    public static final String KEY_CONTENT = "content";
    public static final String KEY_CUSTOM = "custom";

    public static final Companion Companion = new Companion(null);
    private final String content;

    private final int custom;

    /**
     * The caller picks the first base argument, while the second is fixed at 1004. A null content
     * fails the parameter check before any field is set.
     */
    public GreetingAttachment(int type, String content, int custom) {
        super(type, 1004);
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.custom = custom;
    }

    @Override
    public String getContactContent() {
        String contactContent = super.getContactContent();
        // Null and empty preview text both fall back to the fixed label, so a base value of ""
        // never appears as the preview.
        if ((contactContent == null || contactContent.length() == 0 ? 1 : 0) != 0) {
            return "[\u4eca\u65e5\u7f18\u5206]";
        }
        return contactContent;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getCustom() {
        return this.custom;
    }

    @Override
    public boolean isValid(IMMessage imMsg) {
        Intrinsics.checkNotNullParameter(imMsg, "imMsg");
        String fromAccount = imMsg.getFromAccount();
        UserManager userManager = UserManager.instance;
        UserInfo userInfo = userManager.getUserInfo();
        // The sender is compared with the current user's IM account id: for sender "a1" and id
        // "a1" the result is false, and for "b2" it is true. Without user info the comparison is
        // against null, so any non-null sender is valid.
        return !Intrinsics.areEqual(fromAccount, userInfo != null ? userInfo.getImAccId() : null);
    }

    @Override
    public JSONObject packData() {
        try {
            JSONObject json = new JSONObject();
            json.put("content", this.content);
            json.put("custom", this.custom);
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
