/*
 * Shows a video-chat guide tip in the chat list. The constructor hands the tip background image to
 * the base holder's click setup once. Each bind reruns the base binding and sets a fixed call-tips
 * drawable, so the image never depends on the message content.
 */
package app.chat.holder2;

import chat.ChatBaseMessageViewHolder;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.ChatVhVideoChatGuideBinding;
import com.dorrolia.baseui.widget.FMImageView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoChatGuideViewHolder extends ChatBaseMessageViewHolder {
    public final ChatVhVideoChatGuideBinding binding;

    public VideoChatGuideViewHolder(ChatVhVideoChatGuideBinding vb, int type) {
        super(vb.getRoot(), type);
        Intrinsics.checkNotNullParameter(vb, "vb");
        binding = vb;
        FMImageView ivTipsBg = binding.ivTipsBg;
        Intrinsics.checkNotNullExpressionValue(ivTipsBg, "vb.ivTipsBg");
        // Called once per holder here rather than on every bindMessage.
        setupClickListeners(ivTipsBg);
    }

    @Override
    public void bindMessage(FLIMMessage message, FLIMMessage originalMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.bindMessage(message, originalMessage);
        binding.ivTipsBg.setImageResource(R.drawable.message_bg_chat_tips_call);
    }
}
