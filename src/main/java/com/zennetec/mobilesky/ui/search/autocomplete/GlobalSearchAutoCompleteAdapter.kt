/*
 * Shows global search autocomplete suggestions as header and term rows in a RecyclerView.
 * submitResponse maps a response to items through SuggestionMapper, and ListAdapter diffs each new
 * list with DIFF_CALLBACK before rows are created by view type and bound. Term rows bold the part
 * of the term that matches the entered text and report clicks to the SuggestionListener set by the
 * host: the icon refines the query and drops that row, and a row tap submits the term and clears
 * the list. inSearchMode is read on every term bind, so it has to be set before rows are bound to
 * take effect.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import app.state.ThemeColors
import java.util.Locale
import app.globalsearch.SearchPerformanceTracker
import app.search.HeaderAutoCompleteItem
import app.search.SearchSuggestionItem
import app.search.SuggestionMapper
import app.search.SuggestionType
import app.search.TermAutoCompleteItem
import app.search.TermSuggestionItem
import app.core2.ServiceNowManager
import app.databinding2.DetailPanelBinding
import app.databinding2.ScreenHeaderBinding

class GlobalSearchAutoCompleteAdapter(
    private val searchPerformanceTracker: SearchPerformanceTracker,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val globalSearchAutoCompleteAdapterDelegate: SuggestionMapper,
    private val serviceNow: ServiceNowManager,
) : ListAdapter<SearchSuggestionItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Null until setSuggestionListener is called; clicks before that only change the list.
     */
    private var suggestionListener: SuggestionListener? = null
    /**
     * Shown as the highlighted state of each term row; changing it does not rebind rows already on
     * screen.
     */
    private var inSearchMode = false

    interface SuggestionListener {
        fun onItemClicked(item: TermAutoCompleteItem, position: Int)
        fun onSearchSuggestionSelected(searchSuggestion: String)
    }

    fun setSuggestionListener(listener: SuggestionListener) {
        this.suggestionListener = listener
    }

    fun isInSearchMode(): Boolean {
        return inSearchMode
    }

    fun setInSearchMode(inSearchMode: Boolean) {
        this.inSearchMode = inSearchMode
    }

    // View types: 0 for headers, 1 for terms.
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is HeaderAutoCompleteItem) {
            0
        } else {
            1
        }
    }

    fun submitResponse(response: GlobalSearchAutoCompleteResponse) {
        val mappedData = globalSearchAutoCompleteAdapterDelegate.toItems(response)
        // When the mapper yields null, the current list is kept rather than cleared.
        if (mappedData != null) {
            super.submitList(mappedData)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts rely on getItemViewType: a header holder only gets HeaderAutoCompleteItem
        // positions, and a term holder gets every other item, which is cast to
        // TermAutoCompleteItem.
        if (holder is HeaderViewHolder) {
            holder.bindHeader(item as HeaderAutoCompleteItem)
        } else if (holder is TermViewHolder) {
            holder.bindTerm(item as TermAutoCompleteItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val headerBinding =
                    ScreenHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(headerBinding)
            }
            1 -> {
                val termBinding =
                    DetailPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TermViewHolder(termBinding)
            }
            else -> {
                EmptyViewHolder(parent.rootView)
            }
        }
    }

    inner class HeaderViewHolder(private val binding: ScreenHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindHeader(item: HeaderAutoCompleteItem) {
            binding.model = item
            binding.colors = themeColorsLiveData
        }
    }

    inner class TermViewHolder(private val binding: DetailPanelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ResourceType")
        @Suppress("DEPRECATION")
        fun bindTerm(item: TermAutoCompleteItem) {

            binding.viewState = TermSuggestionItem(item.getTerm(), item.getType())
            binding.itemLiveData = themeColorsLiveData
            // With no entered text the plain term is shown; otherwise highlightMatch builds the
            // bolded span.
            binding.titleView.text =
                if (item.getEnteredText().isNotEmpty()) highlightMatch(item) else item.getTerm()

            binding.iconView.setOnClickListener {
                suggestionListener?.onSearchSuggestionSelected(item.getTerm())
                // currentList is read-only, so a copy is made and submitted without this row, and
                // the diff then removes it.
                val items = ArrayList(currentList)
                items.remove(item)
                submitList(items)
            }

            binding.root.setOnClickListener {
                suggestionListener?.onItemClicked(item, adapterPosition)
                // Submitting null empties the list once a suggestion is chosen.
                submitList(null)
            }

            binding.highlighted = isInSearchMode()
            // This runs on each term-row bind, not once per list.
            searchPerformanceTracker.markSearchClosed()
        }

        /**
         * Bolds the entered text inside the term. When the match is not at the start, it is
         * searched again from the first space on.
         */
        private fun highlightMatch(headerItem: TermAutoCompleteItem): SpannableString {
            // Spans are set on the untrimmed term; the trimmed entered text is used only for
            // searching and for the span length.
            val spannable = SpannableString(headerItem.getTerm())

            val enteredText = headerItem.getEnteredText().trim()
            val suggestion = headerItem.getTerm()

            val suggestionLowerCase = suggestion.lowercase(Locale.getDefault())
            val enteredTextLowerCase = enteredText.lowercase(Locale.getDefault())

            var verbIndex = suggestionLowerCase.indexOf(enteredTextLowerCase)
            if (verbIndex == -1 || enteredText.isEmpty()) {
                return spannable
            }
            // A match that is not at the start of the term is searched again from the first space.
            // For "Reset password" and "pass", the first index is 6, the space is at 5, and the
            // search from 5 finds 6 again, so characters 6 to 10 are bolded. For "Unpassword
            // reset" and "pass", the first index is 2, the search from the space at 10 finds
            // nothing, and nothing is bolded.
            if (verbIndex > 0) {
                val start = headerItem.getTerm().indexOf(' ')
                verbIndex =
                    headerItem.getTerm()
                        .lowercase(Locale.getDefault())
                        .indexOf(enteredText.lowercase(Locale.getDefault()), start)

                if (verbIndex == -1) return spannable
            }
            // SPAN_INCLUSIVE_INCLUSIVE extends the bold to text inserted at either edge of the
            // span.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                verbIndex,
                verbIndex + enteredText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
            return spannable
        }
    }

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<SearchSuggestionItem>() {
                override fun areItemsTheSame(
                    oldItem: SearchSuggestionItem,
                    newItem: SearchSuggestionItem,
                ): Boolean {
                    return if (oldItem is HeaderAutoCompleteItem && newItem is HeaderAutoCompleteItem) {
                        oldItem.title == newItem.title
                    } else if (oldItem is TermAutoCompleteItem && newItem is TermAutoCompleteItem) {
                        val oldTermItem: TermAutoCompleteItem = oldItem
                        // Any two NONE-type terms count as the same item whatever their text, so a
                        // change between them shows as a content change rather than a remove and
                        // insert. Other terms match on both term and type.
                        if (oldTermItem.getType() == SuggestionType.NONE &&
                                newItem.getType() == SuggestionType.NONE
                        ) {
                            true
                        } else {
                            (oldTermItem.getTerm() == newItem.getTerm() &&
                                (oldTermItem.getType() == newItem.getType()))
                        }
                    } else {
                        false
                    }
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: SearchSuggestionItem,
                    newItem: SearchSuggestionItem,
                ): Boolean {
                    return if (oldItem is HeaderAutoCompleteItem && newItem is HeaderAutoCompleteItem) {
                        (oldItem.title == newItem.title)
                    } else if (oldItem is TermAutoCompleteItem && newItem is TermAutoCompleteItem) {
                        // The term, its type and the entered text are compared, so a row whose
                        // text or highlight input changed is rebound.
                        val oldTermItem = oldItem
                        (oldTermItem == newItem)
                    } else {
                        false
                    }
                }
            }
    }
}
