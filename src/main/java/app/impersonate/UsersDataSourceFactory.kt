/*
 * Makes a fresh UsersPagingDataSource on every create call. Each instance gets the same disposable
 * container, filter text and client, so a reloaded list keeps its filter.
 */
package app.impersonate

import androidx.paging.DataSource
import app.core2.AuthFlow
import com.zennetec.sdk.rest.models.impersonate.UsersItem

class UsersDataSourceFactory(
    private val compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable,
    private val filter: String,
    private val restClient: AuthFlow
) : DataSource.Factory<Int, UsersItem>() {

    override fun create(): DataSource<Int, UsersItem> {
        return UsersPagingDataSource(
            compositeDisposable,
            filter,
            restClient
        )
    }
}
