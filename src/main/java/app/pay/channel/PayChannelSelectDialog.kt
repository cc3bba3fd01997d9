/*
 * Builds a bottom sheet that lists payment channels as rows created in code and reports the tapped
 * channel's id to the listener. Each entry becomes a horizontal row with an icon, a bold title
 * and, when present, a small badge, followed by a one-pixel divider. The row's tag carries the
 * entry id, so one shared click handler can tell rows apart. Selecting a channel leaves the sheet
 * open, while cancel records a statistics event and dismisses it.
 */
package app.pay.channel

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.databinding.DialogPayChannelSelectBinding
import com.dorrolia.baseui.widget.FMImageView
import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.baseutil.log.FMLog
import dimen.DimenUtil
import image.ImageLoader
import statistics.StatisticsUtil
import text.StringUtils

/**
 * @property channels 支付渠道数据列表
 * @property listener 渠道选择事件监听器
 */
class PayChannelSelectDialog(
    context: Context,
    private val channels: List<MenuEntry>,
    private val listener: OnChannelSelectListener,
) : BottomSheetDialog(context) {

    private val binding = DialogPayChannelSelectBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("TranslucentBottomSheetDialog", "PayChannelSelectDialog onCreate")
        setContentView(binding.root)
        // The window is stretched to fill the screen in both directions.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // A single lambda serves every row; the tapped view's tag identifies the channel.
        val onItemClick: (View) -> Unit = { view -> onChannelClick(this, view) }
        // Rows are appended in list order; an empty list adds no rows or dividers.
        channels.forEach {
            val channelItemLayout =
                createChannelItem(it.title, it.icon, it.extra).apply {
                    tag = it.id
                    setOnClickListener(onItemClick)
                }
            binding.layoutPayChannelList.addView(channelItemLayout)

            // Divider height is 1 pixel, not dp, and one follows every row including the last.
            View(context)
                .apply { setBackgroundColor(Color.LTGRAY) }
                .let { binding.layoutPayChannelList.addView(it, LinearLayout.LayoutParams(MATCH_PARENT, 1)) }
        }

        binding.tvItemCancel.setOnClickListener { onCancelClick(this, it) }
    }

    private fun createChannelItem(title: String, icon: String, extra: String): LinearLayout {
        val itemView = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

        val iconView = FMImageView(context).apply {
            ImageLoader.loadImage(this, icon)
            // The fixed 115 dp start margin places the icon at the same offset in every row.
            itemView.addView(this, LinearLayout.LayoutParams(DimenUtil.dp(25f), DimenUtil.dp(25f)).apply {
                marginStart = DimenUtil.dp(115f)
            })
        }

        val itemTextView = FMTextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            textSize = 16f
            // The literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps its 32
            // bits as the ARGB int that setTextColor expects.
            setTextColor(0xFF111111.toInt())
            setTypeface(Typeface.DEFAULT_BOLD)
            text = title
            // Its 60 dp height sets the row height, since the icon is only 25 dp.
            itemView.addView(this, LinearLayout.LayoutParams(WRAP_CONTENT, DimenUtil.dp(60f)).apply {
                marginStart = DimenUtil.dp(10f)
            })
        }

        if (StringUtils.isNotEmpty(extra)) {
            FMTextView(context).apply {
                setPadding(DimenUtil.dp(8f), DimenUtil.dp(2f), DimenUtil.dp(8f), DimenUtil.dp(2f))
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER_VERTICAL
                textSize = 10f
                setBackgroundResource(R.drawable.shape_pay_channel_activity_info_bg)
                text = extra
                itemView.addView(this, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    marginStart = DimenUtil.dp(10f)
                })
            }
        }

        return itemView
    }

    /**
     * 支付渠道选择后回调
     */
    interface OnChannelSelectListener {
        /**
         * channelId is the tag of the tapped row; the dialog is passed still open, so
         * implementations choose whether to dismiss it.
         */
        fun onChannelSelected(dialog: Dialog, channelId: String)
    }

    private fun onChannelClick(dialog: PayChannelSelectDialog, view: View) {
        // Assumes the id stored as the tag when the row was built is a String; any other type
        // makes the cast throw.
        val channelId = view.tag as String
        dialog.listener.onChannelSelected(dialog, channelId)
    }

    private fun onCancelClick(dialog: PayChannelSelectDialog, view: View) {
        //事件埋点
        StatisticsUtil.instance.onEvent("PayChannelSelectDialogCancelBtnClick")
        dialog.dismiss()
    }
}
