package com.drarirel.veltania.call.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.drarirel.veltania.call.databinding.LayoutLevelJallaRaInfoBinding
import com.drarirel.veltania.call.protocol.LevelJallaRaInfo

/**
 * The user's level privilege during a call: the level and the call discount it gives.
 */
class LevelJallaRaInfoLayout(context: Context) : LinearLayout(context) {
    private val binding = LayoutLevelJallaRaInfoBinding.inflate(LayoutInflater.from(context), this)

    fun setData(info: LevelJallaRaInfo) {
        binding.tvLevel.text = info.privilegeLevelInfo
        binding.tvDiscount.text = info.privilegeDesc
    }
}
