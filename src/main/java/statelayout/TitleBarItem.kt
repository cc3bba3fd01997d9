package statelayout

import android.graphics.Color
import android.view.View
import com.dorrolia.framework.ui.R
import dimen.DimenUtil

/**
 * What CommonActionBar shows: the title, the back icon, the background, an optional underline and
 * an optional text button at the end.
 */
class TitleBarItem @JvmOverloads constructor(
    var title: String? = null,
    var titleColor: Int = 0xFF333333.toInt(),
    var titleSize: Float = 17f,
    var bold: Boolean = true,
    var iconRes: Int = R.drawable.fm_icon_back,
    var backgroundColor: Int = Color.WHITE,
    var showUnderline: Boolean = false,
    var underlineColor: Int = 0xFFEEEEEE.toInt(),
    var endText: String? = null,
    var endTextColor: Int = 0xFF333333.toInt(),
    var endTextSize: Float = 14f,
    var endPadding: Int = DimenUtil.dpToPx(15),
    var endClickListener: View.OnClickListener? = null,
)
