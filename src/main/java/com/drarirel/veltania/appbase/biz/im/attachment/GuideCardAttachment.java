/*
 * Models a guide card custom message with a required text and an optional subtitle, jump link,
 * button text and background image. The fields are fixed at construction, read through getters and
 * serialized by packData. The jump link doubles as the message's jump URL, while action and ext
 * come from the interface's default implementations.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import message.CustomMessageInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class GuideCardAttachment extends BaseCustomAttachment implements CustomMessageInfo {
    public static final String KEY_CONTENT = "content";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_JUMP_URL = "jump_url";
    public static final String KEY_BUTTON = "button";
    public static final String KEY_BG_URL = "background_url";
    private final String content;
    private final String jumpUrl;
    private final String subTitle;
    private final String button;
    private final String bgUrl;

    public static final Companion Companion = new Companion(null);

    /**
     * Each set bit in mask replaces one argument with null: 2 the subtitle, 4 the jump link, 8 the
     * button and 16 the background. For mask 6, only content, button and bgUrl are kept. Content
     * is never masked.
     */
    public GuideCardAttachment(String content, String subTitle, String jumpUrl, String button, String bgUrl, int mask, DefaultConstructorMarker marker) {
        this(content, (mask & 2) != 0 ? null : subTitle, (mask & 4) != 0 ? null : jumpUrl, (mask & 8) != 0 ? null : button, (mask & 16) != 0 ? null : bgUrl);
    }

    public final String getBgUrl() {
        return this.bgUrl;
    }

    public final String getButton() {
        return this.button;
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

    public final String getSubTitle() {
        return this.subTitle;
    }

    @Override
    public JSONObject packData() {
        try {
            JSONObject json = new JSONObject();
            // JSONObject.put with a null value removes the key, so unset optional fields are left
            // out of the packed data rather than stored as null.
            json.put("content", this.content);
            json.put("sub_title", this.subTitle);
            json.put("jump_url", this.jumpUrl);
            json.put("button", this.button);
            json.put("background_url", this.bgUrl);
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public GuideCardAttachment(String content, String subTitle, String jumpUrl, String button, String bgUrl) {
        // Both base arguments are the fixed code 1107. Only content is null-checked; the other
        // four may be null.
        super(1107, 1107);
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.subTitle = subTitle;
        this.jumpUrl = jumpUrl;
        this.button = button;
        this.bgUrl = bgUrl;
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
