/*
 * Runs the greeting editor for one greeting type taken from the launch intent. It loads the list
 * through GreetingEditViewModel, adds a typed text or an uploaded recording, and deletes items
 * after a confirm dialog. Each request shows the content state, and each result observer hides
 * loading and refreshes the add button, whose enabled state combines the list size, the input and
 * the adding flag. A SincerePlayer plays listed voices one at a time and is released in onDestroy.
 */
package com.drarirel.veltania.me.sayhisetting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.greeting.GreetingEditViewModel
import app.ui.ext.showHttpErrorStatus
import com.drarirel.veltania.appbase.biz.audiorecord.SincerePlayer
import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityTextVoiceGreetingSettingBinding
import com.drarirel.veltania.me.sayhisetting.widget.GreetingAudioRecordLayout
import com.dorrolia.framework.core.activity.BaseActivity
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import toast.ToastUtils
import views.setVisible
import watcher.SimpleTextWatcher

/**
 * Edits the text (type 1) or voice (type 3) greetings: the added ones are listed at the bottom
 * with a delete mode, and a tap on a listed voice plays it; a new one is typed or recorded above
 * and added while fewer than the allowed total are set.
 */
class TextVoiceGreetingSettingActivity : BaseActivity() {
    private val binding by lazy { ActivityTextVoiceGreetingSettingBinding.inflate(LayoutInflater.from(this), null, false) }
    private val viewModel by lazy { ViewModelProvider(this)[GreetingEditViewModel::class.java] }
    /**
     * With no extras, type falls back to text and total to 10.
     */
    private val type by lazy { intent.getIntExtra("type", GreetItemData.TYPE_TEXT) }
    private val total by lazy { intent.getIntExtra("total", 10) }
    /**
     * recorded mirrors the record layout's state; adding is true from a submit until its result
     * arrives, keeping the add button off.
     */
    private var recorded = false
    private var adding = false
    private val player by lazy { SincerePlayer() }
    /** The listed voice that plays now; its row shows it speaking until the voice ends. */
    private var playing: GreetItemData? = null

    /**
     * Any type other than text is treated as voice.
     */
    private val isText get() = type == GreetItemData.TYPE_TEXT

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(contentView = binding.root).apply {
            titleBarItem = TitleBarItem(getString(if (isText) R.string.greeting_setting_text_title else R.string.greeting_setting_voice_title))
        }
    }

    override fun onInitData() {
        binding.textInputLayout.setVisible(isText)
        binding.inputNumText.setVisible(isText)
        binding.voiceRecordLayout.setVisible(!isText)
        binding.voiceInputHintText.setVisible(!isText)
        // The filter caps input at 50 characters, matching the counter's denominator.
        binding.inputEditText.filters = arrayOf(InputFilter.LengthFilter(MAX_TEXT_LENGTH))
        binding.inputNumText.text = "0/$MAX_TEXT_LENGTH"
        // The list starts empty until the load below returns through getItemListResult.
        binding.bottomLayout.setData(type, total, null)
        refreshAddButton()
        showContent()
        viewModel.getGreetingItemListByType(type)
    }

    override fun initListener() {
        binding.inputEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.inputNumText.text = "${s?.length ?: 0}/$MAX_TEXT_LENGTH"
                refreshAddButton()
            }
        })
        binding.voiceRecordLayout.mListener = object : GreetingAudioRecordLayout.RecordListener {
            override fun onRecordStateChanged(isRecorded: Boolean) {
                recorded = isRecorded
                refreshAddButton()
            }

            override fun onReRecordRequested() {
                binding.voiceRecordLayout.reset()
            }
        }
        binding.addButton.setOnClickListener { addGreeting() }
        binding.bottomLayout.setOnItemClickListener { _, _, position ->
            val item = binding.bottomLayout.getItem(position) ?: return@setOnItemClickListener
            // Only voice rows play on tap; text rows ignore it.
            if (item.type == GreetItemData.TYPE_VOICE) playVoice(item)
        }
        player.setCompletionListener(object : SincerePlayer.CompletionListener {
            override fun onCompletion() {
                // Clears the speaking mark of the row that finished.
                playing?.updatePlay(false)
                playing = null
            }
        })
        binding.bottomLayout.setOnItemChildClickListener { _, view, position ->
            val item = binding.bottomLayout.getItem(position) ?: return@setOnItemChildClickListener
            if (view.id == R.id.ivDel) {
                showDeleteDialog(position, item)
            }
        }
        viewModel.getItemListResult().observe(this) {
            hideLoading()
            if (it.isSuccess()) {
                // The loaded list replaces the old one and may fill the allowed total, so the add
                // button is re-checked.
                binding.bottomLayout.setData(type, total, it.data1)
                refreshAddButton()
            } else {
                showHttpErrorStatus(it.data2, R.string.common_failed_to_load_data)
            }
        }
        viewModel.getGreetItemResult().observe(this) {
            hideLoading()
            adding = false
            refreshAddButton()
            if (it.isSuccess()) {
                // A successful add clears the input and the recording, then reloads the list to
                // show the new item.
                binding.inputEditText.setText("")
                binding.voiceRecordLayout.reset()
                showContent()
                viewModel.getGreetingItemListByType(type)
            } else {
                showHttpErrorStatus(it.data2, R.string.greeting_setting_add_failed_tips)
            }
        }
        viewModel.getUploadResult().observe(this) {
            hideLoading()
            adding = false
            refreshAddButton()
            // Shows the result's message, or the upload-failed tip when it is null or empty.
            ToastUtils.showToast(it?.msg?.ifEmpty { null } ?: getString(R.string.greeting_setting_file_upload_failed_tips))
        }
        viewModel.getIntResult().observe(this) {
            hideLoading()
            if (it.isSuccess()) {
                // data1 is the position removed from the list, and must be present on success.
                binding.bottomLayout.removeItem(it.data1!!)
                refreshAddButton()
            } else {
                showHttpErrorStatus(it.data2, R.string.greeting_setting_delete_failed_tips)
            }
        }
    }

    private fun playVoice(item: GreetItemData) {
        // The previous row is unmarked first, so at most one row shows speaking.
        playing?.updatePlay(false)
        playing = item
        // item.content is passed to the player as the voice's source.
        player.play(item.content)
        item.updatePlay(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the voice player together with the page.
        player.release3()
    }

    private fun refreshAddButton() {
        // For example total 10 and 10 listed items mean full, so the button stays off whatever the
        // input.
        val full = binding.bottomLayout.adapter.itemCount >= total
        val ready = if (isText) binding.inputEditText.text.isNotBlank() else recorded
        binding.addButton.isEnabled = !full && ready && !adding
    }

    private fun addGreeting() {
        if (isText) {
            // Trimmed text is sent; blank input is rejected here as it is in refreshAddButton.
            val text = binding.inputEditText.text.toString().trim()
            if (text.isEmpty()) return
            // adding is set before the request, so a second tap cannot submit twice while it runs.
            adding = true
            refreshAddButton()
            showContent()
            viewModel.addGreetItem(GreetItemData.TYPE_TEXT, text, 0, 0, 0)
        } else {
            // Without a recorded file nothing is sent; the duration is truncated to a whole number
            // by toInt.
            val path = binding.voiceRecordLayout.currAudio ?: return
            adding = true
            refreshAddButton()
            showContent()
            viewModel.uploadVoice(path, binding.voiceRecordLayout.currAudioDuration.toInt())
        }
    }

    private fun showDeleteDialog(position: Int, item: GreetItemData) {
        val dialogConfig = CommonDialogConfig(
            titleRes = if (isText) R.string.greeting_setting_delete_text_dialog_title else R.string.greeting_setting_delete_voice_dialog_title,
            messageRes = R.string.greeting_setting_delete_dialog_message,
            positiveButtonRes = R.string.greeting_setting_delete_dialog_positive,
            negativeButtonRes = R.string.greeting_setting_delete_dialog_negative
        )
        CommonDialog(this, dialogConfig, object : CommonDialog.CommonListener {
            override fun onNegative(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositive(dialog: Dialog) {
                dialog.dismiss()
                showContent()
                // The delete result comes back through getIntResult, which removes the row by the
                // returned position.
                viewModel.deleteGreetItem(type, position, item)
            }
        }, "showGreetingDeleteDialog").show()
    }

    companion object {
        private const val MAX_TEXT_LENGTH = 50

        /**
         * type and total become the extras read by the lazy fields above.
         */
        fun launch(act: Activity, type: Int, total: Int) {
            act.startActivity(
                Intent(act, TextVoiceGreetingSettingActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("total", total)
            )
        }
    }
}
