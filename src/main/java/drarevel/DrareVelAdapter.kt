/*
 * Shows a list of DrareVel items in a RecyclerView as header rows and clickable attribution rows.
 * ListAdapter diffs each submitted list with DIFF_CALLBACK. getItemViewType reads the type stored
 * on each item, onCreateViewHolder inflates the matching binding and gives it the shared theme
 * colors LiveData, and onBindViewHolder writes the title. A tap on an attribution row passes that
 * row's item to onItemClick.
 */
package drarevel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DrareVelHeaderBinding
import app.databinding.DrareVelItemBinding
import app.state.ThemeColors
import bradevel.DrareVel

class DrareVelAdapter(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val onItemClick: (DrareVel.Attribution) -> Unit
) : ListAdapter<DrareVel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use plain equality, so an item with any changed field is treated as removed
         * and inserted again rather than updated in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DrareVel>() {
            override fun areItemsTheSame(oldItem: DrareVel, newItem: DrareVel): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: DrareVel, newItem: DrareVel): Boolean =
                oldItem == newItem
        }
    }

    /**
     * The view type is taken from the item itself and must be 1 or 2 to match onCreateViewHolder;
     * any other value makes that method throw.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is DrareVel.Header -> item.type
        is DrareVel.Attribution -> item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is a header row, 2 an attribution row
        return when (viewType) {
            1 -> {
                val binding = DrareVelHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The theme colors LiveData is attached once when the holder is created, so
                // rebinding a recycled row does not attach it again.
                binding.setHeaderState(themeColorsLiveData)
                HeaderViewHolder(binding)
            }
            2 -> {
                val binding = DrareVelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.setStatusData(themeColorsLiveData)
                AttributionViewHolder(binding)
            }
            else -> throw IllegalArgumentException("View type not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bindHeader(getItem(position) as DrareVel.Header)
            is AttributionViewHolder -> holder.bind(getItem(position) as DrareVel.Attribution)
            else -> throw IllegalArgumentException("ViewHolder type not supported.")
        }
    }

    inner class HeaderViewHolder(private val binding: DrareVelHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(item: DrareVel.Header) {
            binding.titleView.text = item.title
        }
    }

    inner class AttributionViewHolder(private val binding: DrareVelItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DrareVel.Attribution) {
            binding.label.text = item.title
            // The listener is replaced on every bind, so a recycled row reports the item it shows
            // now, not the one it showed before.
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
