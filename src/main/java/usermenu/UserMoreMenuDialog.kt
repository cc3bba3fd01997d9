package usermenu

import android.app.Activity
import android.os.Bundle
import app.dialog.BaseBottomSheetDialog
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.databinding.DialogUserInfoMenuBottomBinding

/**
 * The "more" menu of another user's profile: block or unblock, remark, report, cancel. Each item
 * closes the menu and tells the listener.
 */
class UserMoreMenuDialog(
    activity: Activity,
    private val userId: Long,
    private val listener: Listener,
) : BaseBottomSheetDialog(activity) {

    interface Listener {
        /** type 1 blocks the user, 0 unblocks. */
        fun onBlackUserClick(type: Int)

        fun onReportClick()

        fun onRemarkClick()
    }

    private val binding = DialogUserInfoMenuBottomBinding.inflate(layoutInflater, null, false)
    private var blacked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showBlacked()
        binding.tvItemBlack.setOnClickListener {
            dismiss()
            listener.onBlackUserClick(if (blacked) 0 else 1)
        }
        binding.tvItemRemarks.setOnClickListener {
            dismiss()
            listener.onRemarkClick()
        }
        binding.tvItemReport.setOnClickListener {
            dismiss()
            listener.onReportClick()
        }
        binding.tvItemCancel.setOnClickListener { dismiss() }
    }

    /** Whether the user is blocked now, which decides the block item's action and text. */
    fun setBlacked(blacked: Boolean) {
        this.blacked = blacked
        showBlacked()
    }

    private fun showBlacked() {
        binding.tvItemBlack.setText(if (blacked) R.string.black_cancel_black_user else R.string.black_black_user)
    }
}
