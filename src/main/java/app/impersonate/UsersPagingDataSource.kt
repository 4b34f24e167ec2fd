/*
 * Loads the impersonation user list page by page for the paging library, asking the client for a
 * start value plus the filter text. loadInitial requests start 0, and each response's nextStart
 * becomes the key for the next loadAfter, so paging only moves forward. Every request's disposable
 * joins the shared container, so its owner can cancel pending calls.
 */
package app.impersonate

import androidx.paging.PageKeyedDataSource
import app.core2.AuthFlow
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse
import com.zennetec.sdk.rest.models.impersonate.UsersItem

class UsersPagingDataSource(
    private val compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable,
    private val filter: String,
    private val restClient: AuthFlow
) : PageKeyedDataSource<Int, UsersItem>() {
    override fun loadBefore(params: LoadParams<Int>,
                            callback: LoadCallback<Int, UsersItem>) {
    }

    override fun loadAfter(params: LoadParams<Int>,
                           callback: LoadCallback<Int, UsersItem>) {
        // A negative key ends the list, because an empty result with a null next key stops further
        // loads.
        if (params.key < 0) {
            callback.onResult(emptyList<UsersItem>(), null)
            return
        }

        compositeDisposable.add(restClient.getImpersonateUsers(
            params.key, filter)
            .subscribe(AfterPageConsumer(callback), AfterErrorConsumer))
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, UsersItem>
    ) {
        compositeDisposable.add(
            restClient.getImpersonateUsers(
                0, filter)
                .subscribe(InitialPageConsumer(callback), InitialErrorConsumer)
        )
    }

    /**
     * Maps nextStart to the first next key, and null or negative gives null so no loadAfter
     * follows; for example, 20 stays 20 and -1 becomes null.
     */
    private class InitialPageConsumer(
        private val callback: LoadInitialCallback<Int, UsersItem>
    ) : io.reactivex.rxjava3.functions.Consumer<ImpersonateListResponse> {

        override fun accept(response: ImpersonateListResponse) {
            val next: Int? = when (response.nextStart) {
                null -> null
                in 0..Int.MAX_VALUE -> response.nextStart
                else -> null
            }

            callback.onResult(response.users ?: emptyList<UsersItem>(), null, next)
        }
    }

    /**
     * Passes nextStart through unchanged, and a negative value is then stopped by the guard in
     * loadAfter.
     */
    private class AfterPageConsumer(
        private val callback: LoadCallback<Int, UsersItem>
    ) : io.reactivex.rxjava3.functions.Consumer<ImpersonateListResponse> {

        override fun accept(response: ImpersonateListResponse) {
            callback.onResult(
                response.users ?: emptyList<UsersItem>(), response.nextStart
            )
        }
    }

    /**
     * Failures are only logged; no result is sent to the callback.
     */
    private object InitialErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(error: Throwable) {
            timber.log.Timber.Forest.e(error)
        }
    }

    private object AfterErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(error: Throwable) {
            timber.log.Timber.Forest.e(error)
        }
    }
}
