/*
 * Turns a chat message view type into a view holder by pairing each known type with an inflated
 * layout binding and a holder class; any type that matches nothing gets an unsupported-message
 * holder. createViewHolder is the entry point and only forwards to buildViewHolder. Most types
 * share the base message layout and differ only in their holder class. The balance-recharge,
 * video-chat guide, video-chat invite, lucky-gift guide and guide-card types each inflate their
 * own layout. The nested Companion holds no state.
 */
package app.chat.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.message.databinding.ChatVhBalanceRechargeGuideBinding;
import com.drarirel.veltania.message.databinding.ChatVhBaseMessageBinding;
import com.drarirel.veltania.message.databinding.ChatVhGuideCardBinding;
import com.drarirel.veltania.message.databinding.ChatVhLuckyGiftGuideBinding;
import com.drarirel.veltania.message.databinding.ChatVhUnSupportBinding;
import com.drarirel.veltania.message.databinding.ChatVhVideoChatGuideBinding;
import com.drarirel.veltania.message.databinding.ChatVhVideoChatInviteBinding;

import app.im.ext.ChatMessageType;
import app.chat.text.AudioMessageViewHolder;
import app.chat.text.ChatImageMessageViewHolder;
import app.chat.text.ChatVideoMessageViewHolder;
import app.chat.text.ColoredTextMessageHolder;
import app.chat.text.TextMessageHolder;

import chat.ChatBaseMessageViewHolder;

import app.chat.holder2.BalanceRechargeGuideViewHolder;
import app.chat.holder2.GreetingViewHolder;
import app.chat.holder2.GuideCardViewHolder;
import app.chat.holder2.LuckyGiftGuideViewHolder;
import app.chat.holder2.TextH5ViewHolder;
import app.chat.holder2.UnsupportedMessageViewHolder;
import app.chat.holder2.VideoChatGuideViewHolder;
import app.chat.holder2.VideoChatInviteViewHolder;
import app.chat.holder2.GiftMessageViewHolder;
import app.chat.holder2.CallChatViewHolder;
import app.chat.holder2.SystemTipsViewHolder;

public final class ChatViewHolderFactory {
    /**
     * Shared static instance of the Companion class, which has no fields or methods beyond its
     * constructors.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Delegates straight to buildViewHolder, so each call returns a newly inflated holder.
     */
    public final ChatBaseMessageViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
    // Picks the layout binding and holder for the message view type; unknown types get the unsupported holder.
    public final ChatBaseMessageViewHolder buildViewHolder(ViewGroup parent, int type){
        // Branches are tested from top to bottom and the first equal value wins. Each branch
        // inflates against the parent so layout params resolve, but with attachToParent false,
        // which leaves attaching the view to the caller. Every holder also receives the view type
        // it was built for.
        ChatBaseMessageViewHolder viewHolder;
        if(type == ChatMessageType.TYPE_AUDIO){
            ChatVhBaseMessageBinding binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            // The audio, image, video and text types all reuse ChatVhBaseMessageBinding; only the
            // holder class changes between them.
            viewHolder = new AudioMessageViewHolder(binding, type);
        }else if(type == ChatMessageType.TYPE_IMAGE){
            ChatVhBaseMessageBinding binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new ChatImageMessageViewHolder(binding, type);
        }else if(type == ChatMessageType.TYPE_VIDEO){
            ChatVhBaseMessageBinding binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new ChatVideoMessageViewHolder(binding, type);
        }else if(type == ChatMessageType.TYPE_TEXT){
            ChatVhBaseMessageBinding binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new TextMessageHolder(binding, type);
        }else if(type == 1108){
            ChatVhBaseMessageBinding binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new TextH5ViewHolder(binding, type);
        }else if(type == 1101){
            // Types 1101, 1102, 1104, 1106 and 1107 each use their own binding class instead of
            // the base message layout.
            ChatVhBalanceRechargeGuideBinding binding = ChatVhBalanceRechargeGuideBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new BalanceRechargeGuideViewHolder(binding, type);
        }else if(type == 1004){
            ChatVhBaseMessageBinding binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new GreetingViewHolder(binding, type);
        }else if(type == 1102){
            ChatVhVideoChatGuideBinding binding = ChatVhVideoChatGuideBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new VideoChatGuideViewHolder(binding, type);
        }else if(type == 1002){
            ChatVhBaseMessageBinding binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new CallChatViewHolder(binding, type);
        }else if(type == 1001){
            ChatVhBaseMessageBinding binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new GiftMessageViewHolder(binding, type);
        }else if(type == ChatMessageType.TYPE_COLORED_TEXT){
            ChatVhBaseMessageBinding binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new ColoredTextMessageHolder(binding, type);
        }else if(type == 1103){
            ChatVhBaseMessageBinding binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new SystemTipsViewHolder(binding, type);
        }else if(type == 1104){
            ChatVhVideoChatInviteBinding binding = ChatVhVideoChatInviteBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new VideoChatInviteViewHolder(binding, type);
        }else if(type == 1106){
            ChatVhLuckyGiftGuideBinding binding = ChatVhLuckyGiftGuideBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new LuckyGiftGuideViewHolder(binding, type);
        }else if(type == 1107){
            ChatVhGuideCardBinding binding = ChatVhGuideCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new GuideCardViewHolder(binding, type);
        }else{
            // Any type not listed above, including a new ChatMessageType constant with no branch
            // here, gets the unsupported layout and holder instead of failing. To support such a
            // type, add a branch above this else.
            ChatVhUnSupportBinding binding = ChatVhUnSupportBinding.inflate(LayoutInflater.from(parent.getContext()), parent , false);
            viewHolder = new UnsupportedMessageViewHolder(binding, type);
        }
        return viewHolder;
    }
    /**
     * Holds no state. The constructor that takes a DefaultConstructorMarker just delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
