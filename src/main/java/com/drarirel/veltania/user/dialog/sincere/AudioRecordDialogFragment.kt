/*
 * A bottom-aligned dialog fragment that hosts the recording layout, hands it the url and path
 * given to show(), and uploads a finished recording through the view model. While the upload runs,
 * a loading overlay covers the dialog. Each sincereResult value hides the overlay; the dialog
 * closes only on true and stays open on false.
 */
package com.drarirel.veltania.user.dialog.sincere

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import audiorecord.AudioRecordDialogViewModel
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.databinding.DialogAudioSincereRecordFragmentBinding
import com.dorrolia.framework.widget.FMLoadingLayout

class AudioRecordDialogFragment : DialogFragment() {
    companion object {
        /**
         * The values travel in the arguments Bundle, so they are still there when the
         * FragmentManager re-creates the fragment; either one may be null.
         */
        fun show(fragmentManager: FragmentManager, url: String?, path: String?) {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("path", path)
            AudioRecordDialogFragment().apply {
                arguments = bundle
            }.show(fragmentManager, "AudioRecordDialogFragment")
        }
    }

    private var binding: DialogAudioSincereRecordFragmentBinding? = null
    private var loadingLayout: FMLoadingLayout? = null

    private val mViewModel: AudioRecordDialogViewModel by lazy {
        ViewModelProvider(this)[AudioRecordDialogViewModel::class.java]
    }

    private var url: String? = null
    private var path: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutInflater = LayoutInflater.from(requireActivity())
        binding = DialogAudioSincereRecordFragmentBinding.inflate(layoutInflater, container, false)
        url = arguments?.getString("url")
        path = arguments?.getString("path")
        binding?.layoutSincereRecord?.bindSincereFiles(url, path)
        binding?.layoutSincereRecord?.mIAudioRecordListener = (object :
            SincereAudioRecordLayout.OnSincereRecordListener {
            override fun onRecordSend(recordPath: String?, duration: Long) {
                // A null path closes the dialog without starting an upload or showing the overlay.
                if (recordPath == null) {
                    dismiss()
                    return
                }
                showLoading()
                // The division treats duration as milliseconds and truncates it to whole seconds,
                // so 5999 becomes 5.
                viewModel.uploadSincereFile(recordPath, (duration / 1000).toInt())
            }

            override fun onRecordClose() {
                dismiss()
            }
        })
        mViewModel.sincereResult.observe(this) { result ->
            hideLoading()
            if (result) {
                this.dismiss()
            }
        }
        return binding?.root
    }

    /**
     * This is an alias for mViewModel, so both names give the same lazily created instance scoped
     * to this fragment.
     */
    private val viewModel: AudioRecordDialogViewModel
        get() = mViewModel

    /**
     * This runs in onStart, when the dialog window exists. It makes the window background
     * transparent, full width and pinned to the bottom edge.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(
                ColorDrawable(resources.getColor(R.color.color_transparent))
            )
            val attributes = this.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            this.attributes = attributes
        }
    }

    /**
     * The overlay is created on first use and added over the binding root when that root is a
     * ViewGroup; later calls only show it again. If the context is null the first time, nothing
     * appears.
     */
    private fun showLoading() {
        if (loadingLayout == null) {
            context?.apply {
                loadingLayout = FMLoadingLayout(this)
                (this@AudioRecordDialogFragment.binding?.root as? ViewGroup)?.addView(
                    loadingLayout,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        loadingLayout?.show()
    }

    private fun hideLoading() {
        loadingLayout?.hide()
    }
}
