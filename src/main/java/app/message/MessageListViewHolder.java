package app.message;

import holder.BaseViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.appbase.util.TimeFormatUtil;
import com.drarirel.veltania.appbase.widget.UserBlackedTagLayout;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.AdapterMessageListItemBinding;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.core.axis.Axis;

import com.dorrolia.baseutil.event.kvo.KvoEvent;

import app.ui.ext.ImageViewKt;

import app.system.NumberFormatUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorrolia.baseutil.event.kvo.KvoObserver;

import messagehome.UnreadBadgeHelper;

import app.recent.RecentContactUtil;

import app.keyboard.ResourceUtils;

import views.ViewUtils;

import app.userinfo.UserInfoFormatter;

/**
 * Conversation row. It observes its bound MessageData through KvoObserver and redraws on each
 * kvo_update event; nothing in bind calls updateViews.
 */
public final class MessageListViewHolder extends BaseViewHolder<MessageData> {
    public static final Companion Companion = new Companion(null);

    public final KvoObserver kvoHelper;
    public MessageData currentData;
    public final AdapterMessageListItemBinding binding;
    public final boolean recentlyChatEnabled;

    public MessageListViewHolder(AdapterMessageListItemBinding vb, boolean recentlyChatEnabled) {
        super(vb.getRoot());
        Intrinsics.checkNotNullParameter(vb, "vb");
        this.binding = vb;
        this.recentlyChatEnabled = recentlyChatEnabled;
        this.kvoHelper = new KvoObserver(this);
    }

    @Override // BaseViewHolder
    public void onAttachedToWindow() {
        MessageData messageData = this.currentData;
        // The isBound check keeps a row already bound in bind() from being registered a second
        // time on attach.
        if (messageData != null && !this.kvoHelper.isBound(messageData)) {
            this.kvoHelper.bind(messageData);
        }
    }

    @Override // BaseViewHolder
    public void onDetachedFromWindow() {
        // A detached row stops observing, and onAttach binds currentData again.
        this.kvoHelper.unbindAll();
    }

    @Override // BaseViewHolder
    public void bind(MessageData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Set first, because update() reads currentData rather than the event.
        this.currentData = item;
        // Drops the previous item's observer so a recycled row does not redraw for two items.
        this.kvoHelper.unbindAll();
        this.kvoHelper.bind(item);
    }

    @KvoMethodAnnotation(name = "kvo_update", sourceClass = MessageData.class)
    public final void update(KvoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The event payload is not read. The row redraws from currentData and does nothing before
        // the first bind.
        MessageData messageData = this.currentData;
        if (messageData != null) {
            updateViews(messageData);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Holders are recycled, so views are reset as well as set. For example, the blacked tag is
     * hidden below and can be shown again only for type 2.
     */
    public final void updateViews(MessageData data) {
        // The styled message wins when present; otherwise the plain text is used.
        if (data.getSsbMessage() == null) {
            this.binding.tvMsg.setText(data.getMessage());
        } else {
            this.binding.tvMsg.setText(data.getSsbMessage());
        }
        // Only top == 1 gets the pinned background; every other value gets the selector.
        if (data.getTop() == 1) {
            this.binding.getRoot().setBackgroundResource(R.drawable.shape_message_top_bg);
        } else {
            this.binding.getRoot().setBackgroundResource(R.drawable.selector_message_item_bg);
        }
        TextView textView = this.binding.tvName;
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        // Without IUserApiService the name is set to null instead of keeping the last row's text.
        textView.setText(iUserApiService != null ? iUserApiService.getUserRemark(data.getUid(), data.getName()) : null);
        boolean shouldDisplayTime = !RecentContactUtil.instance.shouldDisplayType(data.getLatestMessageType(), true);
        FMTextView fMTextView = this.binding.tvRead;
        Intrinsics.checkNotNullExpressionValue(fMTextView, "vb.tvRead");
        // The read tag needs all three: a latest message of a type the list shows,
        // showReadTag(), and a non-empty message.
        ViewUtils.setVisible(fMTextView, !shouldDisplayTime && data.showReadTag() && data.getMessage().length() > 0);
        UserBlackedTagLayout userBlackedTagLayout = this.binding.layoutBlackedTag;
        Intrinsics.checkNotNullExpressionValue(userBlackedTagLayout, "vb.layoutBlackedTag");
        // Hidden for every type first; only type 2 can show it again below.
        ViewUtils.gone(userBlackedTagLayout);
        UnreadBadgeHelper unreadBadgeHelper = UnreadBadgeHelper.INSTANCE;
        RoundedImageView roundedImageView = this.binding.rivAvatar;
        Intrinsics.checkNotNullExpressionValue(roundedImageView, "vb.rivAvatar");
        FMTextView fMTextView2 = this.binding.tvUnread;
        Intrinsics.checkNotNullExpressionValue(fMTextView2, "vb.tvUnread");
        unreadBadgeHelper.alignBadgeToAvatar(roundedImageView, fMTextView2);
        // Type 0 uses the history icon and type 1 the visit-me icon. Type 2 shows the user's
        // avatar with intimacy, online tag and time.
        int conversationType = data.getConversationType();
        if (conversationType != 0) {
            if (conversationType != 1) {
                if (conversationType == 2) {
                    RoundedImageView roundedImageView2 = this.binding.rivAvatar;
                    Intrinsics.checkNotNullExpressionValue(roundedImageView2, "vb.rivAvatar");
                    ImageViewKt.loadImage(roundedImageView2, data.getAvatar(), R.drawable.shape_user_avatar_default_bg);
                    // Zero or negative intimacy hides the tag.
                    if (data.getIntimacy() > 0.0f) {
                        FMTextView fMTextView3 = this.binding.tvIntimacy;
                        Intrinsics.checkNotNullExpressionValue(fMTextView3, "vb.tvIntimacy");
                        ViewUtils.visible(fMTextView3);
                        this.binding.tvIntimacy.setText(ResourceUtils.getString(R.string.message_intimacy_format, NumberFormatUtil.formatFloat(data.getIntimacy(), false)));
                    } else {
                        FMTextView fMTextView4 = this.binding.tvIntimacy;
                        Intrinsics.checkNotNullExpressionValue(fMTextView4, "vb.tvIntimacy");
                        ViewUtils.gone(fMTextView4);
                    }
                    View view = this.binding.vOnlineTag;
                    Intrinsics.checkNotNullExpressionValue(view, "vb.vOnlineTag");
                    // Only online == 1 shows the dot.
                    ViewUtils.setVisible(view, data.getOnline() == 1);
                    TextView textView2 = this.binding.tvTime;
                    TimeFormatUtil timeFormatUtil = TimeFormatUtil.INSTANCE;
                    textView2.setText(timeFormatUtil.formatShortTime(data.getTime()));
                    FMTextView fMTextView5 = this.binding.tvTime;
                    Intrinsics.checkNotNullExpressionValue(fMTextView5, "vb.tvTime");
                    ViewUtils.visible(fMTextView5);
                    UserBlackedTagLayout userBlackedTagLayout2 = this.binding.layoutBlackedTag;
                    Intrinsics.checkNotNullExpressionValue(userBlackedTagLayout2, "vb.layoutBlackedTag");
                    ViewUtils.setVisible(userBlackedTagLayout2, data.isUserBlacked());
                }
            } else {
                this.binding.rivAvatar.setImageResource(R.drawable.message_icon_visit_me);
                FMTextView fMTextView6 = this.binding.tvIntimacy;
                Intrinsics.checkNotNullExpressionValue(fMTextView6, "vb.tvIntimacy");
                ViewUtils.gone(fMTextView6);
                View view2 = this.binding.vOnlineTag;
                Intrinsics.checkNotNullExpressionValue(view2, "vb.vOnlineTag");
                ViewUtils.gone(view2);
                FMTextView fMTextView7 = this.binding.tvTime;
                Intrinsics.checkNotNullExpressionValue(fMTextView7, "vb.tvTime");
                ViewUtils.gone(fMTextView7);
                // This replaces the text set at the top of this method, so it has to stay after
                // that setText.
                this.binding.tvMsg.setText(ResourceUtils.getString(R.string.message_visit_me_entrance_format, data.getMessage()));
            }
        } else {
            this.binding.rivAvatar.setImageResource(R.drawable.message_icon_history);
            FMTextView fMTextView8 = this.binding.tvIntimacy;
            Intrinsics.checkNotNullExpressionValue(fMTextView8, "vb.tvIntimacy");
            ViewUtils.gone(fMTextView8);
            View view3 = this.binding.vOnlineTag;
            Intrinsics.checkNotNullExpressionValue(view3, "vb.vOnlineTag");
            ViewUtils.gone(view3);
            FMTextView fMTextView9 = this.binding.tvTime;
            Intrinsics.checkNotNullExpressionValue(fMTextView9, "vb.tvTime");
            ViewUtils.gone(fMTextView9);
        }
        // Type 0 shows unread messages as a dot only. Other types show the count in tvUnread.
        if (data.getConversationType() == 0) {
            View view4 = this.binding.vUnreadPoint;
            Intrinsics.checkNotNullExpressionValue(view4, "vb.vUnreadPoint");
            ViewUtils.setVisible(view4, data.getUnreadNum() > 0);
            FMTextView fMTextView10 = this.binding.tvUnread;
            Intrinsics.checkNotNullExpressionValue(fMTextView10, "vb.tvUnread");
            ViewUtils.gone(fMTextView10);
        } else {
            View view5 = this.binding.vUnreadPoint;
            Intrinsics.checkNotNullExpressionValue(view5, "vb.vUnreadPoint");
            ViewUtils.gone(view5);
            FMTextView fMTextView11 = this.binding.tvUnread;
            Intrinsics.checkNotNullExpressionValue(fMTextView11, "vb.tvUnread");
            ViewUtils.setVisible(fMTextView11, data.getUnreadNum() > 0);
            // The text is set even at 0, while the view is hidden.
            this.binding.tvUnread.setText(String.valueOf(data.getUnreadNum()));
        }
        // System accounts show only the official tag; the callable, active and recently-chat tags
        // are hidden for them.
        if (UserInfoFormatter.INSTANCE.isSystemAccount(data.getImId())) {
            FMTextView fMTextView12 = this.binding.tvOfficialChatTag;
            Intrinsics.checkNotNullExpressionValue(fMTextView12, "vb.tvOfficialChatTag");
            ViewUtils.visible(fMTextView12);
            FMTextView fMTextView13 = this.binding.tvTagCallable;
            Intrinsics.checkNotNullExpressionValue(fMTextView13, "vb.tvTagCallable");
            ViewUtils.gone(fMTextView13);
            FMTextView fMTextView14 = this.binding.tvTagActiveRecently;
            Intrinsics.checkNotNullExpressionValue(fMTextView14, "vb.tvTagActiveRecently");
            ViewUtils.gone(fMTextView14);
            FMTextView fMTextView15 = this.binding.tvRecentlyChatTag;
            Intrinsics.checkNotNullExpressionValue(fMTextView15, "vb.tvRecentlyChatTag");
            ViewUtils.gone(fMTextView15);
        } else {
            FMTextView fMTextView16 = this.binding.tvOfficialChatTag;
            Intrinsics.checkNotNullExpressionValue(fMTextView16, "vb.tvOfficialChatTag");
            ViewUtils.gone(fMTextView16);
            FMTextView fMTextView17 = this.binding.tvRecentlyChatTag;
            Intrinsics.checkNotNullExpressionValue(fMTextView17, "vb.tvRecentlyChatTag");
            // Needs both the item's flag and recentlyChatEnabled from the adapter.
            ViewUtils.setVisible(fMTextView17, data.getRecentlyChat() && this.recentlyChatEnabled);
            FMTextView fMTextView18 = this.binding.tvTagCallable;
            Intrinsics.checkNotNullExpressionValue(fMTextView18, "vb.tvTagCallable");
            UserInfo userInfo = data.getUserInfo();
            // Without userInfo the callable and active tags are hidden.
            ViewUtils.setVisible(fMTextView18, userInfo != null ? userInfo.isCallable() : false);
            FMTextView fMTextView19 = this.binding.tvTagActiveRecently;
            Intrinsics.checkNotNullExpressionValue(fMTextView19, "vb.tvTagActiveRecently");
            UserInfo userInfo2 = data.getUserInfo();
            ViewUtils.setVisible(fMTextView19, userInfo2 != null ? userInfo2.isActiveRecently() : false);
        }
        CharSequence currentCity = data.getCurrentCity();
        // A null or empty city hides the location row and returns. This block must stay last,
        // since anything placed after it would be skipped for those rows.
        if (currentCity == null || currentCity.length() == 0) {
            LinearLayout linearLayout = this.binding.layoutLocation;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "vb.layoutLocation");
            ViewUtils.gone(linearLayout);
            return;
        }
        LinearLayout linearLayout2 = this.binding.layoutLocation;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "vb.layoutLocation");
        ViewUtils.visible(linearLayout2);
        this.binding.tvLocation.setText(data.getCurrentCity());
    }
}
