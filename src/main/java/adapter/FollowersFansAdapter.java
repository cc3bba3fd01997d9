/*
 * Fills each row of the follows and fans lists from a UserInfo. Holder.bind sets every view from
 * the user, then moves the observer onto that user. After that, a change of the user's blacked
 * value reaches onBlackedUpdate, which shows or hides the blacked tag without a full rebind.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.keyboard.ResourceUtils;
import app.ui.ext.ImageViewKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.AdapterFollowersFansItemBinding;
import com.dorrolia.baseutil.event.kvo.KvoEvent;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.event.kvo.KvoObserver;
import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.user.api.IUserApiService;

import java.util.ArrayList;

import text.StringUtils;
import views.ViewUtils;

/**
 * The rows of the follows and fans lists: avatar, name (or the remark given to the user), age and
 * city, tags, and the follow button (a child click on R.id.btnFollow).
 */
public final class FollowersFansAdapter extends BaseQuickAdapter<UserInfo, FollowersFansAdapter.Holder> {

    public FollowersFansAdapter() {
        super(new ArrayList<>());
    }

    @Override
    protected Holder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new Holder(AdapterFollowersFansItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(Holder holder, UserInfo item) {
        holder.bind(item);
    }

    public static final class Holder extends BaseViewHolder {
        final AdapterFollowersFansItemBinding binding;
        final KvoObserver observer = new KvoObserver(this);

        Holder(AdapterFollowersFansItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registers the follow button as a child click, so its taps go to the adapter's
            // child-click listener and not to the row's own click.
            addOnClickListener(R.id.btnFollow);
        }

        void bind(UserInfo item) {
            IUserApiService service = Axis.Companion.getService(IUserApiService.class);
            // When the user service cannot be found, the row shows the plain nickname and no
            // remark lookup is made.
            binding.tvName.setText(service != null ? service.getUserRemark(item.getUid(), item.getNickname()) : item.getNickname());
            ImageViewKt.loadImageWithCallback(binding.rivAvatar, item.getAvatar(), R.drawable.shape_user_avatar_default_bg_cor_6, null);
            binding.tvDeclaration.setText(item.getDeclaration());
            String age = ResourceUtils.getString(R.string.app_age_format, item.getAge());
            // With city "X" the info line reads "X | " followed by the age text. With an empty
            // city it shows only the age text.
            binding.tvInfo.setText(StringUtils.isNotEmpty(item.getCurrentCity()) ? item.getCurrentCity() + " | " + age : age);
            binding.layoutAgeGender.updateGenderAndAge(item.getSex(), item.getAge());
            // The avatar-auth badge shows only when avatarAuth is exactly 1.
            ViewUtils.setVisible(binding.layoutAvatarAuth, item.getAvatarAuth() == 1);
            ViewUtils.setVisible(binding.layoutBlackedTag, item.isBlackedFlag());
            ViewUtils.setVisible(binding.tvTagCallable, item.isCallable());
            ViewUtils.setVisible(binding.tvTagActiveRecently, item.isActiveRecently());
            ViewUtils.setVisible(binding.ivUserOnlineTag, item.isOnline());
            binding.btnFollow.setUserInfo(item);
            // The previous user is dropped before the new one is observed, so a reused row gets
            // only its current user's events.
            observer.clear();
            observer.observe(item);
        }

        @KvoMethodAnnotation(name = UserInfo.KVO_BLACKED, sourceClass = UserInfo.class)
        public final void onBlackedUpdate(KvoEvent event) {
            Object blacked = event.getNewValue();
            // The tag shows only when the new value is an Integer equal to 1. Any other value or
            // type, null included, hides the tag.
            ViewUtils.setVisible(binding.layoutBlackedTag, blacked instanceof Integer && (Integer) blacked == 1);
        }
    }
}
