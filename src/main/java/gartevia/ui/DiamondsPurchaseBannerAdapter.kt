package gartevia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import banner.AppBannerInfo
import com.drarirel.veltania.pay.databinding.AdapterDiamondsPurchaseBannerItemBinding
import com.youth.banner.adapter.BannerAdapter
import image.ImageLoader

/**
 * Pages of the diamond purchase banner: each shows one banner image. Starts empty; the banner
 * view hands it the list through setDatas.
 */
class DiamondsPurchaseBannerAdapter : BannerAdapter<AppBannerInfo, DiamondsPurchaseBannerAdapter.Holder>(ArrayList()) {

    class Holder(val binding: AdapterDiamondsPurchaseBannerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = AdapterDiamondsPurchaseBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The pager needs its pages to fill it.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Holder(binding)
    }

    override fun onBindView(holder: Holder, data: AppBannerInfo, position: Int, size: Int) {
        ImageLoader.loadImage(holder.binding.ivPhoto, data.image)
    }
}
