/*
 * Shows a text chat message with emoji support, coloring the text by direction. The base holder
 * calls setupContainer to inflate the text layout into its container. bindMessage then runs the
 * base binding, picks the text color and sets the emoji text. The send-progress indicator is
 * turned off for these rows.
 */
package app.chat.text;

import android.graphics.Color;
import android.view.ViewGroup;

import chat.ChatBaseMessageVH;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding;
import com.drarirel.veltania.message.databinding.ChatVhTextBinding;

import app.chat.emoji.EmojiTextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ColoredTextMessageHolder extends ChatBaseMessageVH {
    /**
     * Set only in setupContainer; bindMessage throws the uninitialized-property exception if it is
     * read before then.
     */
    public ChatVhTextBinding textBinding;

    public ColoredTextMessageHolder(ChatVhBaseMessageBinding vb, int viewType) {
        super(vb, viewType);
        Intrinsics.checkNotNullParameter(vb, "vb");
    }

    @Override
    public void setupContainer(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Passing true attaches the inflated layout to the container at once.
        ChatVhTextBinding binding = ChatVhTextBinding.inflate(getInflater(), container, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(getLayoutInflater(), container, true)");
        this.textBinding = binding;
    }

    @Override
    public void bindMessage(FLIMMessage message, FLIMMessage previousMessage) {
        ChatVhTextBinding binding;
        Intrinsics.checkNotNullParameter(message, "message");
        super.bindMessage(message, previousMessage);
        // Incoming messages get the color parsed from the hex string and outgoing ones white; both
        // branches set a color, so a recycled row never keeps the other direction's color.
        if (isIncoming(message)) {
            ChatVhTextBinding incomingBinding = this.textBinding;
            if (incomingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                incomingBinding = null;
            }
            incomingBinding.messageText.setTextColor(Color.parseColor("#313131"));
        } else {
            ChatVhTextBinding outgoingBinding = this.textBinding;
            if (outgoingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                outgoingBinding = null;
            }
            outgoingBinding.messageText.setTextColor(Color.WHITE);
        }
        ChatVhTextBinding currentBinding = this.textBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        } else {
            binding = currentBinding;
        }
        // Content from the underlying message goes through the emoji helper rather than being set
        // directly.
        EmojiTextHelper.setEmojiText(binding.getRoot().getContext(), binding.messageText, message.getNimMessage().getContent());
    }

    @Override
    public boolean showSendingProgress() {
        return false;
    }
}
