package app.globalsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.StatusBinding2
import app.res.ResourceIds2
import app.state.ThemeColors
import com.zennetec.mobilesky.utils.SpannableUtils
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel

/**
 * Adapter for displaying a list of global search suggestions.
 *
 * This adapter displays a list of suggested search terms to the user. It uses
 * [DiffUtil] for updates to the list.
 *
 * It also notifies the listener when a suggestion or its badge view is clicked.
 */
class GlobalSearchSuggestionAdapter(
    private val searchPerformanceTracker: SearchPerformanceTracker,
    private val themeColorsLiveData: LiveData<ThemeColors>
) :
    ListAdapter<GlobalSearchSuggestionModel, GlobalSearchSuggestionAdapter.SuggestionViewHolder>(
        DIFF_CALLBACK
    ) {
    /**
     * Listener to receive callbacks when a search suggestion is tapped.
     */
    var listener: SearchSuggestionListener? = null

    /**
     * Held for bolding and shared by all rows, so it is set before the list is submitted.
     */
    private var searchString: String? = null

    /**
     * ViewHolder for an individual search suggestion item.
     */
    inner class SuggestionViewHolder(private val databinding: StatusBinding2) :
        RecyclerView.ViewHolder(databinding.root) {

        /**
         * Tapping the badge only fills the suggestion text into the query. A null name does
         * nothing.
         */
        private fun onSuggestionClicked(
            item: GlobalSearchSuggestionModel,
            adapter: GlobalSearchSuggestionAdapter,
            view: View
        ) {
            item.name?.let { adapter.listener?.onSuggestionFilled(it) }
        }

        /**
         * Tapping the row selects the suggestion. A null name does nothing.
         */
        private fun onSuggestionActionClicked(
            item: GlobalSearchSuggestionModel,
            adapter: GlobalSearchSuggestionAdapter,
            view: View
        ) {
            item.name?.let { adapter.listener?.onSuggestionSelected(it) }
        }

        init {
            // The rotation is set once per holder, since holders are reused across items.
            databinding.badge.rotation = 270f
            databinding.status = themeColorsLiveData
        }

        /**
         * Binds a [GlobalSearchSuggestionModel] to the suggestion item view, setting the text and attaching
         * the click listeners.
         *
         * @param item The [GlobalSearchSuggestionModel] to display.
         */
        fun bind(item: GlobalSearchSuggestionModel) {
            // A null name or search string is treated as empty for bolding.
            databinding.label.text = SpannableUtils.boldSubstring(item.name ?: "", searchString ?: "")
            databinding.badge.setOnClickListener { view ->
                onSuggestionClicked(item, this@GlobalSearchSuggestionAdapter, view)
            }
            databinding.root.setOnClickListener {view ->
                onSuggestionActionClicked(item, this@GlobalSearchSuggestionAdapter, view)
            }
            // This runs on every bind, including rebinds of recycled rows.
            searchPerformanceTracker.markSearchClosed()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<StatusBinding2>(
                inflater,
                ResourceIds2.item_global_search_suggestion,
                parent,
                false
            )
        return SuggestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun submitSuggestions(list: List<GlobalSearchSuggestionModel>?, searchString: String?) {
        // The search string must be stored before submitList so that rows bound from the new list
        // use it.
        this.searchString = searchString
        submitList(list)
    }

    companion object {
        /**
         * A DiffUtil callback for comparing search suggestions. For this implementation, items
         * are considered the same if they are equal.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<GlobalSearchSuggestionModel> =
            object : DiffUtil.ItemCallback<GlobalSearchSuggestionModel>() {
                override fun areItemsTheSame(
                    oldItem: GlobalSearchSuggestionModel,
                    newItem: GlobalSearchSuggestionModel
                ): Boolean = oldItem == newItem

                // Returning false marks every matched item as changed, so each one is rebound.
                // That refreshes the bolding when only the search string differs.
                override fun areContentsTheSame(
                    oldItem: GlobalSearchSuggestionModel,
                    newItem: GlobalSearchSuggestionModel
                ): Boolean = false
            }
    }
}
