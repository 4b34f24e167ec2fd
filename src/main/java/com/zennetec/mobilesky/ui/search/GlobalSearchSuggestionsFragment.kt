/*
 * Lists global search suggestions and relays taps on them to the parent fragment. The view model
 * supplies suggestion lists paired with a string, plus a loading flag. Both are observed against
 * the view lifecycle: suggestions go to the injected adapter and the flag drives the refresh
 * spinner. Adapter callbacks forward a selected suggestion as a submitted query and a filled one
 * as a cleared query to the parent, which must implement GlobalSearchQueryListener. Divider lines
 * are rebuilt whenever the injected theme colours change. onCreateView must assign viewModel and
 * binding before setUpViews runs in onViewCreated.
 */
package com.zennetec.mobilesky.ui.search

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.RecyclerRefreshBinding
import app.di.factories3.PerformanceTraceRouter
import app.globalsearch.GlobalSearchQueryListener
import app.globalsearch.GlobalSearchSuggestionAdapter
import app.globalsearch.SearchSuggestionListener
import app.globalsearch.SearchSuggestionsViewModel
import app.res.ResourceIds2
import app.res.ResourceIdsExtra
import app.state.ThemeColors
import app.util.ColorUtils2
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class GlobalSearchSuggestionsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: GlobalSearchSuggestionAdapter

    @Inject
    lateinit var contextHelper: PerformanceTraceRouter

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var viewModel: SearchSuggestionsViewModel
    lateinit var binding: RecyclerRefreshBinding
    lateinit var globalSearchSuggestionsChangedListener: GlobalSearchQueryListener
    var searchQuery: String? = null

    fun setUpViews() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again when it is recreated.
        viewModel.getSuggestionsLiveData().observe(viewLifecycleOwner) { pair2 ->
            this.onSuggestionsUpdated(pair2)
        }
        viewModel.getLoadingState().observe(viewLifecycleOwner) { refreshing ->
            this.onRefreshingChanged(refreshing)
        }

        // globalSearchSuggestionsChangedListener is only assigned after setUpViews returns. This
        // works because these callbacks run later, on user taps.
        adapter.listener = object : SearchSuggestionListener {
            override fun onSuggestionSelected(searchSuggestion: String) {
                globalSearchSuggestionsChangedListener.onQuerySubmitted(searchSuggestion)
            }

            override fun onSuggestionFilled(searchSuggestion: String) {
                globalSearchSuggestionsChangedListener.onQueryCleared(searchSuggestion)
            }
        }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.setAdapter(adapter)
        updateDecoration()

        // Pull-to-refresh is turned off, but the spinner still shows while the view model reports
        // loading.
        binding.refreshLayout.setEnabled(false)
    }

    /**
     * Every existing decoration is removed first, so repeated theme updates do not stack dividers.
     * When theme colours and a tinted drawable are both available, that drawable is used and the
     * method returns. Otherwise the plain divider resource is tried, and if that is also null the
     * decoration keeps its own default drawable.
     */
    private fun updateDecoration() {
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        while (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        val themeColors: ThemeColors? = themeColorsLiveData.value
        if (themeColors != null) {
            val drawable: Drawable? = ColorUtils2.getTintedDrawable(
                context,
                ResourceIdsExtra.divider,
                themeColors.dividerColor()
            )

            if (drawable != null) {
                decoration.setDrawable(drawable)
                binding.recyclerView.addItemDecoration(decoration)
                return
            }
        }
        val drawable = ResourcesCompat.getDrawable(
            resources,
            ResourceIdsExtra.divider, null
        )
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        binding.recyclerView.addItemDecoration(decoration)
    }

    private fun onSuggestionsUpdated(pair2: Pair<List<GlobalSearchSuggestionModel>, String>) {
        adapter.submitSuggestions(pair2.first, pair2.second)
        // A hidden fragment gets an extra full refresh after the list is submitted.
        if (isHidden) {
            adapter.notifyDataSetChanged()
        }
    }

    private fun onRefreshingChanged(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(SearchSuggestionsViewModel::class.java)

        // binding must be assigned before the theme observer is added, because that observer calls
        // updateDecoration, which reads binding.
        binding = DataBindingUtil.inflate(
            inflater,
            ResourceIds2.recycler_refresh,
            container,
            false
        )
        binding.setLifecycleOwner(viewLifecycleOwner)

        themeColorsLiveData.observe(getViewLifecycleOwner()) { obtained: ThemeColors? ->
            updateDecoration()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()

        // the parent fragment implements the interface
        // for listening for changes in the search query
        globalSearchSuggestionsChangedListener = parentFragment as GlobalSearchQueryListener
    }
}
