package ui

import android.text.Html
import android.widget.TextView

/** Shows simple HTML (line breaks, font colours) in text views. */
object HtmlTextUtils {
    @JvmStatic
    fun setHtmlText(view: TextView, html: String?) {
        view.text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
    }
}
