/*
 * A vertical scroll container that wraps a single UserMoreInfoLayout and passes selected-tag data
 * through to it. Each of the three constructors adds the lazily created inner layout at full width
 * and wrap-content height, so exactly one inner layout exists per page.
 */
package com.drarirel.veltania.user.info.ketian

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp
import com.drarirel.veltania.user.info.widget.UserMoreInfoLayout
import com.dorrolia.baseutil.log.FMLog

class KtUserMoreInfoPage : NestedScrollView {
    private val mMoreInfoLayout: UserMoreInfoLayout by lazy { UserMoreInfoLayout(context) }

    companion object {
        private const val TAG = "KtUserMoreInfoPage"
    }

    constructor(context: Context) : super(context) {
        addView(mMoreInfoLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        addView(mMoreInfoLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        addView(mMoreInfoLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Logs the response when debug logging is enabled, then hands it unchanged to the inner
     * layout.
     */
    fun setTagList(resp: GetUserSelectedTagListResp) {
        FMLog.debugIfEnabled(TAG, "setTagList $resp")
        mMoreInfoLayout.setTagList(resp)
    }

}
