/*
 * Builds the ordered list of long-press menu items for one chat message from its send status,
 * type, direction and age, and ties each item's click to a ChatMenuListener. Each item's lambda
 * calls a private forwarder that reads the listener at click time. Items built before setListener
 * therefore still reach a listener set later.
 */
package app.chat.menu;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.dorrolia.core.axis.Axis;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.ChatHelper;

import app.util.ServerClock;

import java.util.ArrayList;
import java.util.List;

public class ChatMenuBuilder {
    /**
     * May be null; the forwarders then ignore clicks.
     */
    public ChatMenuListener listener;

    /**
     * The order of adds is the display order: copy, voice-to-text, delete, then recall.
     */
    public List<PopMenuItem> buildActions(FLIMMessage msg) {
        List<PopMenuItem> actions = new ArrayList<>();
        IMMessage nimMsg = msg.getNimMessage();
        MsgStatusEnum status = nimMsg.getStatus();
        MsgTypeEnum type = nimMsg.getMsgType();
        // A message that failed or is still sending gets only copy (text only) and delete.
        // Voice-to-text and recall are never offered in this branch.
        if (status == MsgStatusEnum.fail || status == MsgStatusEnum.sending) {
            if (type == MsgTypeEnum.text) {
                actions.add(createCopyAction(msg));
            }
            actions.add(createDeleteAction(msg));
        } else {
            if (type == MsgTypeEnum.text) {
                actions.add(createCopyAction(msg));
            }
            // Voice-to-text is offered only for audio messages that ChatHelper reports as flagged.
            if (type == MsgTypeEnum.audio
                    && ChatHelper.INSTANCE.isMsgFlagged(msg)) {
                actions.add(createVoiceToTextAction(msg));
            }
            actions.add(createDeleteAction(msg));
            // Recall needs all three conditions: an outgoing message, one the message wrapper
            // marks as revocable, and one delivered successfully.
            if (nimMsg.getDirect() == MsgDirectionEnum.Out && msg.isSupportRevoke() && status == MsgStatusEnum.success) {
                IMixApiService api = Axis.Companion.getService(IMixApiService.class);
                // With no mix API service registered, recall is left out without any error.
                if (api != null) {
                    int revokeTime = api.getAppConfig().getImMessageRevokeTime();
                    // The configured revoke time is multiplied by 1000 before being compared with
                    // the age. For example, 120 allows recall while the difference is under
                    // 120000, and at exactly 120000 recall is left out.
                    if(ServerClock.INSTANCE.getServerTime() - nimMsg.getTime() < revokeTime * 1000L){
                        actions.add(createRecallAction(msg));
                    }
                }
            }
        }
        return actions;
    }

    public final PopMenuItem createCopyAction(FLIMMessage msg) {
        return new PopMenuItem(R.string.chat_message_action_copy, R.drawable.vector_message_copy, () -> onCopy(msg));
    }

    public final PopMenuItem createVoiceToTextAction(FLIMMessage msg) {
        return new PopMenuItem(R.string.chat_message_action_trans_voice_to_text, R.drawable.chat_action_icon_voice_to_text, () -> onVoiceToText(msg));
    }

    public final PopMenuItem createDeleteAction(FLIMMessage msg) {
        return new PopMenuItem(R.string.chat_message_action_delete, R.drawable.vector_message_delete, () -> onDelete(msg));
    }

    public final PopMenuItem createRecallAction(FLIMMessage msg) {
        return new PopMenuItem(R.string.chat_message_action_recall, R.drawable.vector_message_recall, () -> onRecall(msg));
    }

    private void onCopy(FLIMMessage msg) {
        if (listener != null) {
            listener.onCopy(msg);
        }
    }

    private void onDelete(FLIMMessage msg) {
        if (listener != null) {
            listener.onDelete(msg);
        }
    }

    private void onRecall(FLIMMessage msg) {
        if (listener != null) {
            listener.onRecall(msg);
        }
    }

    private void onVoiceToText(FLIMMessage msg) {
        if (listener != null) {
            listener.onVoiceToText(msg);
        }
    }

    public void setListener(ChatMenuListener listener) {
        this.listener = listener;
    }
}
