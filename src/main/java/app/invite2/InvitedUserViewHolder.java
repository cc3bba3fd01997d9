/*
 * Binds one invited user into a list row. It sets the name line from the user service's remark
 * lookup and loads the avatar. A bottom line is chosen by viewType, along with an info line of
 * "gender | uid". For any viewType other than 4, the info line also carries the commission remark
 * and is rendered as HTML.
 */
package app.invite2;

import android.text.Html;
import android.widget.TextView;

import app.keyboard.ResourceUtils;
import app.ui.ext.ImageViewKt;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.databinding.AdapterInvitedUserItemBinding;
import com.drarirel.veltania.me.invite.pojo.InviteUserInfo;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.auth.EGender;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.core.axis.Axis;

import holder.BaseViewHolder;

public final class InvitedUserViewHolder extends BaseViewHolder<InviteUserInfo> {
    public final AdapterInvitedUserItemBinding binding;
    /**
     * The item most recently bound to this row.
     */
    public InviteUserInfo userInfo;
    public final int viewType;

    public InvitedUserViewHolder(int viewType, AdapterInvitedUserItemBinding vb) {
        super(vb.getRoot());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vb, "vb");
        this.viewType = viewType;
        this.binding = vb;
    }

    @Override
    public void bind(InviteUserInfo userInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        this.userInfo = userInfo;
        TextView nameText = this.binding.nameText;
        IUserApiService service = Axis.Companion.getService(IUserApiService.class);
        // Starts empty: without the user service or a non-null remark, the name line is blank. A
        // null nickname is passed to the lookup as "".
        String remark = "";
        if (service != null) {
            long uid = userInfo.getUid();
            String nickname = userInfo.getNickname();
            if (nickname == null) {
                nickname = "";
            }
            String userRemark = service.getUserRemark(uid, nickname);
            if (userRemark != null) {
                remark = userRemark;
            }
        }
        nameText.setText(remark);
        RoundedImageView roundedImageView = this.binding.avatarImage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(roundedImageView, "vb.rivAvatar");
        ImageViewKt.loadImageWithCallback$default(roundedImageView, userInfo.getAvatar(), R.drawable.shape_user_avatar_default_bg, null, 4, null);
        int type = this.viewType;
        // viewType 2 shows the active time and 4 shows the remark; any other value, such as 1,
        // shows the invite time.
        if (type == 2) {
            this.binding.bottomMessageText.setText(userInfo.getActiveTime());
        } else if (type != 4) {
            this.binding.bottomMessageText.setText(userInfo.getInviteTime());
        } else {
            this.binding.bottomMessageText.setText(userInfo.getRemark());
        }
        StringBuilder sb = new StringBuilder();
        // Any sex value other than the male value, including unknown ones, shows the female label.
        sb.append(userInfo.getSex() == EGender.MALE.getValue() ? ResourceUtils.getString(R.string.user_info_male) : ResourceUtils.getString(R.string.user_info_female));
        sb.append(" | ");
        sb.append(userInfo.getUid());
        // A snapshot of "gender | uid", taken before the commission remark is appended to sb.
        String text = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
        // Here the info line becomes, for example, "Male | 1001 | <commission remark>", and is
        // parsed as HTML so the remark may carry markup.
        if (this.viewType != 4) {
            StringBuilder sbAppend = sb.append(" | ");
            sbAppend.append(userInfo.getEarningCommissionRemark());
            this.binding.infoText.setText(Html.fromHtml(sb.toString()));
            return;
        }
        if (text.length() == 0) {
            this.binding.infoText.setText(userInfo.getRemark());
            this.binding.bottomMessageText.setText("");
        } else {
            // Type 4 rows show only gender and uid, without the commission remark.
            this.binding.infoText.setText(Html.fromHtml(text));
        }
    }
}
