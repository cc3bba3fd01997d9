/*
 * Fills one call history row from a CallHistoryItem and opens that user's profile when the avatar
 * is tapped. bind stores the item in currentItem first. The click listener, attached once in the
 * constructor, reads that field at tap time, so a reused holder always opens the user it currently
 * shows. The user service is looked up again on every bind and tap. When it is absent, the name is
 * blank and taps do nothing.
 */
package app.callhistory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarirel.veltania.appbase.widget.UserBlackedTagLayout;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.callhistory.protocol.CallHistoryItem;
import com.drarirel.veltania.message.databinding.AdapterCallHistoryListItemBinding;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.core.axis.Axis;

import holder.BaseViewHolder;
import app.ui.ext.ImageViewKt;
import text.StringUtils;
import views.ViewUtils;

public final class CallHistoryViewHolder extends BaseViewHolder<CallHistoryItem> {

    public final AdapterCallHistoryListItemBinding binding;
    /**
     * Null until the first bind, so a tap before then does nothing.
     */
    public CallHistoryItem currentItem;

    public CallHistoryViewHolder(AdapterCallHistoryListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Registered once per holder rather than per bind. The target user comes from currentItem
        // when the tap happens.
        binding.avatar.setOnClickListener(view -> onItemClick(CallHistoryViewHolder.this, view));
    }

    public static final void onItemClick(CallHistoryViewHolder holder, View view) {
        CallHistoryItem item = holder.currentItem;
        if (item != null) {
            // Without the service there is no navigation and no error.
            IUserApiService service = Axis.Companion.getService(IUserApiService.class);
            if (service != null) {
                Context context = holder.binding.getRoot().getContext();
                service.toUserInfoActivity(context, item.getUser().getUid(), item.getUser());
            }
        }
    }

    @Override
    public void bind(CallHistoryItem item) {
        this.currentItem = item;
        TextView nameText = binding.nameText;
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        String userRemark;
        // Short-circuiting skips getUserRemark when the service is missing. Either a missing
        // service or a null remark shows an empty name.
        if (service == null
                || (userRemark = service.getUserRemark(item.getUser().getUid(), item.getUser().getNickname())) == null) {
            userRemark = "";
        }
        nameText.setText(userRemark);
        RoundedImageView avatar = binding.avatar;
        // mask 4 leaves the callback argument at its default
        ImageViewKt.loadImageWithCallback$default(avatar, item.getUser().getAvatar(), R.drawable.shape_intimacy_list_avatar_default_bg, null, 4, null);
        UserBlackedTagLayout blackedTagLayout = binding.blackedTagLayout;
        // Each tag's visibility is set from the item's own flag on every bind, so a reused row
        // takes the new item's flags.
        ViewUtils.setVisible(blackedTagLayout, item.getUser().isBlackedFlag());
        FMTextView callableTag = binding.callableTag;
        ViewUtils.setVisible(callableTag, item.getUser().isCallable());
        FMTextView activeRecentlyTag = binding.activeRecentlyTag;
        ViewUtils.setVisible(activeRecentlyTag, item.getUser().isActiveRecently());
        FMImageView onlineTagIcon = binding.onlineTagIcon;
        ViewUtils.setVisible(onlineTagIcon, item.isOnline());
        binding.timeText.setText(item.getTime());
        binding.contentText.setText(item.getContent());
        // The text color is parsed from the item's color string, with a fixed integer passed to
        // parseColor as the default.
        binding.contentText.setTextColor(StringUtils.parseColor(item.getContentColor(), -10066330));
        // Only callType 0 gets the video icon. Every other value, including unexpected ones, gets
        // the audio icon.
        if (item.getCallType() == 0) {
            binding.callTypeIcon.setImageResource(R.drawable.call_history_icon_video);
        } else {
            binding.callTypeIcon.setImageResource(R.drawable.call_history_icon_audio);
        }
    }
}
