/*
 * Renders a lucky-gift guide chat message. The constructor hands the tips background image to
 * setupClickListeners. After the base bind, bindMessage puts the LuckyGiftGuideAttachment content
 * into the content text view.
 */
package app.chat.holder2;

import android.text.Html;

import com.drarirel.veltania.appbase.biz.im.attachment.LuckyGiftGuideAttachment;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.databinding.ChatVhLuckyGiftGuideBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import chat.ChatBaseMessageViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class LuckyGiftGuideViewHolder extends ChatBaseMessageViewHolder {

    public final ChatVhLuckyGiftGuideBinding binding;

    public LuckyGiftGuideViewHolder(ChatVhLuckyGiftGuideBinding chatVhLuckyGiftGuideBinding, int viewType) {
        super(chatVhLuckyGiftGuideBinding.getRoot(), viewType);
        this.binding = chatVhLuckyGiftGuideBinding;
        FMImageView imageView = chatVhLuckyGiftGuideBinding.ivTipsBg;
        Intrinsics.checkNotNullExpressionValue(imageView, "vb.ivTipsBg");
        setupClickListeners(imageView);
    }

    @Override
    public void bindMessage(FLIMMessage message, FLIMMessage previousMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.bindMessage(message, previousMessage);
        MsgAttachment attachment = message.getNimMessage().getAttachment();
        LuckyGiftGuideAttachment luckyGiftGuideAttachment = attachment instanceof LuckyGiftGuideAttachment ? (LuckyGiftGuideAttachment) attachment : null;
        // A missing attachment or any other attachment type returns after the base bind and leaves
        // the previous content text in place.
        if (luckyGiftGuideAttachment == null) {
            return;
        }
        // The content is parsed with Html.fromHtml, so its tags are rendered as styling rather
        // than shown as text.
        this.binding.tvLuckyGiftGuideContent.setText(Html.fromHtml(luckyGiftGuideAttachment.getContent()));
    }
}
