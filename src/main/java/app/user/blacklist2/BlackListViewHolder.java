/*
 * Fills one user row with a name from a remark lookup, the avatar, the declaration, a pipe-joined
 * info line, and three status tags. The cancel button is registered for child clicks once, at
 * construction. bind holds two copies of the same filling steps. One runs when the user service
 * returns a non-null remark; the other sets an empty name.
 */
package app.user.blacklist2;

import android.widget.TextView;

import app.keyboard.ResourceUtils;
import app.ui.ext.ImageViewKt;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.databinding.AdapterBlackListItemBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.core.axis.Axis;

import text.StringUtils;
import kotlin.text.StringsKt;
import views.ViewUtils;
import holder.BaseViewHolder;

public final class BlackListViewHolder extends BaseViewHolder<UserInfo> {

    /**
     * View binding for one row; bind reads every view it fills from here.
     */
    public final AdapterBlackListItemBinding binding;

    public BlackListViewHolder(AdapterBlackListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // This runs in the constructor, so it happens once per holder rather than on every bind.
        this.addOnClickListener(new int[] {R.id.tvBtnCancelBlack});
    }

    @Override
    public void bind(UserInfo item) {
        TextView nameView = this.binding.tvName;
        // The remark comes from IUserApiService, given the uid and nickname. The nickname itself
        // is never written to the name view.
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        String remark;
        if (service != null) {
            remark = service.getUserRemark(item.getUid(), item.getNickname());
            if (remark != null) {
                nameView.setText(remark);
                RoundedImageView avatarView = this.binding.rivAvatar;
                // Loads the avatar URL into rivAvatar and passes the default avatar background
                // drawable along with it.
                ImageViewKt.loadImageWithCallback$default(avatarView, item.getAvatar(), R.drawable.shape_user_avatar_default_bg_cor_6, null, 4, null);
                this.binding.tvDeclaration.setText(item.getDeclaration());
                StringBuilder builder = new StringBuilder();
                // City is tested with StringUtils.isNotEmpty, while occupation and income below
                // use Kotlin isBlank, so a whitespace-only occupation or income is skipped.
                boolean currentCityEmpty = !StringUtils.isNotEmpty(item.getCurrentCity());
                if (!currentCityEmpty) {
                    builder.append(item.getCurrentCity());
                }

                // Age is always added. The separator goes before it only when a city was written,
                // so the line never starts with a separator.
                if (currentCityEmpty) {
                    builder.append(ResourceUtils.getString(R.string.app_age_format, item.getAge()));
                } else {
                    builder.append(" | ");
                    builder.append(ResourceUtils.getString(R.string.app_age_format, item.getAge()));
                }

                CharSequence text = item.getOccupation();
                boolean blank;
                // Occupation, then income, each join with " | " only when non-null and not blank.
                // For example, city Paris, age text 25, a blank occupation and income High give
                // "Paris | 25 | High"; with no city they give "25 | High".
                if (text != null && !StringsKt.isBlank(text)) {
                    blank = false;
                } else {
                    blank = true;
                }

                if (!blank) {
                    builder.append(" | ");
                    builder.append(item.getOccupation());
                }

                text = item.getIncome();
                if (text != null && !StringsKt.isBlank(text)) {
                    blank = false;
                } else {
                    blank = true;
                }

                if (!blank) {
                    builder.append(" | ");
                    builder.append(item.getIncome());
                }

                this.binding.tvInfo.setText(builder.toString());
                FMTextView callableTag = this.binding.tvTagCallable;
                // Each tag's visibility follows its own flag: callable, active recently, and
                // online.
                ViewUtils.setVisible(callableTag, item.isCallable());
                FMTextView activeTag = this.binding.tvTagActiveRecently;
                ViewUtils.setVisible(activeTag, item.isActiveRecently());
                FMImageView onlineTag = this.binding.ivUserOnlineTag;
                ViewUtils.setVisible(onlineTag, item.isOnline());
                // Ends bind here, so the fallback block below does not fill this row a second
                // time.
                return;
            }
        }

        // Reached when the service is missing or returns a null remark. The name is cleared, and
        // the rest of the row fills as above.
        remark = "";
        nameView.setText(remark);
        RoundedImageView avatarView = this.binding.rivAvatar;
        ImageViewKt.loadImageWithCallback$default(avatarView, item.getAvatar(), R.drawable.shape_user_avatar_default_bg_cor_6, null, 4, null);
        this.binding.tvDeclaration.setText(item.getDeclaration());
        StringBuilder builder = new StringBuilder();
        boolean currentCityEmpty = !StringUtils.isNotEmpty(item.getCurrentCity());
        if (!currentCityEmpty) {
            builder.append(item.getCurrentCity());
        }

        if (currentCityEmpty) {
            builder.append(ResourceUtils.getString(R.string.app_age_format, item.getAge()));
        } else {
            builder.append(" | ");
            builder.append(ResourceUtils.getString(R.string.app_age_format, item.getAge()));
        }

        CharSequence text = item.getOccupation();
        boolean blank;
        if (text != null && !StringsKt.isBlank(text)) {
            blank = false;
        } else {
            blank = true;
        }

        if (!blank) {
            builder.append(" | ");
            builder.append(item.getOccupation());
        }

        text = item.getIncome();
        if (text != null && !StringsKt.isBlank(text)) {
            blank = false;
        } else {
            blank = true;
        }

        if (!blank) {
            builder.append(" | ");
            builder.append(item.getIncome());
        }

        // The same info line and tag rules apply here as in the remark branch.
        this.binding.tvInfo.setText(builder.toString());
        FMTextView callableTag = this.binding.tvTagCallable;
        ViewUtils.setVisible(callableTag, item.isCallable());
        FMTextView activeTag = this.binding.tvTagActiveRecently;
        ViewUtils.setVisible(activeTag, item.isActiveRecently());
        FMImageView onlineTag = this.binding.ivUserOnlineTag;
        ViewUtils.setVisible(onlineTag, item.isOnline());
    }

}
