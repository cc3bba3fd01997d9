/*
 * Holds the result of an examine check as LiveData: checkIsExaim queries the IMixApiService
 * obtained from Axis and writes the answer to a private MutableLiveData exposed read-only as
 * checkResult.
 */
package com.drarirel.veltania.user.relationship

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarirel.veltania.mix.api.IMixApiService
import com.dorrolia.core.axis.Axis

class RelationshipViewModel(application: Application) :
    AndroidViewModel(application) {

    private val mutableCheckResult: MutableLiveData<Boolean> = MutableLiveData()
    val checkResult: LiveData<Boolean> = mutableCheckResult

    fun checkIsExaim() {
        Axis.getService(
            IMixApiService::class.java
        )?.isExamine(0) {
            // A null answer is stored as true. If no service is found, this callback never runs
            // and checkResult keeps its previous value.
            mutableCheckResult.setValue(it ?: true)
        }
    }

    fun reset() {

    }

    companion object
}
