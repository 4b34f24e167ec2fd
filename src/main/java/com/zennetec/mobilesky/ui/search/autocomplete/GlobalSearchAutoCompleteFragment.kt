/*
 * Hosts the global search autocomplete list and connects it to GlobalSearchViewModel and to the
 * parent fragment. onCreateView creates the view model and binding. onViewCreated then wires the
 * injected adapter, observes suggestions and theme colors, and takes the parent as the query
 * listener, so the view model already exists when setupRecyclerView reads it. Suggestion clicks go
 * up to the parent, while query events reach the view model through the public methods, each
 * carrying searchTerm.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import dagger.android.support.DaggerFragment
import app.state.ThemeColors
import app.di.factories3.PerformanceTraceRouter
import javax.inject.Inject
import app.globalsearch.GlobalSearchQuery
import app.globalsearch.GlobalSearchQueryListener
import app.globalsearch.GlobalSearchSuggestionsQueryWrapper
import app.search.GlobalSearchViewModel
import app.search.TermAutoCompleteItem
import app.databinding2.RecyclerBinding2

class GlobalSearchAutoCompleteFragment : DaggerFragment(), GlobalSearchAutoCompleteAdapter.SuggestionListener {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var globalSearchAutoCompleteAdapter: GlobalSearchAutoCompleteAdapter
    @Inject lateinit var searchFlowCoordinator: PerformanceTraceRouter
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var viewModel: GlobalSearchViewModel
    /**
     * Null unless set from outside; it is passed to the view model as the current search term in
     * the click, query and delete calls.
     */
    var searchTerm: String? = null

    lateinit var binding: RecyclerBinding2
    private lateinit var globalSearchSuggestionsChangedListener: GlobalSearchQueryListener

    private fun setupRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(context)
        globalSearchAutoCompleteAdapter.setSuggestionListener(this)
        // Evaluated once with the searchTerm at setup; later changes to searchTerm do not update
        // the adapter.
        globalSearchAutoCompleteAdapter.setInSearchMode(
            viewModel.isAutoCompleteEnabled(searchTerm)
        )
        binding.list.adapter = globalSearchAutoCompleteAdapter
    }

    private fun observeResponses() {
        viewModel.getSuggestions().observe(viewLifecycleOwner) { response: GlobalSearchAutoCompleteResponse ->
            handleResponse(response)
        }
    }

    private fun handleResponse(response: GlobalSearchAutoCompleteResponse) {
        globalSearchAutoCompleteAdapter.submitResponse(response)
    }

    override fun onItemClicked(item: TermAutoCompleteItem, position: Int) {
        globalSearchSuggestionsChangedListener.onQuerySubmitted(item.getTerm())
        // The term is submitted to the parent before the click is tracked with the search term and
        // the row's adapter position.
        viewModel.trackSuggestionClick(suggestion = item, term = searchTerm, pos = position)
    }

    override fun onSearchSuggestionSelected(searchSuggestion: String) {
        globalSearchSuggestionsChangedListener.onQueryRefined(searchSuggestion)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(GlobalSearchViewModel::class.java)
        binding = RecyclerBinding2.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeResponses()
        themeColorsLiveData.observe(viewLifecycleOwner) {
            // A color change rebinds every row, which passes the colors to each row binding again.
            globalSearchAutoCompleteAdapter.notifyDataSetChanged()
        }
        // The parent fragment must implement GlobalSearchQueryListener; otherwise
        // this cast throws. Clicks arriving before this line would hit an uninitialised property.
        globalSearchSuggestionsChangedListener = parentFragment as GlobalSearchQueryListener
    }

    fun onQuerySubmitted(query: GlobalSearchSuggestionsQueryWrapper) {
        viewModel.fetchSuggestions(query.globalSearchSuggestionsQuery)
    }

    fun searchQueryChanged(queryTerm: String) {
        viewModel.query(queryTerm, searchTerm)
    }

    fun onSearchTermSubmitted(globalSearchQueryTerm: String) {
        val query =
            GlobalSearchQuery(
                text = globalSearchQueryTerm,
                correction = null,
                term = searchTerm
            )
        // The typed term is wrapped with no correction and the current searchTerm, and that query
        // is handed to deleteSuggestion.
        viewModel.deleteSuggestion(query)
    }
}
