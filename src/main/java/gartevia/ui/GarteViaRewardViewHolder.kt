/*
 * Binds one reward item in a horizontal list and spaces it according to its position.
 */
package gartevia.ui

import android.view.ViewGroup
import com.drarirel.veltania.appbase.biz.pay.pojo.GarteViaReward
import com.drarirel.veltania.pay.garteVia.widget.GarteViaRewardItemLayout
import holder.BaseViewHolder
import dimen.DimenUtil

class GarteViaRewardViewHolder(
    layout: GarteViaRewardItemLayout,
    private val itemCount: Int
) : BaseViewHolder<GarteViaReward>(layout) {

    private val rewardLayout = layout

    override fun bind(item: GarteViaReward) {
        rewardLayout.setData(item)
        rewardLayout.layoutParams.let {
            it as ViewGroup.MarginLayoutParams
            // Items at the ends get 15 dp toward the list edge and 4 dp between neighbours, using
            // the itemCount passed at construction. With 3 items, position 0 gets 15/4 and
            // position 2 gets 4/15; a single item gets 15 on both sides.
            it.leftMargin = if (adapterPosition == 0) DimenUtil.dp(15) else DimenUtil.dp(4)
            it.rightMargin = if (adapterPosition == itemCount - 1) DimenUtil.dp(15) else DimenUtil.dp(4)
            rewardLayout.layoutParams = it
        }
    }
}
