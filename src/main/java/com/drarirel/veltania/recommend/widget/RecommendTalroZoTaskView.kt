/*
 * Reward-entry image view: bindData sizes it in dp from the response, then loads the icon.
 */
package com.drarirel.veltania.recommend.widget

import android.content.Context
import com.drarirel.veltania.recommend.home.activity.protocol.TalroZoActivityResp
import com.dorrolia.baseui.widget.FMImageView
import com.drarirel.veltania.home.R
import dimen.DimenUtil
import image.ImageLoader

/**
 * The new-user reward entry: the activity's icon, at the size the server gives (in dp).
 */
class RecommendTalroZoTaskView(context: Context) : FMImageView(context) {

    init {
        contentDescription = context.getString(R.string.recommend_new_user_reward)
    }

    fun bindData(data: TalroZoActivityResp) {
        val params = layoutParams
        // Skipped when the view has no layout params yet or either size is not positive, so the
        // layout's own size stays.
        if (params != null && data.iconWidth > 0 && data.iconHeight > 0) {
            params.width = DimenUtil.dp(data.iconWidth)
            params.height = DimenUtil.dp(data.iconHeight)
            // Assigning the params back requests a new layout; changing their fields alone would
            // not.
            layoutParams = params
        }
        ImageLoader.loadImage(this, data.icon, R.drawable.recommend_icon_new_user_reward)
    }
}
