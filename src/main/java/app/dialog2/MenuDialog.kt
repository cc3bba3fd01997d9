package app.dialog2

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrolia.baseui.widget.FMTextView
import com.drarirel.veltania.appbase.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import dimen.DimenUtil

/**
 * A bottom sheet that lists menu items, with a cancel row below them. A tap on an item records
 * its id in [selectedMenuId] and tells the [MenuListener]; the listener decides whether to close.
 */
class MenuDialog(
    context: Context,
    private val dataList: List<BottomMenuDialogData>,
    private val listener: MenuListener?,
) : BottomSheetDialog(context) {

    interface MenuListener {
        fun onMenuClick(dialog: MenuDialog, data: BottomMenuDialogData)
    }

    /** Id of the last item tapped, or -1 before any. */
    var selectedMenuId: Int = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(android.R.color.white)
        }
        for (item in dataList) {
            list.addView(row(item.title, item.titleColor, item.titleSize).apply {
                setOnClickListener {
                    selectedMenuId = item.id
                    listener?.onMenuClick(this@MenuDialog, item)
                }
            })
        }
        list.addView(row(context.getString(R.string.common_cancel), 0xFF6E6E6E.toInt(), 16f).apply {
            setOnClickListener { dismiss() }
        })
        setContentView(list)
    }

    private fun row(title: String?, color: Int, size: Float): TextView = FMTextView(context).apply {
        text = title
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(52))
    }
}
