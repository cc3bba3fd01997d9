package com.drarirel.veltania.appbase.widget

import android.content.Context
import android.view.LayoutInflater
import com.drarirel.veltania.appbase.databinding.LayoutRefreshHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The app's pull-to-refresh header for SmartRefreshLayout: a spinner above the list. */
class CommonRefreshHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {

    val binding: LayoutRefreshHeaderBinding = LayoutRefreshHeaderBinding.inflate(LayoutInflater.from(context), this)

    /** This view as the header that SmartRefreshLayout.setRefreshHeader takes. */
    val header: RefreshHeader
        get() = this
}
