/*
 * Ends impersonation through ImpersonateUtils and reports the outcome as a Result in the result
 * LiveData, which the dialog observes.
 */
package app.impersonation4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.impersonation2.ImpersonationManager
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ImpersonationViewModel(
    private val impersonationRepository: ImpersonationManager?,
    private val impersonationUtils: ImpersonateUtils
) :
    ViewModel() {

    val result = MutableLiveData<Result<Unit>>()

    // Falls back to an empty LiveData when no repository is available
    val impersonationState: LiveData<Boolean>
        get() = impersonationRepository?.impersonatingLiveData ?: MutableLiveData()

    private val disposables = CompositeDisposable()
    fun endImpersonation() {
        // The first lambda handles errors and the second handles completion. postValue lets either
        // run off the main thread, and the subscription is disposed in onCleared.
        impersonationUtils.stopImpersonation().subscribeBy(
                { result.postValue(Result.failure(it)) },
                { result.postValue(Result.success(Unit)) }
            ).addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
