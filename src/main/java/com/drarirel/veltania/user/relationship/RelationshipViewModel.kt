package com.drarirel.veltania.user.relationship

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.u_2
import com.drarirel.veltania.mix.api.IMixApiService
import com.dorrolia.core.axis.Axis

class RelationshipViewModel(application: Application) :
    AndroidViewModel(application) {

    private val mutableCheckResult: u_2<Boolean> = u_2()
    val checkResult: LiveData<Boolean> = mutableCheckResult

    fun checkIsExaim() {
        // With no service registered, nothing is posted and checkResult keeps no value.
        Axis.getService(
            IMixApiService::class.java
        )?.queryExamStatus {
            // A null result is posted as true.
            mutableCheckResult.o(it ?: true)
        }
    }

    fun reset() {

    }

    companion object
}
