package com.drarirel.veltania.me.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.storage.LogFileUtil
import com.drarirel.veltania.me.api.IMeApiService
import com.dorrolia.core.axis.Axis

/**
 * Submits the feedback page's text and contact (with the app log, type 0) and tells the page
 * whether the server took it.
 */
class FeedbackViewModel : ViewModel() {
    private val mutableSubmitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean> = mutableSubmitResult

    fun submitFeedback(content: String, contact: String) {
        Axis.getService(IMeApiService::class.java)
            ?.feedback(content, contact, LogFileUtil.getLogFilePath(), 0) { mutableSubmitResult.value = it }
    }
}
