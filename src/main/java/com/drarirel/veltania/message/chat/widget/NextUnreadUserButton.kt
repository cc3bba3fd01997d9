package com.drarirel.veltania.message.chat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.drarirel.veltania.message.R

/** "Next unread chat": runs [mClickCallback] when tapped. */
class NextUnreadUserButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    var mClickCallback: (() -> Unit)? = null

    init {
        setText(R.string.chat_next_unread)
        setOnClickListener { mClickCallback?.invoke() }
    }
}
