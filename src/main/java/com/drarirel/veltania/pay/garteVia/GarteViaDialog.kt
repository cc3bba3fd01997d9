/*
 * Hosts GarteViaFragment inside a dialog-styled activity with a transparent background, reached
 * through its router path or through launch(). It gives the base activity only a toast layout: the
 * content and bottom layouts are null, and the purchase UI lives in the fragment. onPrepare2
 * copies from, target_imid and cname into the fragment's arguments and adds it to layoutContent.
 * onCreate posts a GarteViaEvent on the default EventBus.
 */
package com.drarirel.veltania.pay.garteVia

import app.keyboard.ResourceUtils
import app.call3.ExcludedActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.drarirel.veltania.pay.R
import com.drarirel.veltania.pay.databinding.ActivityGarteViaDialogBinding
import com.drarirel.veltania.pay.diamondpurchase.DiamondPurchaseBaseActivity
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondPurchaseBottomLayout
import com.alibaba.android.arouter.facade.annotation.Route
import event.GarteViaEvent
import statelayout.StateLayoutConfig

@Route(path = "/ad/garteVia")
class GarteViaDialog : DiamondPurchaseBaseActivity(), ExcludedActivity {

    private val binding = lazy {
        ActivityGarteViaDialogBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Returning null here and below means the base activity gets no content or bottom layout from
     * this screen.
     */
    override fun getContentView(): View? = null

    override fun getBottomLayout(): DiamondPurchaseBottomLayout? = null

    override fun getToastLayout() = getBinding().layoutToast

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
        overridePendingTransition(R.anim.dialog_enter_from_bottom_anim, R.anim.dialog_exit_to_bottom_anim)
    }

    /**
     * Every call creates and adds a new fragment, and the arguments carry the values the base
     * activity exposes as from, targetImId and cname.
     */
    override fun onPrepare2(savedInstanceState: Bundle?) {
        val fragment = GarteViaFragment()
        val bundle = Bundle()
        bundle.putString("from", from)
        bundle.putString("target_imid", targetImId)
        bundle.putString("cname", cname)
        fragment.arguments = bundle
        // The container is looked up by id in the activity's view hierarchy, so the binding root
        // holding layoutContent must already be set as the content view. commit() runs the
        // transaction asynchronously.
        supportFragmentManager.beginTransaction().add(R.id.layoutContent, fragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted after super.onCreate, so it fires on every creation of this activity, including
        // recreation.
        org.greenrobot.eventbus.EventBus.getDefault().post(GarteViaEvent())
    }

    companion object {
        fun launch(context: Context?, from: String, targetImId: String?, cname: String?) {
            val intent = Intent(context, GarteViaDialog::class.java)
            val isActivity = context is Activity
            if (!isActivity) {
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and
                // this assignment replaces any existing flags.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("from", from)
            intent.putExtra("target_imid", targetImId)
            intent.putExtra("cname", cname)
            // With a null context nothing is started, and the transition is skipped because null
            // is not an Activity.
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
