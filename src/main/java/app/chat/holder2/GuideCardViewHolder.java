/*
 * Renders a guide card chat message from a GuideCardAttachment. The constructor hands the
 * background image to setupClickListeners. After the base bind, bindMessage loads the background
 * from its URL, fills the HTML content and button text, and shows the subtitle only when it has
 * text.
 */
package app.chat.holder2;

import android.text.Html;

import com.drarirel.veltania.appbase.biz.im.attachment.GuideCardAttachment;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.databinding.ChatVhGuideCardBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import chat.ChatBaseMessageViewHolder;
import image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

public final class GuideCardViewHolder extends ChatBaseMessageViewHolder {

    /**
     * Final binding from the constructor, read by bindMessage for every child view.
     */
    public final ChatVhGuideCardBinding binding;

    public GuideCardViewHolder(ChatVhGuideCardBinding chatVhGuideCardBinding, int viewType) {
        super(chatVhGuideCardBinding.getRoot(), viewType);
        this.binding = chatVhGuideCardBinding;
        FMImageView background = chatVhGuideCardBinding.background;
        Intrinsics.checkNotNullExpressionValue(background, "vb.ivBg");
        setupClickListeners(background);
    }

    @Override
    public void bindMessage(FLIMMessage message, FLIMMessage previousMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.bindMessage(message, previousMessage);
        MsgAttachment attachment = message.getNimMessage().getAttachment();
        GuideCardAttachment guideCardAttachment = attachment instanceof GuideCardAttachment ? (GuideCardAttachment) attachment : null;
        // A missing or non-guide attachment returns right after the base bind, leaving the card
        // views as they were previously set.
        if (guideCardAttachment == null) {
            return;
        }
        FMImageView background = this.binding.background;
        Intrinsics.checkNotNullExpressionValue(background, "vb.ivBg");
        ImageLoader.loadImage(background, guideCardAttachment.getBgUrl());
        // Content is parsed with Html.fromHtml, so markup in it is rendered as styled text rather
        // than shown literally.
        this.binding.content.setText(Html.fromHtml(guideCardAttachment.getContent()));
        this.binding.button.setText(guideCardAttachment.getButton());
        CharSequence subTitle = guideCardAttachment.getSubTitle();
        boolean empty = true;
        // empty stays true for a null or zero-length subtitle. For example, "" removes the
        // subtitle view and returns, while "New" shows the view and sets its text.
        if (!(subTitle == null || subTitle.length() == 0)) {
            empty = false;
        }
        if (empty) {
            FMTextView subTitleView = this.binding.subTitle;
            Intrinsics.checkNotNullExpressionValue(subTitleView, "vb.tvSubTitle");
            ViewUtils.gone(subTitleView);
            return;
        }
        FMTextView subTitleView = this.binding.subTitle;
        Intrinsics.checkNotNullExpressionValue(subTitleView, "vb.tvSubTitle");
        ViewUtils.show(subTitleView);
        this.binding.subTitle.setText(guideCardAttachment.getSubTitle());
    }
}
