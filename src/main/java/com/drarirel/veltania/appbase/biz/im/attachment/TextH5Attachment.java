/*
 * Models a text message with an optional jump link, action, extension string and contact-preview
 * highlight flag. Unlike the interface defaults used elsewhere, it returns its own action and ext
 * from the message-info accessors. Its packData logs failures and returns the object built so far
 * instead of rethrowing.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import com.dorrolia.baseutil.log.FMLog;
import message.CustomMessageInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class TextH5Attachment extends BaseCustomAttachment implements CustomMessageInfo {
    public static final String KEY_CONTENT = "content";
    public static final String KEY_JUMP_URL = "jump_url";
    public static final String KEY_ACTION = "action";
    public static final String KEY_EXT = "ext";
    public static final String KEY_CONTACT_CONTENT_HIGHLIGHT = "contact_content_highlight";
    private final String content;
    private final String jumpUrl;
    private final String action;
    private final String ext;
    private final int contactContentHighlight;

    public static final Companion Companion = new Companion(null);

    /**
     * Mask bits 2, 4 and 8 null the jump link, action and ext, and bit 16 resets the highlight
     * flag to 0; with mask 30 only the content is kept.
     */
    public TextH5Attachment(String content, String jumpUrl, String action, String ext, int contactContentHighlight, int mask, DefaultConstructorMarker marker) {
        this(content, (mask & 2) != 0 ? null : jumpUrl, (mask & 4) != 0 ? null : action, (mask & 8) != 0 ? null : ext, (mask & 16) != 0 ? 0 : contactContentHighlight);
    }

    public final String getAction() {
        return this.action;
    }

    public final int getContactContentHighlight() {
        return this.contactContentHighlight;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getExt() {
        return this.ext;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    @Override
    public String getMessageAction() {
        return this.action;
    }

    @Override
    public String getMessageExt() {
        return this.ext;
    }

    @Override
    public String getMessageJumpUrl() {
        return this.jumpUrl;
    }

    @Override
    public JSONObject packData() {
        JSONObject json = new JSONObject();
        try {
            // Keys are put in this order, so if one put fails, the keys after it are missing from
            // the returned object. Null strings leave their key out entirely.
            json.put("action", this.action);
            json.put("content", this.content);
            json.put("jump_url", this.jumpUrl);
            json.put("ext", this.ext);
            json.put("contact_content_highlight", this.contactContentHighlight);
        } catch (Exception e) {
            // The error is only logged under the CustomAttachment tag, so callers cannot tell a
            // partial result from a complete one.
            FMLog.INSTANCE.debug("CustomAttachment", "e=" + e);
        }
        return json;
    }

    public TextH5Attachment(String content, String jumpUrl, String action, String ext, int contactContentHighlight) {
        // Both base arguments are the fixed code 1108; only content is null-checked.
        super(1108, 1108);
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.jumpUrl = jumpUrl;
        this.action = action;
        this.ext = ext;
        this.contactContentHighlight = contactContentHighlight;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
