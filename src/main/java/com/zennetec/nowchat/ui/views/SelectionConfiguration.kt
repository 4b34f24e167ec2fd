package com.zennetec.nowchat.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.OptionSelectViewRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

abstract class SelectionConfiguration(
    val type: SelectionType,
    val title: String,
    options: List<Option<*>>,
    val itemViewRes: Int,
    val showSearch: Boolean = false,
    var searchTerm: String = ""
) : FetchableOptionsHandler {

    enum class SelectionType { SINGLE, MULTIPLE }

    var options: List<Option<*>> = options

    private val allOptions: List<Option<*>> = options

    open fun itemsSubmitted(items : List<Option<*>>){}

    /**
     * Filters the original options, so each search starts from the full list rather than an
     * already filtered one.
     */
    override suspend fun filterOptions(searchText: String) {
        val results = OptionSelectViewRepository.getSearchResults(allOptions, searchText)
        // Give other coroutines a chance to run before the filtered list is applied.
        yield()
        // Replaces options after the yield, so a cancelled coroutine stops before changing the
        // list.
        this.options = results
    }

    override fun onPostOptionsDrawn(
        layoutInflater: LayoutInflater,
        rootContainer: ViewGroup,
        coroutineScope: CoroutineScope,
        adapter: OptionSelectViewAdapter
    ) {

    }

    abstract fun itemSelected(view: View, item: Option<*>)
}
