/*
 * Supplies the paged user list and runs at most one impersonation request at a time, reporting its
 * outcome once through impersonateResult.
 */
package app.impersonation4

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.livedata.SingleEventLiveData2
import app.logging.Logger2
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ImpersonateListViewModel(
        private val listRepository: UsersPager,
        private val impersonateUtils: ImpersonateUtils
): ViewModel() {
    private val disposables = CompositeDisposable()
    // true while no impersonation request is running
    private var inProgress = true
    val impersonateResult = SingleEventLiveData2<Result<Unit>>()

    override fun onCleared() {
        // Disposing stops a pending request when the view model is cleared.
        disposables.dispose()
        super.onCleared()
    }

    fun getUsersList(filter: String): LiveData<PagedList<UsersItem>> {
        return listRepository.getUsersPaged(filter)
    }

    fun impersonateUser(userId: String) {
        // A tap while a request is running is logged and dropped, so repeated taps send only one
        // request.
        if (!inProgress) {
            Logger2.log("Impersonation in progress - ignoring click")
            return
        }

        inProgress = false

        // doFinally reopens the gate after success, error or disposal, and both outcomes are
        // posted as a Result for the fragment.
        impersonateUtils.impersonate(userId)
            .doFinally { inProgress = true }
            .subscribe(
                { impersonateResult.postValue(Result.success(Unit)) },
                { impersonateResult.postValue(Result.failure(it)) }
            )
            .addTo(disposables)
    }
}
