/*
 * Shows the URL passed in the KEY_URL extra as text in the layout, on a state layout whose
 * background color is set to 0.
 */
package com.drarirel.veltania.appbase.web

import android.view.LayoutInflater
import com.drarirel.veltania.appbase.databinding.ActivityWebviewBinding
import com.dorrolia.framework.core.activity.BaseActivity
import statelayout.StateLayoutConfig

class WebActivity : BaseActivity() {
    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(binding.root).apply { backgroundColor = 0 }
    }

    override fun onInitData() {
        // Without the extra, the activity finishes and returns before it touches the view.
        val url = intent?.getStringExtra(KEY_URL) ?: let {
            finish()
            return
        }

        binding.tvUrl.text = url
    }


    private val binding: ActivityWebviewBinding by lazy {
        ActivityWebviewBinding.inflate(
            LayoutInflater.from(this), null, false
        )
    }

    companion object {
        const val KEY_URL = "key_url"
    }
}
