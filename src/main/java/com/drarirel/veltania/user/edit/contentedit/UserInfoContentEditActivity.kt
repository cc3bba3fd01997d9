/*
 * Lets the user edit one text field of their profile, set up entirely by the TextEditConfigure
 * carried in the launching intent. start packs the edit type, configure and user id into extras,
 * and onInitData reads them back to apply the title, hint, old text, height and length limit, then
 * opens the keyboard. The title bar save action runs save, which either closes an unchanged screen
 * or sends the text to the view model. The remark path uses updateRemarks with the user id, and
 * every other edit type uses updateContent. The two LiveData observers set in initListener hide
 * the loading state and close the screen when a call succeeds. The text watcher and save read
 * mConfigure and mEditType, which are lateinit and are set only in onInitData.
 */
package com.drarirel.veltania.user.edit.contentedit

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.keyboard.KeyboardUtils
import app.keyboard.ResourceUtils
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.TextEditConfigure
import com.drarirel.veltania.user.databinding.ActivityUserInfoContentEditBinding
import com.dorrolia.framework.core.activity.BaseActivity
import text.StringUtils
import views.ViewUtils
import org.greenrobot.eventbus.EventBus
import watcher.SimpleTextWatcher
import user.profile.edit.UserInfoContentEditViewModel
import toast.ToastUtils
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem

class UserInfoContentEditActivity : BaseActivity() {

    /**
     * The extra keys here must match the ones read in onInitData. userId defaults to 0L and is
     * read only by the "remark_name" path.
     */
    companion object Launcher {
        fun start(act: Activity, userId: Long = 0L, editType: String, config: TextEditConfigure) {
            val intent = Intent(act, UserInfoContentEditActivity::class.java).apply {
                putExtra("key_edit_type", editType)
                putExtra("key_configure", config)
                putExtra("key_userid", userId)
            }
            act.startActivity(intent)
        }
    }

    /**
     * Inflated with no parent, so that the root can be handed to StateLayoutConfig as the content
     * view.
     */
    private val vb by lazy {
        ActivityUserInfoContentEditBinding.inflate(LayoutInflater.from(this), null, false)
    }
    private val mViewModel by lazy {
        ViewModelProvider(this)[UserInfoContentEditViewModel::class.java]
    }

    private lateinit var mConfigure: TextEditConfigure
    private lateinit var mEditType: String
    private var userId: Long = 0

    override fun createAfConfigure(): StateLayoutConfig {
        val config = StateLayoutConfig(contentView = vb.root)
        config.backgroundColor = 0xfff4f4f4.toInt()
        // The save text in the title bar is the only trigger for save.
        config.titleBarItem = TitleBarItem(endText = ResourceUtils.getString(R.string.user_info_content_edit_save), endTextColor = 0xffe72a37.toInt(), endClickListener = {
            save()
        })
        return config
    }

    override fun onInitData() {
        // If the configure extra is missing or has the wrong type, a toast is shown, the screen
        // finishes and the method returns early, so nothing below touches an unset mConfigure.
        mConfigure = intent.getSerializableExtra("key_configure") as? TextEditConfigure ?: kotlin.run {
            ToastUtils.showToastRes(R.string.common_param_error)
            finish()
            return
        }
        mEditType = intent.getStringExtra("key_edit_type")!!
        userId = intent.getLongExtra("key_userid", 0)

        setTitle(mConfigure.title)
        vb.etContentInput.hint = mConfigure.inputHint
        // Prefills the old text and puts the cursor at its end, e.g. "Tom" gives selection 3.
        mConfigure.oldContent?.let {
            vb.etContentInput.setText(it)
            vb.etContentInput.setSelection(it.length)
        }

        // An inputHeight of zero or less keeps the layout's own height. A positive value fixes the
        // height and anchors the text at the top-start corner.
        if (mConfigure.inputHeight > 0) {
            vb.etContentInput.layoutParams.height = mConfigure.inputHeight
            vb.etContentInput.gravity = Gravity.TOP or Gravity.START
        }

        // With maxInput above zero, typing is capped by a LengthFilter and the counter view is
        // shown.
        if (mConfigure.maxInput > 0) {
            vb.etContentInput.filters = arrayOf(InputFilter.LengthFilter(mConfigure.maxInput))
            ViewUtils.show(vb.tvInputIndex)
        }

        vb.etContentInput.postDelayed({
            KeyboardUtils.showKeyboard(this, vb.etContentInput)
        }, 500)
    }

    override fun initListener() {
        vb.etContentInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Counter text is current length over the limit, e.g. 5 characters with maxInput
                // 30 gives "5/30".
                vb.tvInputIndex.text = "${editable.toString().length}/${mConfigure.maxInput}"
            }
        })
        // On success, an optional message is toasted after 400 ms and the screen closes. On
        // failure it stays open and shows the server message, or a generic text if that message is
        // empty.
        mViewModel.updateResult.observe(this) {
            hideLoading()
            if (it.isSuccess) {
                if (StringUtils.isNotEmpty(it.msg)) {
                    ToastUtils.showToast(it.msg, delayMillis = 400L)
                }
                finish()
            } else {
                if (it.msg.isEmpty()) {
                    ToastUtils.showToastRes(R.string.user_modify_user_info_failed_tips)
                } else {
                    ToastUtils.showToast(it.msg)
                }
            }
        }
        // A non-null remark result is posted on EventBus as is, so subscribers of that type
        // receive it, and then the screen closes. A null result only hides loading.
        mViewModel.remarkResult.observe(this) {
            hideLoading()
            if (it != null) {
                EventBus.getDefault().post(it)
                finish()
            }
        }
    }

    private fun save() {
        KeyboardUtils.hideKeyboard(this, vb.etContentInput)
        // Input is trimmed before the comparison. With oldContent "abc" and input " abc ", the two
        // match and the screen closes without a request. A null oldContent never matches, so
        // saving always sends a request.
        val input = vb.etContentInput.text.toString().trim()
        if (mConfigure.oldContent == input) {
            finish()
            return
        }
        showContent()
        // The "remark_name" edit type goes to the remark call with the target user id. Any other
        // type is passed to updateContent as the field key.
        if (mEditType == "remark_name") {
            mViewModel.updateRemarks(input, userId)
        } else {
            mViewModel.updateContent(mEditType, input)
        }
    }

    /**
     * The keyboard is hidden before the base class handles back, whether back came from a key or
     * another source.
     */
    override fun onBackIntercept(byKey: Boolean): Boolean {
        KeyboardUtils.hideKeyboard(this, vb.etContentInput)
        return super.onBackIntercept(byKey)
    }

}
