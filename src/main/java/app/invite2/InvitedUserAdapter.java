/*
 * A BaseQuickAdapter for invited-user rows that starts with an empty list and delegates binding to
 * InvitedUserViewHolder. Every holder it creates receives the adapter's single viewType, which
 * decides which texts the row shows.
 */
package app.invite2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.me.databinding.AdapterInvitedUserItemBinding;
import com.drarirel.veltania.me.invite.pojo.InviteUserInfo;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class InvitedUserAdapter extends BaseQuickAdapter<InviteUserInfo, InvitedUserViewHolder> {
    /**
     * Fixed for the whole adapter. The per-row type argument of onCreateDefViewHolder is not used.
     */
    public final int viewType;

    public InvitedUserAdapter(int viewType) {
        super(new ArrayList());
        this.viewType = viewType;
    }

    @Override
    public void convert(InvitedUserViewHolder vh, InviteUserInfo userInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vh, "vh");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        vh.bind(userInfo);
    }

    @Override
    public InvitedUserViewHolder onCreateDefViewHolder(ViewGroup parent, int type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed for layout params with attachToRoot false, because RecyclerView
        // attaches the row itself.
        AdapterInvitedUserItemBinding adapterInvitedUserItemBindingInflate = AdapterInvitedUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapterInvitedUserItemBindingInflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new InvitedUserViewHolder(this.viewType, adapterInvitedUserItemBindingInflate);
    }
}
