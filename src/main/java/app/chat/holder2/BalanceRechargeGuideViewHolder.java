/*
 * Renders a balance-recharge guide chat message from a BalanceRechargeGuideAttachment. The
 * constructor hands the background image to the base holder's setupClickListeners. After the base
 * bind, bindMessage fills the title and subtitle and picks one of two layouts. The full layout
 * shows the button, title and subtitle, and is used only when both texts are non-empty; otherwise
 * a reduced layout with a different background is used.
 */
package app.chat.holder2;

import com.drarirel.veltania.appbase.biz.im.attachment.BalanceRechargeGuideAttachment;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.ChatVhBalanceRechargeGuideBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import chat.ChatBaseMessageViewHolder;
import kotlin.jvm.internal.Intrinsics;
import views.ViewUtils;

public final class BalanceRechargeGuideViewHolder extends ChatBaseMessageViewHolder {

    /**
     * View binding supplied by the constructor; bindMessage reads every child view through it.
     */
    public ChatVhBalanceRechargeGuideBinding binding;

    public BalanceRechargeGuideViewHolder(ChatVhBalanceRechargeGuideBinding chatVhBalanceRechargeGuideBinding, int viewType) {
        super(chatVhBalanceRechargeGuideBinding.getRoot(), viewType);
        this.binding = chatVhBalanceRechargeGuideBinding;
        FMImageView imageView = chatVhBalanceRechargeGuideBinding.background;
        Intrinsics.checkNotNullExpressionValue(imageView, "vb.ivBg");
        // The background image is the view handed to setupClickListeners in the base holder.
        setupClickListeners(imageView);
    }

    @Override
    public void bindMessage(FLIMMessage message, FLIMMessage previousMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.bindMessage(message, previousMessage);
        MsgAttachment attachment = message.getNimMessage().getAttachment();
        // A message whose attachment is missing or of another type is treated like one with an
        // empty title and subtitle, so it falls into the reduced layout.
        BalanceRechargeGuideAttachment balanceRechargeGuideAttachment = attachment instanceof BalanceRechargeGuideAttachment ? (BalanceRechargeGuideAttachment) attachment : null;
        CharSequence title = balanceRechargeGuideAttachment != null ? balanceRechargeGuideAttachment.getTitle() : null;
        if (title == null) {
            title = "";
        }
        CharSequence subTitle = balanceRechargeGuideAttachment != null ? balanceRechargeGuideAttachment.getSubTitle() : null;
        if (subTitle == null) {
            subTitle = "";
        }
        this.binding.subTitle.setText(subTitle);
        this.binding.title.setText(title);
        // Both texts must be non-empty for the full layout. For example, title "Top up" with an
        // empty subtitle takes the else branch, which hides the button and title with
        // ViewUtils.invisible and the subtitle with ViewUtils.gone.
        if (title.length() != 0 && subTitle.length() != 0) {
            FMTextView buttonView = this.binding.button;
            Intrinsics.checkNotNullExpressionValue(buttonView, "vb.tvButton");
            ViewUtils.show(buttonView);
            FMTextView titleView = this.binding.title;
            Intrinsics.checkNotNullExpressionValue(titleView, "vb.tvTitle");
            ViewUtils.show(titleView);
            FMTextView subTitleView = this.binding.subTitle;
            Intrinsics.checkNotNullExpressionValue(subTitleView, "vb.tvSubTitle");
            ViewUtils.show(subTitleView);
            // Each branch sets its own background drawable, so a recycled holder does not keep the
            // previous message's background.
            this.binding.background.setImageResource(R.drawable.message_bg_chat_tips_balance_guide_empty);
        } else {
            FMTextView buttonView = this.binding.button;
            Intrinsics.checkNotNullExpressionValue(buttonView, "vb.tvButton");
            ViewUtils.invisible(buttonView);
            FMTextView titleView = this.binding.title;
            Intrinsics.checkNotNullExpressionValue(titleView, "vb.tvTitle");
            ViewUtils.invisible(titleView);
            FMTextView subTitleView = this.binding.subTitle;
            Intrinsics.checkNotNullExpressionValue(subTitleView, "vb.tvSubTitle");
            ViewUtils.gone(subTitleView);
            this.binding.background.setImageResource(R.drawable.message_bg_chat_tips_balance);
        }
    }
}
