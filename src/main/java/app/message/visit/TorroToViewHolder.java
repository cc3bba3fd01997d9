/*
 * Fills one visitor row from a VisitUserInfo: display name, avatar, a summary line joined with " |
 * ", visit time, repeat count and three status indicators. The summary depends on the content. The
 * city comes first when present, then age, then occupation when it is not blank, then height for
 * female users or income for everyone else. bind sets every view on every call, so a reused holder
 * never keeps a previous visitor's values.
 */
package app.message.visit;

import android.view.View;

import com.drarirel.veltania.appbase.util.TimeFormatUtil;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.AdapterTorroToItemBinding;
import com.drarirel.veltania.message.torroto.protocol.VisitUserInfo;
import com.dorrolia.auth.EGender;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import app.keyboard.ResourceUtils;

import app.userinfo.UserInfoFormatter;

import kotlin.text.StringsKt;

import text.StringUtils;

import views.ViewUtils;

import holder.BaseViewHolder;

import image.ImageLoader;

public final class TorroToViewHolder extends BaseViewHolder<VisitUserInfo> {
    private final AdapterTorroToItemBinding binding;

    public TorroToViewHolder(AdapterTorroToItemBinding adapterTorroToItemBinding) {
        super(adapterTorroToItemBinding.getRoot());
        this.binding = adapterTorroToItemBinding;
    }

    @Override
    public void bind(VisitUserInfo visitUserInfo) {
        // The remark name takes priority over the nickname whenever it is non-empty.
        this.binding.tvName.setText(StringUtils.isNotEmpty(visitUserInfo.getRemarkName()) ? visitUserInfo.getRemarkName() : visitUserInfo.getNickname());
        String avatar = visitUserInfo.getAvatar();
        int placeholderRes = R.drawable.shape_user_avatar_default_bg;
        RoundedImageView roundedImageView = this.binding.rivAvatar;
        ImageLoader.loadImage(roundedImageView, avatar, placeholderRes);
        StringBuilder sb = new StringBuilder();
        // noCity decides how age is written: with the year suffix when age starts the line, and as
        // a bare number when it follows the city.
        boolean noCity = true;
        if (StringUtils.isNotEmpty(visitUserInfo.getCurrentCity())) {
            sb.append(visitUserInfo.getCurrentCity());
            noCity = false;
        }
        // For example, no city with age 25 gives "25岁", while city "Lyon" with age 25 gives "Lyon
        // | 25".
        if (noCity) {
            sb.append(visitUserInfo.getAge());
            sb.append("岁");
        } else {
            sb.append(" | ");
            int age = visitUserInfo.getAge();
            sb.append(age);
        }
        String occupation = visitUserInfo.getOccupation();
        boolean hasOccupation = false;
        // Null, empty and whitespace-only occupations are all skipped, so no separator is added
        // without a value after it.
        if (occupation != null && !StringsKt.isBlank(occupation)) {
            hasOccupation = true;
        }
        if (hasOccupation) {
            sb.append(" | ");
            sb.append(visitUserInfo.getOccupation());
        }
        // Female users show height, and only when it is above zero. Everyone else shows income
        // when it is not blank. For example, a male user with income "10k" after "25岁" yields "25岁
        // | 10k".
        if (visitUserInfo.getSex() == EGender.FEMALE.getValue()) {
            if (visitUserInfo.getHeight() > 0.0f) {
                sb.append(" | ");
                sb.append(UserInfoFormatter.INSTANCE.formatHeight(visitUserInfo.getHeight()));
            }
        } else {
            String income = visitUserInfo.getIncome();
            boolean hasIncome = false;
            if (income != null && !StringsKt.isBlank(income)) {
                hasIncome = true;
            }
            if (hasIncome) {
                sb.append(" | ");
                sb.append(visitUserInfo.getIncome());
            }
        }
        this.binding.tvInfo.setText(sb.toString());
        // visitTime is multiplied by 1000 before being passed to formatShortTime.
        this.binding.tvTime.setText(TimeFormatUtil.INSTANCE.formatShortTime(visitUserInfo.getVisitTime() * 1000));
        // Count text appears only for two or more visits. A single visit sets the text to empty so
        // a recycled row shows nothing.
        if (visitUserInfo.getCount() > 1) {
            this.binding.tvCount.setText(ResourceUtils.getString(R.string.visit_me_count_format, Integer.valueOf(visitUserInfo.getCount())));
        } else {
            this.binding.tvCount.setText("");
        }
        FMTextView tvTagCallable = this.binding.tvTagCallable;
        ViewUtils.setVisible(tvTagCallable, visitUserInfo.isCallable());
        FMTextView tvTagActiveRecently = this.binding.tvTagActiveRecently;
        ViewUtils.setVisible(tvTagActiveRecently, visitUserInfo.isActiveRecently());
        View vOnlineTag = this.binding.vOnlineTag;
        ViewUtils.setVisible(vOnlineTag, visitUserInfo.isOnline());
    }
}
