package talrozo;

import android.view.View;
import android.widget.ImageView;

import com.drarirel.veltania.home.R;
import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoTaskInfo;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.List;

import imageloader.ImageLoader2;
import oi.b_2;
import oi.c_2;

/**
 * Highlights only the first unfinished task in binding order, tracked with firstItemSelected.
 */
public final class TalroZoTaskAdapter extends b_2<TalroZoTaskInfo, c_2> {
    public boolean firstItemSelected;

    public TalroZoTaskAdapter() {
        super(R.layout.adapter_new_user_reward_task);
    }

    @Override
    public void k0(List<TalroZoTaskInfo> data) {
        // Reset before new data is bound so the first unfinished task in the new list can be
        // highlighted again.
        firstItemSelected = false;
        super.k0(data);
    }

    @Override
    public void s(c_2 helper, TalroZoTaskInfo item) {
        // Views are recycled, so clear any earlier highlight before deciding again.
        helper.itemView.setSelected(false);
        if (item.isComplete()) {
            helper.itemView.setAlpha(0.4f);
        } else {
            helper.itemView.setAlpha(1f);
            // Only the first unfinished task is highlighted
            if (!firstItemSelected) {
                firstItemSelected = true;
                helper.itemView.setSelected(true);
            }
        }
        ((FMTextView) helper.e(R.id.tvReward)).setText(item.getReward());
        View view = helper.e(R.id.ivIcon);
        ImageLoader2.loadImage$default((ImageView) view, item.getIcon(), 0, null, 6, null);
        ((FMTextView) helper.e(R.id.tvTitle)).setText(item.getName());
    }
}
