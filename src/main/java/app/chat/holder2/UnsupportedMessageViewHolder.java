/*
 * Renders a chat message that has no dedicated layout: after the base holder's own binding, it
 * only fills the time label, passing both the message and its original message to bindTimeText.
 */
package app.chat.holder2;

import chat.ChatBaseMessageViewHolder;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.databinding.ChatVhUnSupportBinding;
import com.dorrolia.baseui.widget.FMTextView;

import kotlin.jvm.internal.Intrinsics;

public final class UnsupportedMessageViewHolder extends ChatBaseMessageViewHolder {
    public ChatVhUnSupportBinding binding;
    public UnsupportedMessageViewHolder(ChatVhUnSupportBinding vb, int type) {
        super(vb.getRoot(), type);
        // This check runs after super has already called vb.getRoot(), so a null binding fails in
        // that call first.
        Intrinsics.checkNotNullParameter(vb, "vb");
        binding = vb;
    }
    @Override
    public void bindMessage(FLIMMessage message, FLIMMessage originalMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.bindMessage(message, originalMessage);
        FMTextView tvTime = binding.tvTime;
        Intrinsics.checkNotNullExpressionValue(tvTime, "vb.tvTime");
        bindTimeText(tvTime, message, originalMessage);
    }
}
