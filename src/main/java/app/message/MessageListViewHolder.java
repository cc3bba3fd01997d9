/*
 * Draws one conversation row and keeps it current while that row's MessageData changes. bind
 * records the item as currentData and points the KvoObserver at it. The update method, tagged for
 * the kvo_update event of MessageData, redraws through updateViews; bind itself draws nothing. The
 * window callbacks pair up: detaching drops every observation and attaching binds currentData
 * again if needed. updateViews sets the views from the data on each call. It branches on
 * conversation type for avatar, intimacy, online and time views and for unread style, and on
 * whether the id is a system account.
 */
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

public final class MessageListViewHolder extends BaseViewHolder<MessageData> {
    public static final Companion Companion = new Companion(null);

    /**
     * Holds the observation of currentData; bind and onDetachedFromWindow both clear it with
     * unbindAll.
     */
    public final KvoObserver kvoHelper;
    /**
     * The item last given to bind; null until the first bind, and update and onAttachedToWindow do
     * nothing while it is null.
     */
    public MessageData currentData;
    public final AdapterMessageListItemBinding binding;
    /**
     * Comes from the adapter's showRecentlyChatTag and only gates tvRecentlyChatTag.
     */
    public final boolean recentlyChatEnabled;

    public MessageListViewHolder(AdapterMessageListItemBinding vb, boolean recentlyChatEnabled) {
        super(vb.getRoot());
        Intrinsics.checkNotNullParameter(vb, "vb");
        this.binding = vb;
        this.recentlyChatEnabled = recentlyChatEnabled;
        this.kvoHelper = new KvoObserver(this);
    }

    @Override
    public void onAttachedToWindow() {
        MessageData messageData = this.currentData;
        // The isBound check avoids binding the same item twice when the view is attached without a
        // detach in between, e.g. right after bind.
        if (messageData != null && !this.kvoHelper.isBound(messageData)) {
            this.kvoHelper.bind(messageData);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops observation while off screen; currentData is kept so the next attach can restore
        // it.
        this.kvoHelper.unbindAll();
    }

    @Override
    public void bind(MessageData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.currentData = item;
        // Unbinding first stops a recycled holder from still reacting to changes of the item it
        // showed before.
        this.kvoHelper.unbindAll();
        this.kvoHelper.bind(item);
    }

    @KvoMethodAnnotation(name = "kvo_update", sourceClass = MessageData.class)
    public final void update(KvoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The redraw uses currentData, not anything read from the event.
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

    public final void updateViews(MessageData data) {
        // The styled ssbMessage wins when it is non-null; otherwise the plain message is shown.
        if (data.getSsbMessage() == null) {
            this.binding.tvMsg.setText(data.getMessage());
        } else {
            this.binding.tvMsg.setText(data.getSsbMessage());
        }
        // Only top == 1 gets the pinned background; any other value gets the selector.
        if (data.getTop() == 1) {
            this.binding.getRoot().setBackgroundResource(R.drawable.shape_message_top_bg);
        } else {
            this.binding.getRoot().setBackgroundResource(R.drawable.selector_message_item_bg);
        }
        TextView tvName = this.binding.tvName;
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        // The name comes from getUserRemark with uid and name; when Axis has no IUserApiService
        // the text is set to null, which TextView shows as empty.
        tvName.setText(iUserApiService != null ? iUserApiService.getUserRemark(data.getUid(), data.getName()) : null);
        // shouldDisplayTime is true when shouldDisplayType returns false for the latest message
        // type; it is read only by the read-tag check and does not touch tvTime.
        boolean shouldDisplayTime = !RecentContactUtil.instance.shouldDisplayType(data.getLatestMessageType(), true);
        FMTextView tvRead = this.binding.tvRead;
        Intrinsics.checkNotNullExpressionValue(tvRead, "vb.tvRead");
        // The read tag needs all three: a latest message of a type the list shows,
        // showReadTag(), and a non-empty message.
        ViewUtils.setVisible(tvRead, !shouldDisplayTime && data.showReadTag() && data.getMessage().length() > 0);
        UserBlackedTagLayout blackedTagView = this.binding.layoutBlackedTag;
        Intrinsics.checkNotNullExpressionValue(blackedTagView, "vb.layoutBlackedTag");
        // Hidden here for every row and shown again only in the type 2 branch, so types 0 and 1
        // never show the blacked tag.
        ViewUtils.gone(blackedTagView);
        UnreadBadgeHelper unreadBadgeHelper = UnreadBadgeHelper.INSTANCE;
        RoundedImageView avatarView = this.binding.rivAvatar;
        Intrinsics.checkNotNullExpressionValue(avatarView, "vb.rivAvatar");
        FMTextView unreadView = this.binding.tvUnread;
        Intrinsics.checkNotNullExpressionValue(unreadView, "vb.tvUnread");
        // The badge is realigned to the avatar on every update, before the unread views are set
        // below.
        unreadBadgeHelper.alignBadgeToAvatar(avatarView, unreadView);
        int conversationType = data.getConversationType();
        // Type 0 takes the outer else, type 1 the middle else and type 2 the inner block. Any
        // other type skips all three, so avatar, intimacy, online and time views keep whatever
        // this holder last set.
        if (conversationType != 0) {
            if (conversationType != 1) {
                if (conversationType == 2) {
                    RoundedImageView rivAvatar = this.binding.rivAvatar;
                    Intrinsics.checkNotNullExpressionValue(rivAvatar, "vb.rivAvatar");
                    ImageViewKt.loadImage(rivAvatar, data.getAvatar(), R.drawable.shape_user_avatar_default_bg);
                    // Intimacy shows only when above 0; e.g. 0 hides it, and a positive value is
                    // formatted by formatFloat with false and put into message_intimacy_format.
                    if (data.getIntimacy() > 0.0f) {
                        FMTextView tvIntimacy = this.binding.tvIntimacy;
                        Intrinsics.checkNotNullExpressionValue(tvIntimacy, "vb.tvIntimacy");
                        ViewUtils.visible(tvIntimacy);
                        this.binding.tvIntimacy.setText(ResourceUtils.getString(R.string.message_intimacy_format, NumberFormatUtil.formatFloat(data.getIntimacy(), false)));
                    } else {
                        FMTextView tvIntimacy = this.binding.tvIntimacy;
                        Intrinsics.checkNotNullExpressionValue(tvIntimacy, "vb.tvIntimacy");
                        ViewUtils.gone(tvIntimacy);
                    }
                    View vOnlineTag = this.binding.vOnlineTag;
                    Intrinsics.checkNotNullExpressionValue(vOnlineTag, "vb.vOnlineTag");
                    // Only online == 1 counts as online.
                    ViewUtils.setVisible(vOnlineTag, data.getOnline() == 1);
                    TextView timeText = this.binding.tvTime;
                    TimeFormatUtil timeFormatUtil = TimeFormatUtil.INSTANCE;
                    // Only this branch shows a time; types 0 and 1 hide tvTime.
                    timeText.setText(timeFormatUtil.formatShortTime(data.getTime()));
                    FMTextView tvTime = this.binding.tvTime;
                    Intrinsics.checkNotNullExpressionValue(tvTime, "vb.tvTime");
                    ViewUtils.visible(tvTime);
                    UserBlackedTagLayout layoutBlackedTag = this.binding.layoutBlackedTag;
                    Intrinsics.checkNotNullExpressionValue(layoutBlackedTag, "vb.layoutBlackedTag");
                    ViewUtils.setVisible(layoutBlackedTag, data.isUserBlacked());
                }
            } else {
                // Type 1 uses a fixed icon and shows no time, intimacy or online tag.
                this.binding.rivAvatar.setImageResource(R.drawable.message_icon_visit_me);
                FMTextView tvIntimacy = this.binding.tvIntimacy;
                Intrinsics.checkNotNullExpressionValue(tvIntimacy, "vb.tvIntimacy");
                ViewUtils.gone(tvIntimacy);
                View vOnlineTag = this.binding.vOnlineTag;
                Intrinsics.checkNotNullExpressionValue(vOnlineTag, "vb.vOnlineTag");
                ViewUtils.gone(vOnlineTag);
                FMTextView tvTime = this.binding.tvTime;
                Intrinsics.checkNotNullExpressionValue(tvTime, "vb.tvTime");
                ViewUtils.gone(tvTime);
                // This replaces the text set at the top of updateViews, including any ssbMessage,
                // with the plain message inside message_visit_me_entrance_format.
                this.binding.tvMsg.setText(ResourceUtils.getString(R.string.message_visit_me_entrance_format, data.getMessage()));
            }
        } else {
            // Type 0 uses a fixed icon and hides intimacy, online tag and time.
            this.binding.rivAvatar.setImageResource(R.drawable.message_icon_history);
            FMTextView tvIntimacy = this.binding.tvIntimacy;
            Intrinsics.checkNotNullExpressionValue(tvIntimacy, "vb.tvIntimacy");
            ViewUtils.gone(tvIntimacy);
            View vOnlineTag = this.binding.vOnlineTag;
            Intrinsics.checkNotNullExpressionValue(vOnlineTag, "vb.vOnlineTag");
            ViewUtils.gone(vOnlineTag);
            FMTextView tvTime = this.binding.tvTime;
            Intrinsics.checkNotNullExpressionValue(tvTime, "vb.tvTime");
            ViewUtils.gone(tvTime);
        }
        // Type 0 shows only a dot for unread messages; every other type shows the count instead.
        if (data.getConversationType() == 0) {
            View vUnreadPoint = this.binding.vUnreadPoint;
            Intrinsics.checkNotNullExpressionValue(vUnreadPoint, "vb.vUnreadPoint");
            ViewUtils.setVisible(vUnreadPoint, data.getUnreadNum() > 0);
            FMTextView tvUnread = this.binding.tvUnread;
            Intrinsics.checkNotNullExpressionValue(tvUnread, "vb.tvUnread");
            ViewUtils.gone(tvUnread);
        } else {
            View vUnreadPoint = this.binding.vUnreadPoint;
            Intrinsics.checkNotNullExpressionValue(vUnreadPoint, "vb.vUnreadPoint");
            ViewUtils.gone(vUnreadPoint);
            FMTextView tvUnread = this.binding.tvUnread;
            Intrinsics.checkNotNullExpressionValue(tvUnread, "vb.tvUnread");
            ViewUtils.setVisible(tvUnread, data.getUnreadNum() > 0);
            // The count text is set even when hidden; e.g. 5 shows "5", while 0 sets "0" on a gone
            // view.
            this.binding.tvUnread.setText(String.valueOf(data.getUnreadNum()));
        }
        // A system account shows only the official tag; the three user tags are hidden whatever
        // the data says.
        if (UserInfoFormatter.INSTANCE.isSystemAccount(data.getImId())) {
            FMTextView tvOfficialChatTag = this.binding.tvOfficialChatTag;
            Intrinsics.checkNotNullExpressionValue(tvOfficialChatTag, "vb.tvOfficialChatTag");
            ViewUtils.visible(tvOfficialChatTag);
            FMTextView tvTagCallable = this.binding.tvTagCallable;
            Intrinsics.checkNotNullExpressionValue(tvTagCallable, "vb.tvTagCallable");
            ViewUtils.gone(tvTagCallable);
            FMTextView tvTagActiveRecently = this.binding.tvTagActiveRecently;
            Intrinsics.checkNotNullExpressionValue(tvTagActiveRecently, "vb.tvTagActiveRecently");
            ViewUtils.gone(tvTagActiveRecently);
            FMTextView tvRecentlyChatTag = this.binding.tvRecentlyChatTag;
            Intrinsics.checkNotNullExpressionValue(tvRecentlyChatTag, "vb.tvRecentlyChatTag");
            ViewUtils.gone(tvRecentlyChatTag);
        } else {
            FMTextView tvOfficialChatTag = this.binding.tvOfficialChatTag;
            Intrinsics.checkNotNullExpressionValue(tvOfficialChatTag, "vb.tvOfficialChatTag");
            ViewUtils.gone(tvOfficialChatTag);
            FMTextView tvRecentlyChatTag = this.binding.tvRecentlyChatTag;
            Intrinsics.checkNotNullExpressionValue(tvRecentlyChatTag, "vb.tvRecentlyChatTag");
            // Needs both the item's recentlyChat flag and the adapter-level recentlyChatEnabled.
            ViewUtils.setVisible(tvRecentlyChatTag, data.getRecentlyChat() && this.recentlyChatEnabled);
            FMTextView tvTagCallable = this.binding.tvTagCallable;
            Intrinsics.checkNotNullExpressionValue(tvTagCallable, "vb.tvTagCallable");
            UserInfo userInfo = data.getUserInfo();
            // A missing userInfo hides both the callable and the active-recently tags.
            ViewUtils.setVisible(tvTagCallable, userInfo != null ? userInfo.isCallable() : false);
            FMTextView tvTagActiveRecently = this.binding.tvTagActiveRecently;
            Intrinsics.checkNotNullExpressionValue(tvTagActiveRecently, "vb.tvTagActiveRecently");
            UserInfo userInfo2 = data.getUserInfo();
            ViewUtils.setVisible(tvTagActiveRecently, userInfo2 != null ? userInfo2.isActiveRecently() : false);
        }
        CharSequence currentCity = data.getCurrentCity();
        // A null or empty city hides the location block; returning early skips nothing, as
        // location is the last step.
        if (currentCity == null || currentCity.length() == 0) {
            LinearLayout layoutLocation = this.binding.layoutLocation;
            Intrinsics.checkNotNullExpressionValue(layoutLocation, "vb.layoutLocation");
            ViewUtils.gone(layoutLocation);
            return;
        }
        LinearLayout layoutLocation = this.binding.layoutLocation;
        Intrinsics.checkNotNullExpressionValue(layoutLocation, "vb.layoutLocation");
        ViewUtils.visible(layoutLocation);
        this.binding.tvLocation.setText(data.getCurrentCity());
    }
}
