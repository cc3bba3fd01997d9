/*
 * Inflates DiscountVideoCallViewHolder from its view binding and binds each RecommendData into it,
 * adding end spacing only after the last item.
 */
package home.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drarirel.veltania.home.R
import com.drarirel.veltania.home.api.RecommendData
import com.drarirel.veltania.home.databinding.AdapterRecommendDiscountVideoCallModuleSubItemBinding
import dimen.DimenUtil
import listadapter.BaseItemAdapter

class RecommendDiscountVideoCallAdapter :
    BaseItemAdapter<RecommendData, DiscountVideoCallViewHolder>(R.layout.adapter_recommend_discount_video_call_module_sub_item) {
    override fun onBindViewHolder(holder: DiscountVideoCallViewHolder, item: RecommendData) {
        holder.bind(item)
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Recycled holders keep their old margin, so items that are not last reset it to 0.
        // Without that reset, a view once shown last would keep its 14dp margin after moving.
        if (holder.adapterPosition == itemCount - 1) {
            params.marginEnd = DimenUtil.dp2px(14)
        } else {
            params.marginEnd = 0
        }
    }

    override fun onCreateDefaultViewHolder(parent: ViewGroup, viewType: Int): DiscountVideoCallViewHolder {
        val binding = AdapterRecommendDiscountVideoCallModuleSubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiscountVideoCallViewHolder(binding)
    }
}
