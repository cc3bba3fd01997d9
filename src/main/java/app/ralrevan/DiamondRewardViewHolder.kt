/*
 * Shows a diamond goods entry as a title over a horizontal strip of square reward tiles and
 * forwards row taps to an optional listener. Each bind builds a new RewardAdapter for the entry's
 * rewards. Tile holders take the list size at creation time and use it to widen the outer margins
 * of the first and last tile.
 */
package app.ralrevan

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.purchase.PurchaseGoodsData
import com.drarirel.veltania.appbase.biz.pay.pojo.GarteViaReward
import com.drarirel.veltania.pay.databinding.AdapterDiamondRewardListBinding
import com.drarirel.veltania.pay.garteVia.widget.GarteViaRewardItemLayout
import dimen.DimenUtil
import display.ScreenUtils
import holder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class DiamondRewardViewHolder(val binding: AdapterDiamondRewardListBinding) :
    BaseViewHolder<PurchaseGoodsData>(binding.root) {
    /**
     * The horizontal layout manager is set once here, because bind only swaps the adapter.
     */
    init {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun bind(data: PurchaseGoodsData) {
        currentItem = data
        val rewardList = data.diamondGoods.rewardList
        val adapter = RewardAdapter()
        adapter.setNewData(rewardList)
        binding.recyclerView.adapter = adapter
        binding.tvTitle.text = data.diamondGoods.rewardTitle
        // The listener is read at tap time, so one set after bind still receives clicks; a tap
        // before the first bind does nothing.
        binding.root.setOnClickListener { currentItem?.let { item -> onItemClick?.invoke(item) } }
    }

    var onItemClick: ((PurchaseGoodsData) -> Unit)? = null
    fun setOnItemClickListener(listener: ((PurchaseGoodsData) -> Unit)?) {
        onItemClick = listener
    }

    private var currentItem: PurchaseGoodsData? = null

    class RewardItemViewHolder(val layout: GarteViaRewardItemLayout, private val itemCount: Int) :
        BaseViewHolder<GarteViaReward>(layout) {
        override fun bind(data: GarteViaReward) {
            layout.setData(data)
            val lp = layout.layoutParams as ViewGroup.MarginLayoutParams
            // The first tile gets 15dp on the left, the last gets 15dp on the right, and inner
            // edges get 4dp, so a lone tile has 15dp on both sides.
            lp.leftMargin = if (adapterPosition == 0) DimenUtil.dp2px(15) else DimenUtil.dp2px(4)
            lp.rightMargin =
                if (adapterPosition == itemCount - 1) DimenUtil.dp2px(15) else DimenUtil.dp2px(4)
            layout.layoutParams = lp
        }
    }

    class RewardAdapter : BaseQuickAdapter<GarteViaReward, RewardItemViewHolder>(null) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardItemViewHolder {
            val context = parent.context
            val itemLayout = GarteViaRewardItemLayout(context)
            // square items, sized so that about 3.6 of them fit across the screen
            val widthHeight = ((ScreenUtils.getScreenWidth() - DimenUtil.dp2px(89)) / 3.6).toInt()
            itemLayout.layoutParams = RecyclerView.LayoutParams(widthHeight, widthHeight)
            return RewardItemViewHolder(itemLayout, itemCount)
        }

        override fun convert(helper: RewardItemViewHolder, item: GarteViaReward) {
            helper.bind(item)
        }
    }
}
