/*
 * Builds each reward cell in code instead of inflating a layout, sizes it once when it is created,
 * and leaves the binding to the holder's bind.
 */
package gartevia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarirel.veltania.appbase.biz.pay.pojo.GarteViaReward
import com.drarirel.veltania.pay.garteVia.widget.GarteViaRewardItemLayout
import dimen.DimenUtil
import display.ScreenUtils
import gartevia.ui.GarteViaRewardViewHolder

/**
 * The first-recharge rewards as a horizontal strip of square cells, about 3.6 across the screen.
 */
class GarteViaRewardAdapter : BaseQuickAdapter<GarteViaReward, GarteViaRewardViewHolder>(null) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarteViaRewardViewHolder {
        val itemLayout = GarteViaRewardItemLayout(parent.context)
        // The screen width less 89dp of spacing is divided by 3.6, so a fourth cell shows in part.
        // For example, a screen 1080 px wide at 3x density gives (1080 - 267) / 3.6 = 225 px per
        // side.
        val size = ((ScreenUtils.getScreenWidth() - DimenUtil.dp2px(89)) / 3.6).toInt()
        itemLayout.layoutParams = RecyclerView.LayoutParams(size, size)
        return GarteViaRewardViewHolder(itemLayout, itemCount)
    }

    override fun convert(helper: GarteViaRewardViewHolder, item: GarteViaReward) {
        helper.bind(item)
    }
}
