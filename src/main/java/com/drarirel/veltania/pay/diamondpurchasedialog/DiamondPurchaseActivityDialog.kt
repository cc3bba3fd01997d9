/*
 * Shows the diamond purchase screen as a dialog-styled activity on a transparent background,
 * handing the base activity its content, bottom and toast views from one lazily inflated binding.
 * Balance changes are written into the balance text, and content height changes resize the main
 * layout. Tapping the root frame or the close icon finishes the activity, and both launch and
 * finish use the same slide-from-bottom animation pair.
 */
package com.drarirel.veltania.pay.diamondpurchasedialog

import app.keyboard.ResourceUtils
import app.call3.ExcludedActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.databinding.ActivityDiamondPurchaseDialogBinding
import com.drarirel.veltania.pay.diamondpurchase.DiamondPurchaseBaseActivity
import dimen.DimenUtil
import statelayout.StateLayoutConfig

class DiamondPurchaseActivityDialog : DiamondPurchaseBaseActivity(), ExcludedActivity {

    /**
     * Inflated on the first getBinding() call with no parent and no attach, because the root is
     * handed to StateLayoutConfig in createAfConfigure instead.
     */
    private val binding = lazy {
        ActivityDiamondPurchaseDialogBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun getContentView() = getBinding().layoutContent

    override fun getBottomLayout() = getBinding().mLayoutButton

    override fun getToastLayout() = getBinding().layoutToast

    override fun onDiamondChanged(diamond: String) {
        getBinding().tvPayBalance.text = diamond
    }

    override fun setContentHeight(height: Int) {
        super.setContentHeight(height)
        // The main layout is 60dp taller than the content; for example, 400px of content at
        // density 2 gives 400 + 120 = 520px.
        getBinding().layoutMain.layoutParams.height = height + DimenUtil.dpToPx(60)
    }

    override fun isPurchaseDialog() = true

    fun getBinding() = binding.value

    override fun createAfConfigure(): StateLayoutConfig {
        val result = StateLayoutConfig(contentView = getBinding().root)
        result.statusBarSpace = false
        result.backgroundColor = ResourceUtils.getColor(R.color.color_transparent)
        return result
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish() so that closing slides the screen out with the same
        // animation pair used at launch.
        overridePendingTransition(R.anim.dialog_enter_from_bottom_anim, R.anim.dialog_exit_to_bottom_anim)
    }

    override fun initListener() {
        super.initListener()
        getBinding().rootFrame.setOnClickListener {
            finish()
        }
        getBinding().ivBtnClose.setOnClickListener {
            finish()
        }
    }

    override fun isFinishOnClose(): Boolean {
        return true
    }

    companion object {
        fun launch(context: Context?, from: String, targetImId: String?, cname: String?) {
            val intent = Intent(context, DiamondPurchaseActivityDialog::class.java)
            val isActivity = context is Activity
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and
            // assigning flags replaces any that were already set.
            if (!isActivity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("from", from)
            intent.putExtra("target_imid", targetImId)
            intent.putExtra("cname", cname)
            // With a null context nothing starts, and the transition below is skipped too, because
            // null is not an Activity.
            context?.startActivity(intent)
            if (isActivity) {
                (context as Activity).overridePendingTransition(
                    R.anim.dialog_enter_from_bottom_anim,
                    R.anim.dialog_exit_to_bottom_anim
                )
            }
        }
    }

}
