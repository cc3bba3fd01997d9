/*
 * Chat row for call records carried by a CallAttachment, built on ChatBaseMessageVH.
 * setupContainer inflates the call layout into the base container and stores viewBinding, which
 * bindMessage and onPointStatusChanged then read. Calling either of them before setupContainer
 * throws an uninitialized-property exception. bindMessage picks the text color and call-type icon
 * from the join type and call type, and onPointStatusChanged rewrites the message text from the
 * point status. isIncoming and isPointStatusVisible tell the base class which side to draw the row
 * on and whether to show the point status.
 */
package app.chat.holder2;

import android.graphics.Color;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.biz.im.attachment.CallAttachment;
import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding;
import com.drarirel.veltania.message.databinding.ChatVhCallChatBinding;
import com.dorrolia.baseutil.log.FMLog;

import app.account.AccountManager;
import app.im.ext.CallMessage;
import app.im.ext.FLIMMessageKt;
import chat.ChatBaseMessageVH;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CallChatViewHolder extends ChatBaseMessageVH {

    public static final Companion Companion = new Companion(null);
    /**
     * Set only by setupContainer and null until then. Each read goes through a null check that
     * throws UninitializedPropertyAccessException naming viewBinding.
     */
    public ChatVhCallChatBinding viewBinding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public CallChatViewHolder(ChatVhBaseMessageBinding chatVhBaseMessageBinding, int viewType) {
        super(chatVhBaseMessageBinding, viewType);
    }

    @Override
    public boolean isIncoming(FLIMMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // getMessageAttachment comes from the base class; a null result hands the decision back to
        // the base implementation.
        CallAttachment callAttachment = (CallAttachment) getMessageAttachment(message);
        if (callAttachment == null) {
            return super.isIncoming(message);
        }
        // Join type 1 makes the row incoming; any other value, such as 0, makes isIncoming return
        // false.
        return callAttachment.getCallMsg().getJoinType() == 1;
    }

    @Override
    public void onPointStatusChanged(FLIMMessage data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.onPointStatusChanged(data);
        CallAttachment callAttachment = (CallAttachment) getMessageAttachment(data);
        if (callAttachment == null) {
            return;
        }
        // The call text is rebuilt from the attachment plus the point status read from the message
        // passed in, so the shown text follows that status.
        String text = CallAttachment.Companion.getCallText(callAttachment, FLIMMessageKt.getPointStatus(data), false);
        ChatVhCallChatBinding chatVhCallChatBinding = this.viewBinding;
        if (chatVhCallChatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            chatVhCallChatBinding = null;
        }
        chatVhCallChatBinding.messageText.setText(text);
    }

    @Override
    public void setupContainer(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflates with attachToRoot true, so the call layout is added directly into the base
        // holder's container.
        ChatVhCallChatBinding binding = ChatVhCallChatBinding.inflate(getInflater(), container, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(getLayoutInflater(), container, true)");
        this.viewBinding = binding;
    }

    @Override
    public boolean isPointStatusVisible(FLIMMessage data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ImMsgPointStatus pointStatus = FLIMMessageKt.getPointStatus(data);
        if (pointStatus == null) {
            return false;
        }
        Long showUid = pointStatus.getShowUid();
        long uid = AccountManager.instance.getUid();
        // Visible only when the status carries a showUid equal to the logged-in account's uid and
        // the message is read. For example, showUid 42 with uid 42 on a read message returns true.
        // A null showUid, uid 43, or an unread message returns false.
        if (showUid == null || showUid.longValue() != uid || !FLIMMessageKt.isMessageRead(data)) {
            return false;
        }
        return true;
    }

    @Override
    public void bindMessage(FLIMMessage message, FLIMMessage previousMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.bindMessage(message, previousMessage);
        CallAttachment callAttachment = (CallAttachment) getMessageAttachment(message);
        if (callAttachment == null) {
            return;
        }
        CallMessage callMsg = callAttachment.getCallMsg();
        boolean join = true;
        // Call type 0 selects the video icons, any other value the audio icons. Join type 1
        // selects the "from" icons and dark text; anything else selects the "to" icons and white
        // text.
        boolean video = callMsg.getCallType() == 0;
        if (callMsg.getJoinType() != 1) {
            join = false;
        }
        int exitStatus = callAttachment.getCallMsg().getExitStatus();
        // Logs the two flags and exitStatus under the tag ChatCallVH; exitStatus is read only for
        // this log.
        FMLog.INSTANCE.debug("ChatCallVH", "video=" + video + ", join=" + join + ", exitStatus=" + exitStatus);
        ChatVhCallChatBinding chatVhCallChatBinding = null;
        // Example: joinType 1 and callType 0 give text color #313131 and
        // message_icon_chat_from_call_video. joinType 2 and callType 1 give white text and
        // message_icon_chat_to_call_audio.
        if (join) {
            ChatVhCallChatBinding textBinding = this.viewBinding;
            if (textBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                textBinding = null;
            }
            textBinding.messageText.setTextColor(Color.parseColor("#313131"));
            if (video) {
                ChatVhCallChatBinding iconBinding = this.viewBinding;
                if (iconBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                } else {
                    chatVhCallChatBinding = iconBinding;
                }
                chatVhCallChatBinding.callTypeIcon.setImageResource(R.drawable.message_icon_chat_from_call_video);
                return;
            }
            ChatVhCallChatBinding iconBinding = this.viewBinding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            } else {
                chatVhCallChatBinding = iconBinding;
            }
            chatVhCallChatBinding.callTypeIcon.setImageResource(R.drawable.message_icon_chat_from_call_audio);
            return;
        }
        ChatVhCallChatBinding textBinding = this.viewBinding;
        if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            textBinding = null;
        }
        textBinding.messageText.setTextColor(Color.WHITE);
        if (video) {
            ChatVhCallChatBinding iconBinding = this.viewBinding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            } else {
                chatVhCallChatBinding = iconBinding;
            }
            chatVhCallChatBinding.callTypeIcon.setImageResource(R.drawable.message_icon_chat_to_call_video);
            return;
        }
        ChatVhCallChatBinding iconBinding = this.viewBinding;
        if (iconBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            chatVhCallChatBinding = iconBinding;
        }
        chatVhCallChatBinding.callTypeIcon.setImageResource(R.drawable.message_icon_chat_to_call_audio);
    }
}
