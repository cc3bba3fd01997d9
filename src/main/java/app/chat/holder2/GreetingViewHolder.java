/*
 * Chat row for greeting messages carried by a GreetingAttachment. setupContainer inflates the
 * greeting layout, stores viewBinding and prepares systemContent for tappable spans. With custom
 * value 1, the content shows as ordinary message text, and bubble, sender info and clickable
 * content are all enabled. Any other value shows the content as system text ending in a link that
 * opens greeting editing through IMeApiService. The three boolean overrides and bindMessage all
 * branch on that same custom value.
 */
package app.chat.holder2;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.biz.im.attachment.GreetingAttachment;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.me.api.IMeApiService;
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding;
import com.drarirel.veltania.message.databinding.ChatVhGreetingBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.core.axis.Axis;

import chat.ChatBaseMessageVH;
import kotlin.jvm.internal.Intrinsics;
import statistics.StatisticsUtil;
import views.ViewUtils;

public final class GreetingViewHolder extends ChatBaseMessageVH {

    /**
     * Shared span for the link part of the system content. On tap it records the
     * MsgSystemSettingGreetBtnClick event and, only if Axis returns an IMeApiService, opens
     * greeting editing with the context of the binding's root view.
     */
    public final ClickableSpan greetClickSpan = new ClickableSpan() {

        @Override
        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            StatisticsUtil.instance.onEvent("MsgSystemSettingGreetBtnClick");
            IMeApiService iMeApiService = Axis.Companion.getService(IMeApiService.class);
            if (iMeApiService != null) {
                // Reads viewBinding through the static accessor; before setupContainer has run,
                // this throws an uninitialized-property exception.
                ChatVhGreetingBinding binding = GreetingViewHolder.access$getBinding(GreetingViewHolder.this);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
                    binding = null;
                }
                Context context = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "viewbinding.root.context");
                iMeApiService.toGreetingEdit(context);
            }
        }
    };
    /**
     * Assigned in setupContainer; every later read checks it for null and throws if setupContainer
     * has not run.
     */
    public ChatVhGreetingBinding viewBinding;

    public GreetingViewHolder(ChatVhBaseMessageBinding chatVhBaseMessageBinding, int viewType) {
        super(chatVhBaseMessageBinding, viewType);
    }

    /**
     * Static accessor that the anonymous greetClickSpan uses to read viewBinding.
     */
    public static final ChatVhGreetingBinding access$getBinding(GreetingViewHolder greetingViewHolder) {
        return greetingViewHolder.viewBinding;
    }

    @Override
    public void setupContainer(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        ChatVhGreetingBinding binding = ChatVhGreetingBinding.inflate(getInflater(), container, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(getLayoutInflater(), container, true)");
        this.viewBinding = binding;
        ChatVhGreetingBinding chatVhGreetingBinding = null;
        // binding was just checked non-null, so this branch never throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
            binding = null;
        }
        // LinkMovementMethod is what lets a ClickableSpan in systemContent receive taps; without
        // it greetClickSpan would not fire.
        binding.systemContent.setMovementMethod(LinkMovementMethod.getInstance());
        ChatVhGreetingBinding current = this.viewBinding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
        } else {
            chatVhGreetingBinding = current;
        }
        // A transparent highlight stops the tapped link from being painted with a selection
        // background.
        chatVhGreetingBinding.systemContent.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public boolean hasBubbleBackground() {
        // True only for custom 1; a missing attachment or any other custom value returns false.
        // showSenderInfo and hasClickableContent below apply the same test.
        GreetingAttachment greetingAttachment = (GreetingAttachment) getMessageAttachment(getMessage());
        return greetingAttachment != null && greetingAttachment.getCustom() == 1;
    }

    @Override
    public boolean showSenderInfo() {
        GreetingAttachment greetingAttachment = (GreetingAttachment) getMessageAttachment(getMessage());
        return greetingAttachment != null && greetingAttachment.getCustom() == 1;
    }

    @Override
    public boolean hasClickableContent() {
        GreetingAttachment greetingAttachment = (GreetingAttachment) getMessageAttachment(getMessage());
        return greetingAttachment != null && greetingAttachment.getCustom() == 1;
    }

    @Override
    public void bindMessage(FLIMMessage message, FLIMMessage previousMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.bindMessage(message, previousMessage);
        GreetingAttachment greetingAttachment = (GreetingAttachment) getMessageAttachment(message);
        ChatVhGreetingBinding chatVhGreetingBinding = null;
        // With no greeting attachment, only messageText is cleared; the visibility of messageText
        // and systemContent is not changed here.
        if (greetingAttachment == null) {
            ChatVhGreetingBinding current = this.viewBinding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
            } else {
                chatVhGreetingBinding = current;
            }
            chatVhGreetingBinding.messageText.setText("");
        } else if (greetingAttachment.getCustom() == 1) {
            ChatVhGreetingBinding messageBinding = this.viewBinding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
                messageBinding = null;
            }
            FMTextView messageView = messageBinding.messageText;
            Intrinsics.checkNotNullExpressionValue(messageView, "viewbinding.messageText");
            ViewUtils.show(messageView);
            ChatVhGreetingBinding contentBinding = this.viewBinding;
            if (contentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
                contentBinding = null;
            }
            FMTextView contentView = contentBinding.systemContent;
            Intrinsics.checkNotNullExpressionValue(contentView, "viewbinding.tvSystemContent");
            ViewUtils.gone(contentView);
            ChatVhGreetingBinding current = this.viewBinding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
            } else {
                chatVhGreetingBinding = current;
            }
            chatVhGreetingBinding.messageText.setText(greetingAttachment.getContent());
        } else {
            // Any other custom value hides messageText and shows systemContent with the content
            // followed by a fixed four-character suffix.
            ChatVhGreetingBinding messageBinding = this.viewBinding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
                messageBinding = null;
            }
            FMTextView messageView = messageBinding.messageText;
            Intrinsics.checkNotNullExpressionValue(messageView, "viewbinding.messageText");
            ViewUtils.gone(messageView);
            ChatVhGreetingBinding contentBinding = this.viewBinding;
            if (contentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
                contentBinding = null;
            }
            FMTextView contentView = contentBinding.systemContent;
            Intrinsics.checkNotNullExpressionValue(contentView, "viewbinding.tvSystemContent");
            ViewUtils.show(contentView);
            String text = greetingAttachment.getContent() + "点击设置";
            // the last four characters form the clickable link
            int length = text.length() + -4;
            SpannableString spannableString = new SpannableString(text);
            // Example: content "Hello" gives a 9-character text and length 5, so [0,5) gets the
            // first color. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the next
            // spans name.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), 0, length, 33);
            // The click span, second color and underline all cover [length, end), so in the
            // example only the characters at [5,9) respond to taps.
            spannableString.setSpan(this.greetClickSpan, length, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE72A37")), length, text.length(), 33);
            spannableString.setSpan(new UnderlineSpan(), length, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ChatVhGreetingBinding current = this.viewBinding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
            } else {
                chatVhGreetingBinding = current;
            }
            chatVhGreetingBinding.systemContent.setText(spannableString);
        }
    }

    @Override
    public boolean isIncoming(FLIMMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Greetings are always laid out as incoming, whatever the message direction.
        return true;
    }
}
