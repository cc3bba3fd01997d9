/*
 * Binds one official-account message row: avatar, HTML content, title, picture, a link prompt and
 * a time stamp. The adapter sets the listener and bean and links the bean to its previous message
 * before calling bind. bind reads that link for the time rule and, at its end, reports the stored
 * bean to the listener. A non-empty jump URL makes the whole row clickable and routes to that URL.
 */
package app.chat.official;

import android.text.Html;
import android.view.View;

import app.ui.ext.ImageViewKt;

import com.drarirel.veltania.appbase.biz.im.data.OfficialMessageBean;
import com.drarirel.veltania.appbase.util.TimeFormatUtil;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.AdapterChatOfficialItemBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import chat.official.FLIMMessageCallback;

import app.router.Router;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

import holder.BaseViewHolder;

import image.ImageLoader;

public final class OfficialMessageHolder extends BaseViewHolder<OfficialMessageBean> {
    /**
     * Fixed at construction, so every bind loads the same avatar whatever the message.
     */
    public final String avatarUrl;

    public final AdapterChatOfficialItemBinding binding;

    /**
     * Set by the adapter just before bind.
     */
    public OfficialMessageBean bean;

    public FLIMMessageCallback listener;

    public OfficialMessageHolder(AdapterChatOfficialItemBinding vb, String avatarUrl) {
        super(vb.getRoot());
        Intrinsics.checkNotNullParameter(vb, "vb");
        this.binding = vb;
        this.avatarUrl = avatarUrl;
    }

    // Hides the time when the message is within five minutes of the previous one.
    public final void bindTime(FMTextView view, OfficialMessageBean bean, OfficialMessageBean lastBean) {
        long time;
        // A zero time is treated as now. Example: previous at 1,000,000 ms and current at
        // 1,200,000 ms gives a gap of 200,000, under 300,000, so the time is hidden; a gap of
        // 400,000 shows it.
        if (bean.getTime() == 0) {
            time = System.currentTimeMillis();
        } else {
            time = bean.getTime();
        }
        // With no previous message, as for the first row, the time is shown.
        if (lastBean != null && time - lastBean.getTime() < 300000) {
            ViewUtils.gone(view);
        } else {
            ViewUtils.visible(view);
            view.setText(TimeFormatUtil.INSTANCE.formatMessageTime(time));
        }
    }

    /**
     * Click handler for the row; it passes the item's jump URL to the router and ignores the
     * clicked view.
     */
    public static final void openJumpUrl(OfficialMessageBean item, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Router.route$default(Router.INSTANCE, item.getJumpUrl(), null, 0, 6, null);
    }

    @Override
    public void bind(OfficialMessageBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        RoundedImageView avatarView = this.binding.avatar;
        Intrinsics.checkNotNullExpressionValue(avatarView, "vb.ivAvatar");
        ImageViewKt.loadImage(avatarView, this.avatarUrl, R.drawable.shape_user_avatar_default_bg);
        // Each optional part is hidden when its value is null or empty and shown again otherwise,
        // since a recycled row may have hidden it earlier.
        if (item.getContent() == null || item.getContent().length() == 0) {
            FMTextView contentView = this.binding.contentText;
            Intrinsics.checkNotNullExpressionValue(contentView, "vb.tvContent");
            ViewUtils.gone(contentView);
        } else {
            // Content is parsed as HTML, so markup in it is rendered rather than shown as text.
            this.binding.contentText.setText(Html.fromHtml(item.getContent()));
            FMTextView contentView = this.binding.contentText;
            Intrinsics.checkNotNullExpressionValue(contentView, "vb.tvContent");
            ViewUtils.visible(contentView);
        }
        if (item.getTitle() == null || item.getTitle().length() == 0) {
            FMTextView titleView = this.binding.titleText;
            Intrinsics.checkNotNullExpressionValue(titleView, "vb.tvTitle");
            ViewUtils.gone(titleView);
        } else {
            this.binding.titleText.setText(item.getTitle());
            FMTextView titleView = this.binding.titleText;
            Intrinsics.checkNotNullExpressionValue(titleView, "vb.tvTitle");
            ViewUtils.visible(titleView);
        }
        if (item.getTitle() == null || item.getTitle().length() == 0) {
            FMTextView titleView = this.binding.titleText;
            Intrinsics.checkNotNullExpressionValue(titleView, "vb.tvTitle");
            ViewUtils.gone(titleView);
        } else {
            this.binding.titleText.setText(item.getTitle());
            FMTextView titleView = this.binding.titleText;
            Intrinsics.checkNotNullExpressionValue(titleView, "vb.tvTitle");
            ViewUtils.visible(titleView);
        }
        if (item.getImage() == null || item.getImage().length() == 0) {
            FMImageView tipView = this.binding.tipIcon;
            Intrinsics.checkNotNullExpressionValue(tipView, "vb.ivTip");
            ViewUtils.gone(tipView);
        } else {
            FMImageView tipView = this.binding.tipIcon;
            Intrinsics.checkNotNullExpressionValue(tipView, "vb.ivTip");
            // The picture URL goes to ImageLoader along with a default background drawable.
            ImageLoader.loadImage(tipView, item.getImage(), R.drawable.shape_image_default_bg);
            FMImageView shownTipView = this.binding.tipIcon;
            Intrinsics.checkNotNullExpressionValue(shownTipView, "vb.ivTip");
            ViewUtils.visible(shownTipView);
        }
        if (item.getJumpUrl() == null || item.getJumpUrl().length() == 0) {
            FMTextView seeView = this.binding.seeText;
            Intrinsics.checkNotNullExpressionValue(seeView, "vb.tvSee");
            ViewUtils.gone(seeView);
            // The click listener is cleared so a recycled row does not keep opening the link of
            // the item it showed before.
            this.binding.getRoot().setOnClickListener(null);
        } else {
            FMTextView seeView = this.binding.seeText;
            Intrinsics.checkNotNullExpressionValue(seeView, "vb.tvSee");
            ViewUtils.visible(seeView);
            this.binding.getRoot().setOnClickListener(view -> openJumpUrl(item, view));
        }
        FMTextView timeView = this.binding.timeText;
        Intrinsics.checkNotNullExpressionValue(timeView, "vb.tvTime");
        bindTime(timeView, item, item.getLastMessage());
        // Reports the bean set by the adapter rather than the item argument; nothing is reported
        // if either the bean or the listener is unset.
        OfficialMessageBean currentBean = this.bean;
        if (currentBean != null) {
            FLIMMessageCallback currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onMessageSelected(currentBean.getMessageData());
            }
        }
    }

    public final void setBean(OfficialMessageBean bean) {
        this.bean = bean;
    }

    public final void setListener(FLIMMessageCallback listener) {
        this.listener = listener;
    }
}
