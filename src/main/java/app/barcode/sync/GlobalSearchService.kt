/*
 * Forwards global search calls (starting a search, polling genius results, autocomplete, result
 * pages and suggestions) to an optional AuthFlow client and returns its Rx streams as they are.
 * When the client is null, every method returns an error stream holding "Rest client is null!"
 * instead of throwing, so callers see the failure only on subscribe. The client is the only state,
 * and no call order is enforced here.
 */
package app.barcode.sync

import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import app.core2.AuthFlow
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The client is fixed at construction, so a null client makes every call fail.
 */
class GlobalSearchService(private val restClient: AuthFlow?) {


    fun searchGlobal(globalSearchConfigId: String, globalSearchTerm: String): Completable {
        return restClient?.searchGlobal(
            globalSearchConfigId, globalSearchTerm
        ) ?: Completable.error(Throwable("Rest client is null!"))
    }

    /**
     * retryTimes and retryDelayMillis are passed on unchanged, so the client decides how polling
     * and retrying behave.
     */
    fun pollGeniusResults(
        pollId: String,
        retryTimes: Int,
        retryDelayMillis: Long,
    ): Single<GeniusResultsTemplateModel> {
        return restClient?.pollGeniusResults(
            pollId, retryTimes, retryDelayMillis
        ) ?: Single.error(Throwable("Rest client is null!"))
    }

    fun getAutoComplete(
        globalSearchConfigId: String, globalSearchTerm: String
    ): Single<GlobalSearchAutoCompleteResponse> {
        return restClient?.getAutoComplete(
            globalSearchConfigId, globalSearchTerm
        ) ?: Single.error(Throwable("Rest client is null!"))
    }

    fun searchResults(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        globalSearchSources: Iterable<String>?,
        pagingToken: String?,
        disableSpellCheck: Boolean,
        globalSearchAppConfigId: String?,
    ): Single<GlobalSearchResultsTemplateModel> {
        // Sources are joined into one comma-separated string, so ["web","docs"] becomes "web,docs"
        // and an empty iterable becomes an empty string, while null sources stay null.
        return restClient?.searchResults(
            globalSearchTerm,
            globalSearchConfigId,
            globalSearchSources?.joinToString(","),
            pagingToken,
            disableSpellCheck,
            globalSearchAppConfigId
        ) ?: Single.error(Throwable("Rest client is null!"))
    }

    fun getSuggestions(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        selectedGlobalSearchSource: GlobalSearchSource?
    ): Single<List<GlobalSearchSuggestionModel>> {

        // Only the selected source's id is sent, and a null source sends a null id.
        return restClient?.getSuggestions(
            globalSearchTerm,
            globalSearchConfigId,
            selectedGlobalSearchSource?.id
        ) ?: Single.error(Throwable("Rest client is null!"))
    }
}
