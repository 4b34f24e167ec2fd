package com.zennetec.mobilesky.ui.params

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue

/**
 * Exposes the number of values held by a multi entry param value.
 */
class MultiEntryCountViewModel : ViewModel() {
    val count = MutableLiveData<Int>()

    /**
     * A null value leaves the current count unchanged; postValue lets this be called off the main
     * thread.
     */
    fun updateCount(multiEntryParamValue: MultiEntryParamValue?) {
        multiEntryParamValue?.let { count.postValue(it.value.size) }
    }
}
