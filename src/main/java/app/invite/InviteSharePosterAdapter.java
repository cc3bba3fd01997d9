/*
 * Banner adapter for invite share posters. It starts with an empty data list and inflates one
 * poster item layout per holder without attaching it to the parent. Each InviteShareData is handed
 * to InvitePosterViewHolder.bind, and the position and size arguments are not used.
 */
package app.invite;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.me.databinding.LayoutInviteSharePosterItemBinding;
import com.drarirel.veltania.me.invite.pojo.InviteShareData;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public final class InviteSharePosterAdapter extends BannerAdapter<InviteShareData, InvitePosterViewHolder> {

    public InviteSharePosterAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public void onBindView(InvitePosterViewHolder invitePosterViewHolder, InviteShareData inviteShareData, int position, int size) {
        invitePosterViewHolder.bind(inviteShareData);
    }

    @Override
    public InvitePosterViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInviteSharePosterItemBinding binding = LayoutInviteSharePosterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InvitePosterViewHolder(binding);
    }
}
