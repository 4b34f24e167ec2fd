package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ChoiceItemBinding

/**
 * RecyclerView adapter for displaying a list of language options.
 *
 * @param settingsLanguageViewHolderBinder Binder used to bind view holders to data.
 * @param variantSelectedListener Function passed to the binder for handling the selection of a language option.
 */
class LanguageAdapter(
    private val settingsLanguageViewHolderBinder: SettingsLanguageViewHolderBinder,
    private val variantSelectedListener: (Pair<Pair<String, String>, String>) -> Unit
) : ListAdapter<Pair<Pair<String, String>, String>, LanguageAdapter.LanguageViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding, settingsLanguageViewHolderBinder)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * ViewHolder for language items.
     */
    inner class LanguageViewHolder(private val binding: ChoiceItemBinding, private val settingsLanguageViewHolderBinder: SettingsLanguageViewHolderBinder) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pair<Pair<String, String>, String>) {
            // The binder receives the adapter's listener, so every row reports through the same
            // callback.
            settingsLanguageViewHolderBinder.bind(binding, item, variantSelectedListener)
        }
    }

    companion object {
        /**
         * Callback for calculating the diff between two non-null items in the list.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Pair<Pair<String, String>, String>>() {
            override fun areItemsTheSame(
                oldItem: Pair<Pair<String, String>, String>,
                newItem: Pair<Pair<String, String>, String>
            ): Boolean {
                // Identity uses full equality of both pairs, so any change to any string counts as
                // a different item, which then gets removed and inserted rather than updated in
                // place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Pair<Pair<String, String>, String>,
                newItem: Pair<Pair<String, String>, String>
            ): Boolean {
                // Matches areItemsTheSame, so no item is ever treated as the same but with changed
                // content.
                return oldItem == newItem
            }
        }
    }
}
