/*
 * Shows a summary of three greeting entries and opens the matching editor when one is tapped.
 * onInitData asks GreetingEditViewModel for the settings, and the config result observer caches
 * the returned GreetConfig list in greetConfigs. The observer also writes each entry's num/total,
 * or the unset text when num is 0, onto the row for its type. Row clicks read greetConfigs to pass
 * that entry's total onward. A GreetingUpdateEvent only sets needsRefresh, and the reload runs on
 * the next onResume, so edits made on a pushed screen appear when the user comes back.
 */
package com.drarirel.veltania.me.sayhisetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.drarirel.veltania.appbase.biz.user.pojo.GreetConfig
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityGreetingSettingBinding
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.core.activity.BaseActivity
import app.greeting.GreetingEditViewModel
import event.GreetingUpdateEvent
import app.keyboard.ResourceUtils
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import app.ui.ext.showHttpErrorStatus
import statistics.StatisticsUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 打招呼设置
 */
@Route(path = "/setting/greet")
class GreetingSettingActivity : BaseActivity() {

    private val binding by lazy { ActivityGreetingSettingBinding.inflate(LayoutInflater.from(this), null, false) }
    private val viewModel by lazy { ViewModelProvider(this)[GreetingEditViewModel::class.java] }
    /**
     * Set by the EventBus callback and consumed in onResume, so several update events before
     * returning cause just one reload.
     */
    private var needsRefresh = false
    /**
     * Holds the last successful config list for the click handlers to search by type; it stays
     * empty until the first load succeeds.
     */
    private val greetConfigs = arrayListOf<GreetConfig>()

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root).apply {
            titleBarItem = TitleBarItem(ResourceUtils.getString(R.string.setting_say_hi_setting))
            backgroundColor = -723724
        }
    }

    override fun onInitData() {
        StatisticsUtil.onEvent("MeGreetSettingPageShow")
        showContent()
        viewModel.getGreetingSettingInfo()
    }

    override fun initListener() {
        binding.textItem.setOnClickListener {
            // Falls back to a total of 10 when no type 1 config is cached, for example when the
            // row is tapped before the request returns or after it failed.
            val config = greetConfigs.find { it.type == 1 }
            TextVoiceGreetingSettingActivity.launch(this, 1, config?.total?:10)
        }
        binding.pictureItem.setOnClickListener {
            val config = greetConfigs.find { it.type == 2 }
            PictureGreetingSettingActivity.start(this, config?.total?:10)
        }
        binding.voiceItem.setOnClickListener {
            val config = greetConfigs.find { it.type == 3 }
            TextVoiceGreetingSettingActivity.launch(this, 3, config?.total?:10)
        }
        viewModel.getConfigResult().observe(this) {
            StatisticsUtil.onEvent("MeGreetSettingSuccessBtnClick")
            hideLoading()
            if (it.isSuccess()) {
                // The cache is replaced only when data1 is non-null, so a success without data
                // keeps the previous configs.
                it.data1?.let {
                    greetConfigs.clear()
                    greetConfigs.addAll(it)
                }
                it.data1?.forEach {
                    // Types other than 1, 2 and 3 are ignored, and a row whose type is missing
                    // from the list keeps its earlier text. Example: num 3 and total 10 show
                    // "3/10".
                    when (it.type) {
                        1 -> {
                            if (it.num == 0) binding.textItem.setValueText(R.string.greeting_setting_unset) else binding.textItem.setValueText("${it.num}/${it.total}")
                        }
                        2 -> {
                            if (it.num == 0) binding.pictureItem.setValueText(R.string.greeting_setting_unset) else binding.pictureItem.setValueText("${it.num}/${it.total}")
                        }
                        3 -> {
                            if (it.num == 0) binding.voiceItem.setValueText(R.string.greeting_setting_unset) else binding.voiceItem.setValueText("${it.num}/${it.total}")
                        }
                    }
                }
            } else {
                showHttpErrorStatus(it.data2!!, R.string.common_failed_to_load_data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events posted while another screen is
        // on top still reach this activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so it and onResume never touch needsRefresh at the same time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetingUpdateEvent(event: GreetingUpdateEvent) {
        FMLog.debug("GreetingEditActivity", "onGreetingUpdateEvent")
        // 打招呼设置信息有变化，需要刷新
        needsRefresh = true
    }

    override fun onResume() {
        super.onResume()
        // Cleared before reloading so a later resume without a new event does not fetch again.
        if (needsRefresh) {
            needsRefresh = false
            showContent()
            viewModel.getGreetingSettingInfo()
        }
    }

    companion object {
        fun start(act: Activity) {
            act.startActivity(Intent(act, GreetingSettingActivity::class.java))
        }
    }
}
