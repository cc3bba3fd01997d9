package com.drarirel.veltania.message.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.drarirel.veltania.message.R
import image.ImageLoader

/** A chat message's round avatar. */
class ChatUserAvatarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val avatarView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(avatarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAvatar(url: String?) {
        ImageLoader.loadImage(avatarView, url, R.drawable.shape_user_avatar_default_bg)
    }
}
