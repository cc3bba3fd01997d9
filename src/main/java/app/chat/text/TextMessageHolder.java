/*
 * Shows a plain text chat message with emoji support and no sender info. The text layout is
 * inflated into the base container once, and its starting color and size are saved at that point.
 * Each bind then either applies the notification style or puts those saved defaults back.
 */
package app.chat.text;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.ViewGroup;

import app.chat.emoji.EmojiTextHelper;
import chat.ChatBaseMessageVH;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding;
import com.drarirel.veltania.message.databinding.ChatVhTextBinding;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachmentWithExtension;

import kotlin.jvm.internal.Intrinsics;


/**
 * Plain text rows. A message whose attachment is a NotificationAttachmentWithExtension gets grey
 * 12sp text; any other shows its content.
 */
public final class TextMessageHolder extends ChatBaseMessageVH {
    public ChatVhTextBinding textBinding;
    /**
     * Captured in setupContainer from the freshly inflated layout, before any bind changes it.
     */
    private ColorStateList defaultTextColors;
    /**
     * Stored in pixels, as returned by getTextSize.
     */
    private float defaultTextSizePx;

    public TextMessageHolder(ChatVhBaseMessageBinding vb, int viewType) {
        super(vb, viewType);
        Intrinsics.checkNotNullParameter(vb, "vb");
    }

    @Override
    public void setupContainer(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        ChatVhTextBinding binding = ChatVhTextBinding.inflate(getInflater(), container, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(getLayoutInflater(), container, true)");
        this.textBinding = binding;
        this.defaultTextColors = binding.messageText.getTextColors();
        this.defaultTextSizePx = binding.messageText.getTextSize();
    }

    @Override
    public void bindMessage(FLIMMessage message, FLIMMessage previousMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.bindMessage(message, previousMessage);
        EmojiTextHelper.setEmojiText(this.textBinding.getRoot().getContext(), this.textBinding.messageText, message.getNimMessage().getContent());
        if (message.getNimMessage().getAttachment() instanceof NotificationAttachmentWithExtension) {
            ChatVhTextBinding colorBinding = this.textBinding;
            if (colorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
                colorBinding = null;
            }
            colorBinding.messageText.setTextColor(-6710887);
            ChatVhTextBinding sizeBinding = this.textBinding;
            if (sizeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
                sizeBinding = null;
            }
            // The single-argument setTextSize reads its value as sp, unlike the pixel restore
            // below.
            sizeBinding.messageText.setTextSize(12.0f);
            // Returning here keeps the defaults from overwriting the notification style.
            return;
        }
        // Restores the saved look so a recycled row that showed a notification does not keep grey
        // 12sp text.
        this.textBinding.messageText.setTextColor(this.defaultTextColors);
        // The unit must be pixels here, since the saved size came from getTextSize; with sp the
        // size would be scaled twice. Example: a 14sp default saved as 42px on a 3x screen would
        // come back as 126px.
        this.textBinding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.defaultTextSizePx);
    }

    @Override
    public boolean showSenderInfo() {
        return false;
    }
}
