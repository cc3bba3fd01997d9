/*
 * Wraps a call record in an IM attachment of type 1002 and turns its status into display text.
 * packData stores the call message, serialized to a JSON string, under call_msg.
 * Companion.getCallText picks a string resource for each status. For statuses 1, 4, 6 and 10 it
 * builds a duration label, and where that duration comes from depends on the app config and on an
 * optional point status.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus;
import com.drarirel.veltania.appbase.util.TimeFormatUtil;

import app.config.AppConfigModel;

import app.im.ext.CallMessage;

import app.keyboard.JsonConverter;
import app.keyboard.ResourceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallAttachment extends BaseCustomAttachment {
    public static final Companion Companion = new Companion();
    private final CallMessage callMsg;
    
    public static final String KEY_CALL_MSG = "call_msg";
    
    public CallAttachment(final CallMessage callMsg) {
        super(1002, 1002);
        this.callMsg = callMsg;
    }
    
    public final CallMessage getCallMsg() {
        return this.callMsg;
    }
    
    @Override
    public JSONObject packData() {
        try {
            JSONObject data = new JSONObject();
            String callMsgJson = JsonConverter.INSTANCE.toJson(this.callMsg);
            // Stored as a JSON string value, not a nested object; a null serialization becomes an
            // empty string.
            data.put(KEY_CALL_MSG, callMsgJson == null ? "" : callMsgJson);
            return data;
        } catch (JSONException e) {
            // Rethrows the JSONException unchecked, so packData needs no throws clause.
            throw sneakyThrow(e);
        }
    }
    
    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast does not fail and the
        // original exception escapes; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
    
    public static final class Companion {
        public Companion() {
        }
        
        public final boolean isRejectedOrBusy(CallAttachment attachment) {
            // Statuses 13, 2 and 12 are the ones getCallText maps to the remote-cancel,
            // remote-reject and self-busy texts.
            return attachment.getCallMsg().getStatus() == 13 || attachment.getCallMsg().getStatus() == 2 || attachment.getCallMsg().getStatus() == 12;
        }
        
        public final String getCallText(CallAttachment attachment, ImMsgPointStatus imMsgPointStatus, boolean isVideo) {
            String callText = null;
            switch (attachment.getCallMsg().getStatus()) {
                case 1:
                case 4:
                case 6:
                case 10:
                    // A status from this group with a duration under 1000 is shown as a self
                    // cancel rather than as a near-zero call length.
                    if (attachment.getCallMsg().getDuration() >= 1000) {
                        // With server time off, the call message's own duration is formatted; for
                        // example 65000 is passed straight to formatMinuteSecond.
                        if (!AppConfigModel.instance.getConfig().callUseServerTime()) {
                            callText = "通话时长 " + TimeFormatUtil.INSTANCE.formatMinuteSecond(attachment.getCallMsg().getDuration());
                        } else if (imMsgPointStatus == null) {
                            if (!isVideo) {
                                callText = "通话时长　　　";
                            } else if (attachment.getCallMsg().getCallType() == 0) {
                                callText = "视频通话";
                            } else {
                                callText = "音频通话";
                            }
                        } else if (imMsgPointStatus.getDuration() <= 0) {
                            callText = "通话时长 " + TimeFormatUtil.INSTANCE.formatMinuteSecond(attachment.getCallMsg().getDuration());
                        } else {
                            // Scaled by 1000 into the call message's unit, so 90 becomes 90000
                            // before formatting; the long multiplier keeps large values from
                            // overflowing int.
                            callText = "通话时长 " + TimeFormatUtil.INSTANCE.formatMinuteSecond(imMsgPointStatus.getDuration() * 1000L);
                        }
                    } else {
                        callText = ResourceUtils.getString(R.string.message_call_self_cancel);
                    }
                    break;
                case 2:
                    callText = ResourceUtils.getString(R.string.message_call_remote_reject);
                    break;
                case 3:
                    callText = ResourceUtils.getString(R.string.message_call_self_reject);
                    break;
                case 5:
                case 9:
                    callText = ResourceUtils.getString(R.string.message_call_connect_failed);
                    break;
                case 7:
                case 8:
                    callText = ResourceUtils.getString(R.string.message_call_self_cancel);
                    break;
                case 11:
                    callText = ResourceUtils.getString(R.string.message_call_remote_busy);
                    break;
                case 12:
                    callText = ResourceUtils.getString(R.string.message_call_self_busy);
                    break;
                case 13:
                    callText = ResourceUtils.getString(R.string.message_call_remote_cancel);
                    break;
                case 14:
                    callText = ResourceUtils.getString(R.string.message_call_invite_timeout);
                    break;
                // Any status not listed above, 0 included, reads as a self cancel.
                default:
                    callText = ResourceUtils.getString(R.string.message_call_self_cancel);
                    break;
            }
            return callText;
        }
    }
}
