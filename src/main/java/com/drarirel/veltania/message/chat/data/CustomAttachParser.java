/*
 * Turns the JSON of custom IM message attachments into attachment objects through the NIM SDK's
 * parser hook. parse reads an integer type and an optional data object and dispatches to one
 * parseX method per known type. Each parseX returns null when data is null or when required
 * content is missing or cannot be converted, while an unknown type yields an UnSupportAttachment
 * rather than null. Nested payloads stored as JSON strings are converted through JsonConverter.
 * The Companion's isInvalid lets callers ask a message's custom attachment whether it is valid.
 */
package com.drarirel.veltania.message.chat.data;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.appbase.biz.im.attachment.BalanceRechargeGuideAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.BaseCustomAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.CallAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.CallInviteAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.GiftAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.GreetingAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.GuideCardAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.LuckyGiftGuideAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.OfficialMsgAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.SystemTipsAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.TextH5Attachment;
import com.drarirel.veltania.appbase.biz.im.attachment.UnSupportAttachment;
import com.drarirel.veltania.appbase.biz.im.attachment.VideoChatGuideAttachment;
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent;
import com.drarirel.veltania.appbase.biz.im.data.OfficialMessageBean;
import com.dorrolia.baseutil.log.FMLog;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.im.ext.CallMessage;

import app.keyboard.JsonConverter;

import text.StringUtils;

public final class CustomAttachParser implements MsgAttachmentParser {

    public static final Companion Companion = new Companion(null);

    public static final String TAG = "CustomAttachParser";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only BaseCustomAttachment instances are checked; any other attachment, or none, counts
         * as valid, so the method returns false.
         */
        public final boolean isInvalid(IMMessage imMsg) {
            Intrinsics.checkNotNullParameter(imMsg, "imMsg");
            MsgAttachment attachment = imMsg.getAttachment();
            if (!(attachment instanceof BaseCustomAttachment)) {
                return false;
            }
            return !((BaseCustomAttachment) attachment).isValid(imMsg);
        }
    }

    /**
     * Reads call_msg as a JSON string and converts it to CallMessage. getString throws when the
     * key is absent, and the catch leaves attachment null, so a missing key, bad JSON or a null
     * conversion all give null.
     */
    public final BaseCustomAttachment parseCall(JSONObject data) {
        CallAttachment attachment = null;
        if (data == null) {
            return null;
        }
        try {
            String callMsg = data.getString("call_msg");
            CallMessage callMessage = JsonConverter.INSTANCE.fromJson(callMsg, CallMessage.class);
            if (callMessage == null) {
                return null;
            }
            attachment = new CallAttachment(callMessage);
        } catch (Exception ignored) {
        }
        return attachment;
    }

    /**
     * Same pattern as parseCall, with the call_invite string converted to ImCustomNtfContent.
     */
    public final BaseCustomAttachment parseCallInvite(JSONObject data) {
        CallInviteAttachment attachment = null;
        if (data == null) {
            return null;
        }
        try {
            String callInvite = data.getString("call_invite");
            ImCustomNtfContent content = JsonConverter.INSTANCE.fromJson(callInvite, ImCustomNtfContent.class);
            if (content == null) {
                return null;
            }
            attachment = new CallInviteAttachment(content);
        } catch (Exception ignored) {
        }
        return attachment;
    }

    /**
     * Every field is read with opt calls, which fall back to 0 or an empty string. A non-null data
     * object with none of these keys therefore still yields an attachment, and only a throwing
     * constructor reaches the logged catch.
     */
    public final BaseCustomAttachment parseBalanceRechargeGuide(JSONObject data) {
        if (data == null) {
            return null;
        }
        try {
            return new BalanceRechargeGuideAttachment(data.optLong("show_user_id"), data.optString("title"), data.optString("sub_title"), data.optInt("sound"), data.optInt("notify"));
        } catch (Exception e) {
            FMLog log = FMLog.INSTANCE;
            log.error(TAG, "e=" + e);
            log.error(TAG, "not self guide");
            return null;
        }
    }

    /**
     * Null when data is null, or "gift" is missing or not convertible. "num" is at least 1, and 1
     * when absent.
     */
    public final BaseCustomAttachment parseGift(JSONObject data) {
        GiftAttachment attachment = null;
        if (data == null) {
            return null;
        }
        try {
            // gift is a JSON string converted to GiftInfo; getString throws when the key is
            // absent, and the empty catch turns that into a null result.
            String gift = data.getString("gift");
            int num = data.optInt("num");
            GiftInfo giftInfo = JsonConverter.INSTANCE.fromJson(gift, GiftInfo.class);
            if (giftInfo == null) {
                return null;
            }
            attachment = new GiftAttachment(giftInfo, Math.max(num, 1), 0L, 0L);
        } catch (Exception ignored) {
        }
        return attachment;
    }

    /**
     * type is passed through to the attachment, and custom defaults to 1 when absent. A missing or
     * empty content gives null, because optString returns an empty string for a missing key and
     * only non-empty content builds an attachment.
     */
    public final BaseCustomAttachment parseGreeting(int type, JSONObject data) {
        if (data == null) {
            return null;
        }
        try {
            String content = data.optString("content");
            if (content == null) {
                content = "";
            }
            if (StringUtils.isNotEmpty(content)) {
                GreetingAttachment greetingAttachment = new GreetingAttachment(type, content, data.optInt("custom", 1));
                // parseData then lets the attachment read further fields from the same data
                // object.
                greetingAttachment.parseData(data);
                return greetingAttachment;
            }
        } catch (Exception e) {
            FMLog.INSTANCE.error(TAG, "e=" + e);
        }
        return null;
    }

    /**
     * All five fields are optional and missing ones become empty strings, so a non-null data
     * object with no keys still produces a card unless the constructor throws.
     */
    public final BaseCustomAttachment parseGuideCard(JSONObject data) {
        if (data == null) {
            return null;
        }
        try {
            String content = data.optString("content");
            String subTitle = data.optString("sub_title");
            String jumpUrl = data.optString("jump_url");
            String button = data.optString("button");
            String bgUrl = data.optString("background_url");
            Intrinsics.checkNotNullExpressionValue(content, "content");
            return new GuideCardAttachment(content, subTitle, jumpUrl, button, bgUrl);
        } catch (Exception e) {
            FMLog log = FMLog.INSTANCE;
            log.error(TAG, "e=" + e);
            log.error(TAG, "not self guide");
            return null;
        }
    }

    /**
     * message falls back to an empty string and show_uid to 0, so an empty data object still
     * builds an attachment; failures are logged with the exception.
     */
    public final LuckyGiftGuideAttachment parseLuckyGiftGuide(JSONObject data) {
        if (data == null) {
            return null;
        }
        try {
            String message = data.optString("message");
            if (message == null) {
                message = "";
            }
            return new LuckyGiftGuideAttachment(message, data.optString("jump_url"), data.optLong("show_uid", 0L));
        } catch (Exception e) {
            FMLog.INSTANCE.error(TAG, "generateLuckyGiftGuideAttachment", e);
            return null;
        }
    }

    /**
     * Same pattern as parseCall, with the officialMessage string converted to OfficialMessageBean.
     */
    public final BaseCustomAttachment parseOfficialMessage(JSONObject data) {
        OfficialMsgAttachment attachment = null;
        if (data == null) {
            return null;
        }
        try {
            String officialMessage = data.getString("officialMessage");
            OfficialMessageBean bean = JsonConverter.INSTANCE.fromJson(officialMessage, OfficialMessageBean.class);
            if (bean == null) {
                return null;
            }
            attachment = new OfficialMsgAttachment(bean);
        } catch (Exception ignored) {
        }
        return attachment;
    }

    /**
     * Like parseCall, for system_msg, plus an optional show_uid that defaults to 0.
     */
    public final BaseCustomAttachment parseSystemTips(JSONObject data) {
        SystemTipsAttachment attachment = null;
        if (data == null) {
            return null;
        }
        try {
            String systemMsg = data.getString("system_msg");
            ImCustomNtfContent content = JsonConverter.INSTANCE.fromJson(systemMsg, ImCustomNtfContent.class);
            if (content == null) {
                return null;
            }
            attachment = new SystemTipsAttachment(content, data.optLong("show_uid", 0L));
        } catch (Exception ignored) {
        }
        return attachment;
    }

    /**
     * content is required: getString throws when it is missing and the catch returns null.
     * jump_url, action and ext default to empty strings and contact_content_highlight to 0, then
     * parseData reads any further fields.
     */
    public final BaseCustomAttachment parseTextH5(JSONObject data) {
        if (data == null) {
            return null;
        }
        try {
            String content = data.getString("content");
            Intrinsics.checkNotNullExpressionValue(content, "content");
            BaseCustomAttachment textH5Attachment = new TextH5Attachment(content, data.optString("jump_url"), data.optString("action"), data.optString("ext"), data.optInt("contact_content_highlight", 0));
            textH5Attachment.parseData(data);
            return textH5Attachment;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * show_user_id defaults to 0, so any non-null data object yields an attachment unless the
     * constructor throws.
     */
    public final VideoChatGuideAttachment parseVideoChatGuide(JSONObject data) {
        if (data == null) {
            return null;
        }
        try {
            return new VideoChatGuideAttachment(data.optLong("show_user_id"));
        } catch (Exception e) {
            FMLog log = FMLog.INSTANCE;
            log.error(TAG, "e=" + e);
            log.error(TAG, "not self guide");
            return null;
        }
    }

    /**
     * Malformed JSON, or a missing or non-integer type, throws inside the try and returns null, as
     * does any exception from a parseX method. data comes from optJSONObject, so it is null when
     * absent or not an object, and each parseX handles that by returning null.
     */
    @Override
    public MsgAttachment parse(String json) {
        BaseCustomAttachment attachment;
        Intrinsics.checkNotNullParameter(json, "json");
        try {
            FMLog.INSTANCE.debugIfEnabled(TAG, "parse " + json);
            JSONObject jsonObject = new JSONObject(json);
            int type = jsonObject.getInt("type");
            JSONObject data = jsonObject.optJSONObject("data");
            // Types 1001, 1002 and 1004 are tested first, and any other type enters the switch;
            // 1003, for example, falls to the default there and yields UnSupportAttachment.
            if (type == 1001) {
                attachment = parseGift(data);
            } else if (type == 1002) {
                attachment = parseCall(data);
            } else if (type != 1004) {
                switch (type) {
                    case 1101:
                        attachment = parseBalanceRechargeGuide(data);
                        break;
                    case 1102:
                        attachment = parseVideoChatGuide(data);
                        break;
                    case 1103:
                        attachment = parseSystemTips(data);
                        break;
                    case 1104:
                        attachment = parseCallInvite(data);
                        break;
                    case 1105:
                        attachment = parseOfficialMessage(data);
                        break;
                    case 1106:
                        attachment = parseLuckyGiftGuide(data);
                        break;
                    case 1107:
                        attachment = parseGuideCard(data);
                        break;
                    case 1108:
                        attachment = parseTextH5(data);
                        break;
                    default:
                        attachment = new UnSupportAttachment();
                        break;
                }
            } else {
                // Only type 1004 reaches this branch, and it is passed on as the greeting's type.
                attachment = parseGreeting(type, data);
            }
            return attachment;
        } catch (Exception e) {
            FMLog.INSTANCE.debug(TAG, "parse error=" + e);
            return null;
        }
    }
}
