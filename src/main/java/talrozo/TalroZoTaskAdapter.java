/*
 * Binds reward task rows, dims completed tasks and highlights only the first unfinished task in
 * the list. setNewData clears firstItemSelected before new data arrives, so convert can set it
 * again when it binds that first unfinished row.
 */
package talrozo;

import android.view.View;
import android.widget.ImageView;

import com.drarirel.veltania.home.R;
import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoTaskInfo;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.List;

import image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Highlights only the first unfinished task in the data list; firstItemSelected records that it was bound.
 */
public final class TalroZoTaskAdapter extends BaseQuickAdapter<TalroZoTaskInfo, BaseViewHolder> {
    public boolean firstItemSelected;

    public TalroZoTaskAdapter() {
        super(R.layout.adapter_new_user_reward_task);
    }

    @Override
    public void setNewData(List<TalroZoTaskInfo> data) {
        firstItemSelected = false;
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, TalroZoTaskInfo item) {
        // Selection is cleared first because a recycled view may still be selected from another
        // item.
        helper.itemView.setSelected(false);
        if (item.isComplete()) {
            helper.itemView.setAlpha(0.4f);
        } else {
            helper.itemView.setAlpha(1f);
            // Only the first unfinished task is highlighted
            if (item == firstUnfinished()) {
                // The match is by reference identity: with a list of [done, A, B], only A is
                // selected.
                firstItemSelected = true;
                helper.itemView.setSelected(true);
            }
        }
        ((FMTextView) helper.getView(R.id.tvReward)).setText(item.getReward());
        View view = helper.getView(R.id.ivIcon);
        ImageLoader.loadImage((ImageView) view, item.getIcon());
        ((FMTextView) helper.getView(R.id.tvTitle)).setText(item.getName());
    }

    private TalroZoTaskInfo firstUnfinished() {
        // The whole list is rescanned on each bind; it returns null when every task is complete,
        // so no row matches.
        for (TalroZoTaskInfo info : getData()) {
            if (!info.isComplete()) {
                return info;
            }
        }
        return null;
    }
}
