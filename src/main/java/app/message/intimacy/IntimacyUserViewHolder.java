/*
 * Fills one intimacy row from an IntimacyUserListData: remark, avatar, declaration, a joined info
 * line, status tags and the intimacy value. The bound item is kept in currentItem, and its
 * UserInfo is observed through a KvoObserver. bind swaps the observed UserInfo, onRecycled drops
 * all bindings, and onAttachedToWindow restores the binding. When a kvo_blacked event arrives,
 * updateCanPrivateChat redraws only the blacked tag.
 */
package app.message.intimacy;

import app.ui.ext.ImageViewKt;
import app.system.NumberFormatUtil;
import app.keyboard.ResourceUtils;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.widget.UserBlackedTagLayout;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.AdapterIntimacyListItemBinding;
import com.drarirel.veltania.message.intimacy.protocol.IntimacyUserListData;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.core.axis.Axis;

import com.dorrolia.baseutil.event.kvo.KvoEvent;

import com.dorrolia.baseutil.event.kvo.KvoObserver;

import text.StringUtils;

import text.StringExt;

import views.ViewUtils;

import holder.BaseViewHolder;

public final class IntimacyUserViewHolder extends BaseViewHolder<IntimacyUserListData> {
    public final AdapterIntimacyListItemBinding binding;
    public IntimacyUserListData currentItem;
    /**
     * Built with this holder as its owner; it records which UserInfo objects are bound so they can
     * be checked and unbound.
     */
    public final KvoObserver userActions = new KvoObserver(this);

    public IntimacyUserViewHolder(AdapterIntimacyListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-register the user info observer if it was dropped
        IntimacyUserListData userListData = this.currentItem;
        if (userListData != null) {
            UserInfo userInfo = userListData.getUserInfo();
            // onRecycled unbinds everything while currentItem stays set, so a reattached holder
            // would miss blacked updates without this. The isBound check avoids binding the same
            // UserInfo twice.
            if (userInfo != null && !userActions.isBound(userInfo)) {
                userActions.bind(userInfo);
            }
        }
    }

    @Override
    public void onRecycled() {
        userActions.unbindAll();
    }

    @Override
    public void bind(IntimacyUserListData item) {
        this.currentItem = item;
        // Unbinding first stops a reused holder from reacting to the previous row's user. bind
        // expects item.getUserInfo() to be non-null, since it is dereferenced throughout.
        userActions.unbindAll();
        userActions.bind(item.getUserInfo());
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        // Without the user API service, or with a null remark, the name view shows an empty
        // string.
        String userRemark = service != null ? service.getUserRemark(item.getUserInfo().getUid(), item.getUserInfo().getNickname()) : null;
        binding.tvName.setText(userRemark != null ? userRemark : "");

        // Load Avatar
        RoundedImageView rivAvatar = binding.rivAvatar;
        ImageViewKt.loadImage(rivAvatar, item.getUserInfo().getAvatar(), R.drawable.shape_intimacy_list_avatar_default_bg);

        // Set Declaration
        binding.tvDeclaration.setText(item.getUserInfo().getDeclaration());

        // Set Info: City | Age | Occupation | Income
        StringBuilder sb = new StringBuilder();
        boolean hasInfo = false;
        // Age is always present; the separator before it appears only after a city. Example: empty
        // city, occupation set and blank income give "<age text> | <occupation>".
        if (StringUtils.isNotEmpty(item.getUserInfo().getCurrentCity())) {
            sb.append(item.getUserInfo().getCurrentCity());
            hasInfo = true;
        }
        if (!hasInfo) {
            sb.append(ResourceUtils.getString(R.string.app_age_format, item.getUserInfo().getAge()));
        } else {
            sb.append(" | ");
            sb.append(ResourceUtils.getString(R.string.app_age_format, item.getUserInfo().getAge()));
        }
        String occupation = item.getUserInfo().getOccupation();
        // A null or blank occupation or income is skipped together with its separator.
        if (occupation != null && !StringExt.isBlank(occupation)) {
            sb.append(" | ").append(item.getUserInfo().getOccupation());
        }
        String income = item.getUserInfo().getIncome();
        if (income != null && !StringExt.isBlank(income)) {
            sb.append(" | ").append(item.getUserInfo().getIncome());
        }
        binding.tvInfo.setText(sb.toString());

        UserBlackedTagLayout layoutBlackedTag = binding.layoutBlackedTag;
        // Each tag's visibility is set both ways so a reused row never keeps another user's tags.
        ViewUtils.setVisible(layoutBlackedTag, item.getUserInfo().isBlackedFlag());
        FMTextView tvTagCallable = binding.tvTagCallable;
        ViewUtils.setVisible(tvTagCallable, item.getUserInfo().isCallable());
        FMTextView tvTagActiveRecently = binding.tvTagActiveRecently;
        ViewUtils.setVisible(tvTagActiveRecently, item.getUserInfo().isActiveRecently());
        FMImageView ivUserOnlineTag = binding.ivUserOnlineTag;
        ViewUtils.setVisible(ivUserOnlineTag, item.isOnline());


        // Set Intimacy
        binding.tvIntimacy.setText(ResourceUtils.getString(R.string.message_intimacy_format, NumberFormatUtil.formatFloat(item.getIntimacy(), false)));
    }

    /**
     * Reads the blacked flag from currentItem's UserInfo, not from the event, and touches no other
     * view; a null current item or user does nothing.
     */
    @KvoMethodAnnotation(name = "kvo_blacked", sourceClass = UserInfo.class)
    public final void updateCanPrivateChat(KvoEvent event) {
        IntimacyUserListData userListData = this.currentItem;
        if (userListData != null) {
            UserInfo userInfo = userListData.getUserInfo();
            if (userInfo != null) {
                com.drarirel.veltania.appbase.widget.UserBlackedTagLayout layoutBlackedTag = binding.layoutBlackedTag;
                ViewUtils.setVisible(layoutBlackedTag, userInfo.isBlackedFlag());
            }
        }
    }

}
