/*
 * Drives the autocomplete list of the global search field. Each query call cancels the previous
 * fetch, posts an empty response for an empty term or missing configuration id, and otherwise
 * posts the service response from an IO thread into the LiveData that getSuggestions exposes.
 * deleteSuggestion filters a term out of the last posted response once its call succeeds;
 * trackSuggestionClick sends a click signal whose result is ignored. All subscriptions live in one
 * CompositeDisposable disposed in onCleared.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.barcode.sync.GlobalSearchService
import app.globalsearch.GlobalSearchQuery
import app.globalsearch.GlobalSearchSuggestionsQuery
import app.mobile.MobileApi
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger2

/**
 * Autocomplete suggestions of the global search field: fetches the terms for the entered text,
 * removes a term from the user's history and publishes the click signal of a chosen term.
 */
class GlobalSearchViewModel(
    private val globalSearchService: GlobalSearchService,
    private val restService: MobileApi,
) : ViewModel() {

    private val suggestions = MutableLiveData<GlobalSearchAutoCompleteResponse>()
    private val disposables = CompositeDisposable()
    private var pendingRequest: Disposable? = null

    /**
     * Exposes the list read-only, so only this class posts to it.
     */
    fun getSuggestions(): LiveData<GlobalSearchAutoCompleteResponse> = suggestions

    // The autocomplete endpoints need the search configuration id
    fun isAutoCompleteEnabled(searchConfigId: String?): Boolean = !searchConfigId.isNullOrEmpty()

    /**
     * A null term becomes empty, which makes query post an empty list.
     */
    fun fetchSuggestions(query: GlobalSearchSuggestionsQuery) {
        query(query.globalSearchTerm.orEmpty(), query.globalSearchConfigId)
    }

    // Only the latest request posts its result; an empty term clears the list
    fun query(queryTerm: String, searchConfigId: String?) {
        // Disposing the previous request drops its result, so a slow earlier reply cannot
        // overwrite a newer one.
        pendingRequest?.dispose()
        // For example, a term of "" or a null config id posts an empty list carrying the same
        // term.
        if (queryTerm.isEmpty() || !isAutoCompleteEnabled(searchConfigId)) {
            suggestions.postValue(GlobalSearchAutoCompleteResponse(emptyList(), queryTerm))
            return
        }
        // The non-null assertion holds because the check above passed; results arrive off the main
        // thread, hence postValue.
        val request = globalSearchService.getAutoComplete(searchConfigId!!, queryTerm)
            .subscribeOn(Schedulers.io())
            .subscribe({ suggestions.postValue(it) }, { Logger2.e(it) })
        pendingRequest = request
        disposables.add(request)
    }

    // Removes the term from the server's history and from the shown suggestions
    fun deleteSuggestion(query: GlobalSearchQuery) {
        // The query's term serves as the config id here; a null or empty one skips the call.
        val searchConfigId = query.term
        if (!isAutoCompleteEnabled(searchConfigId)) return
        disposables.add(
            globalSearchService.searchGlobal(searchConfigId!!, query.text)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // With no list posted yet there is nothing to filter.
                    val current = suggestions.value ?: return@subscribe
                    suggestions.postValue(
                        current.copy(suggestions = current.suggestions?.map { group ->
                            group.copy(values = group.values?.filterNot { it.term == query.text })
                        })
                    )
                }, { Logger2.e(it) })
        )
    }

    /**
     * The term parameter becomes the signal's config id; pos is reported unchanged as the click
     * index.
     */
    fun trackSuggestionClick(suggestion: TermAutoCompleteItem, term: String?, pos: Int) {
        val signal = AutoCompleteSignal(
            searchConfigId = term,
            queryTerm = suggestion.getEnteredText(),
            selectedQuery = suggestion.getTerm(),
            queryType = suggestion.getType().name,
            clickIndex = pos,
        )
        disposables.add(
            restService.publishAutocompleteSignal(signal)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Logger2.e(it) })
        )
    }

    /**
     * Disposes every tracked request, including a pending fetch, so no result posts after the view
     * model is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
