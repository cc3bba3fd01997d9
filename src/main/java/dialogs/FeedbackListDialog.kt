package dialogs

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.BaseDialog
import app.dialog2.FeedbackListDialogItem
import app.router.Router
import dimen.DimenUtil

/**
 * Lists feedback choices under a title, one row per item with its button text. A tap on a row
 * hands the item to [callback], follows the item's jump URL when it has one, and closes the
 * dialog.
 */
class FeedbackListDialog(
    context: Context,
    private val title: String,
    private val items: List<FeedbackListDialogItem>,
    private val callback: (FeedbackListDialogItem) -> Unit,
) : BaseDialog(context, "FeedbackListDialog") {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(android.R.color.white)
        }
        list.addView(row(title, 0xFF333333.toInt()))
        for (item in items) {
            list.addView(row("${item.title}  ${item.button}", 0xFF7B61FF.toInt()).apply {
                setOnClickListener {
                    callback(item)
                    if (!item.jumpUrl.isNullOrEmpty()) {
                        Router.route(item.jumpUrl)
                    }
                    dismiss()
                }
            })
        }
        setContentView(list)
    }

    private fun row(text: String, color: Int): TextView = TextView(context).apply {
        this.text = text
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(52))
    }
}
