/*
 * Shows a non-cancelable dialog with a lucky gift's lottery results in a grid and an optional HTML
 * title. showResult stores the gift and result, feeds the list to the adapter and sizes the grid.
 * The confirm button then hands both stored values, with the dialog, to the listener. Confirm does
 * nothing until showResult has run, and no code here dismisses the dialog.
 */
package app.gift.luckyresult

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.DialogConfig
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp
import com.drarirel.veltania.mix.databinding.DialogLuckyGiftResultBinding
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import dimen.DimenUtil
import display.ScreenUtils
import text.StringUtils
import views.hide
import views.show

class LuckyGiftResultDialog(
    context: Context,
) : FMVBBaseDialog(context, "LuckyGiftResultDialog") {

    private val binding = DialogLuckyGiftResultBinding.inflate(layoutInflater, null, false)
    private var adapter = LuckyGiftResultAdapter()
    /**
     * Width from the inflated layout, kept so one- and two-item results can restore it after a
     * larger result switched the grid to MATCH_PARENT.
     */
    private val rvResultDefaultWidth = binding.rvResult.layoutParams.width

    override fun createDialogConfigure(): DialogConfig {
        return DialogConfig(binding.root, ScreenUtils.getScreenWidth() - DimenUtil.dp(80f), -2, 0.5f)
    }

    //中奖结果
    private var lotteryResult: LuckyGiftLotteryResp? = null

    //幸运礼物
    private var luckyGift: GiftInfo? = null

    /**
     * @param luckyGift 幸运礼物信息
     */
    fun showResult(luckyGift: GiftInfo, result: LuckyGiftLotteryResp) {
        lotteryResult = result
        this.luckyGift = luckyGift

        val resultList = result.resultList
        adapter.setNewData(resultList)

        //动态调整每行列数
        val columnNum: Int = when (resultList.size) {
            1 -> {
                binding.rvResult.layoutParams.width = rvResultDefaultWidth
                1
            }
            2 -> {
                binding.rvResult.layoutParams.width = rvResultDefaultWidth
                2
            }
            else -> {
                binding.rvResult.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                3
            }
        }
        (binding.rvResult.layoutManager as GridLayoutManager).spanCount = columnNum

        if (StringUtils.isNotEmpty(result.valueDesc)) {
            //如果提供了result的“valueDesc”字段，将以此作为提示
            binding.tvTitle.text = Html.fromHtml(result.valueDesc)
            binding.tvTitle.show()
        } else {
            binding.tvTitle.hide()
        }
    }

    //确定回调监听器
    private var confirmListener: ((Dialog, GiftInfo, LuckyGiftLotteryResp) -> Unit)? = null

    fun setConfirmListener(listener: ((Dialog, GiftInfo, LuckyGiftLotteryResp) -> Unit)?) {
        confirmListener = listener
    }

    private fun onConfirmClick(dialog: LuckyGiftResultDialog, view: View) {
        // Both stored values must be set, which only showResult does; until then the tap is
        // ignored.
        val result = dialog.lotteryResult ?: return
        val giftInfo = dialog.luckyGift ?: return
        dialog.confirmListener?.invoke(dialog, giftInfo, result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With back press and outside taps disabled, nothing in this class closes the dialog, and
        // the confirm listener receives the dialog itself.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.rvResult.adapter = adapter
        binding.tvBtn.setOnClickListener { onConfirmClick(this, it) }
    }
}
