/*
 * A bottom sheet that shows a list of occupations, remembers the item the user taps, and reports
 * it to the listener only when the OK button is pressed. Tapping the final list item closes the
 * sheet and calls onOtherSelected instead of selecting it. Cancel just closes the sheet without
 * any callback.
 */
package com.drarirel.veltania.user.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.drarirel.veltania.user.databinding.DialogOccupationSelectBinding
import com.dorrolia.baseutil.log.FMLog
import com.google.android.material.bottomsheet.BottomSheetDialog
import occupation.OccupationAdapter

class OccupationSelectDialog(
    context: Context,
    list: List<String>,
    oldOccupation: String?,
    private var listener: OnOccupationSelectListener?,
) : BottomSheetDialog(context) {

    private val binding = DialogOccupationSelectBinding.inflate(layoutInflater, null, false)
    private val mAdapter by lazy {
        OccupationAdapter(list, oldOccupation)
    }
    /**
     * Stays null until a non-last row is tapped, so pressing OK with no tap fires no callback,
     * even when oldOccupation was passed in.
     */
    private var selectedOccupation: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("TranslucentBottomSheetDialog", "OccupationSelectDialog onCreate")
        setContentView(binding.root)
        val window = this.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.recyclerView.adapter = mAdapter
        // The last item opens the "other" entry instead of being selectable
        mAdapter.setOnItemClickListener { _, _, position ->
            if (position == mAdapter.itemCount - 1) {
                dismiss()
                listener?.onOtherSelected()
            } else {
                selectedOccupation = mAdapter.getItem(position)
                mAdapter.setSelectedOccupation(selectedOccupation)
            }
        }
        binding.tvBtnCancel.setOnClickListener {
            dismiss()
        }
        binding.tvBtnOK.setOnClickListener {
            // In both the OK path and the last-row path, the sheet is dismissed before the
            // listener is called.
            dismiss()
            selectedOccupation?.let {
                listener?.onOccupationSelected(it)
            }
        }
    }

    interface OnOccupationSelectListener {

        fun onOccupationSelected(occupation: String)

        fun onOtherSelected()

    }
}
