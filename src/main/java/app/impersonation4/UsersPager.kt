/*
 * Builds a LiveData stream of user pages filtered by a search string, loaded through a fresh
 * AuthFlow.
 */
package app.impersonation4

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import app.core2.AuthFlow
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Provider
import app.impersonate.UsersDataSourceFactory

class UsersPager(
    private val serviceRest: Provider<AuthFlow>
) {
    companion object

    private val sourceFactory = CompositeDisposable()

    /**
     * Each call creates a new data source factory and LiveData, loading pages of 50 without
     * placeholders. All factories share the one CompositeDisposable.
     */
    fun getUsersPaged(filter: String): LiveData<PagedList<UsersItem>> {
        val authFlow = serviceRest.get()
        val dataSourceFactory = UsersDataSourceFactory(
            sourceFactory,
            filter,
            authFlow
        )
        val pagedListConfiguration = PagedList.Config.Builder()
            .setPageSize(50)
            .setEnablePlaceholders(false)
            .build()
        return LivePagedListBuilder(dataSourceFactory, pagedListConfiguration).build()
    }
}
