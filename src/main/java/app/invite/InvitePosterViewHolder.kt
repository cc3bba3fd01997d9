/*
 * Sizes and fills one invite poster card. The poster width follows the screen width, and the
 * poster height and the QR code square are derived from it. The poster image, the QR image and the
 * formatted invite code then come from the item.
 */
package app.invite

import android.view.ViewGroup
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.LayoutInviteSharePosterItemBinding
import com.drarirel.veltania.me.invite.pojo.InviteShareData
import com.chad.library.adapter.base.BaseViewHolder
import dimen.DimenUtil
import display.ScreenUtils
import app.keyboard.ResourceUtils
import image.load

class InvitePosterViewHolder(val binding: LayoutInviteSharePosterItemBinding): BaseViewHolder(binding.root) {

    fun bind(item: InviteShareData) {
        // 海报按 260:365 的宽高比显示，二维码边长取海报宽度的 96/325
        val bindPosterWidth = ScreenUtils.getScreenWidth() - DimenUtil.dp(100)
        var linearLayoutParams = binding.ivPoster.layoutParams as ViewGroup.MarginLayoutParams
        linearLayoutParams.width = bindPosterWidth
        // Integer math rounds down. For example, if dp(100) is 300px on a 1080px screen, the width
        // is 780, the height is 780*365/260 = 1095 and the QR side is 780*96/325 = 230.
        linearLayoutParams.height = (bindPosterWidth * 365) / 260

        val qrCodeSize = bindPosterWidth * 96 / 325
        linearLayoutParams = binding.layoutInviteQRCode.layoutParams as ViewGroup.MarginLayoutParams
        linearLayoutParams.height = qrCodeSize
        linearLayoutParams.width = qrCodeSize

        binding.ivPoster.load(item.posterIcon)
        binding.ivInviteQRCode.load(item.shareQRCodeIcon)
        binding.tvInviteCode.text = ResourceUtils.getString(R.string.invite_share_invite_code_format, item.inviteCode)
    }
}
