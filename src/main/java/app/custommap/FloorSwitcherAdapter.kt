/*
 * Shows floors as themed rows, marks the selected floor and passes row taps to a listener set
 * after construction. Lists arrive through ListAdapter submission. The diff callback treats no old
 * and new items as the same, so each new list replaces every row instead of updating matching
 * ones. Each row's accessibility description combines the floor name with a "currently selected"
 * phrase, but only for the selected floor.
 */
package app.custommap

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DetailItemBinding
import app.res.R
import app.state.ThemeColors

internal class FloorSwitcherAdapter(private val resources: Resources,
    private val themeColors: ThemeColors) :
    ListAdapter<FloorSwitcherItem, FloorSwitcherAdapter.FloorSwitcherViewHolder>(DIFF_CALLBACK) {

    /**
     * Stays null until setItemClickListener runs, and taps before then do nothing.
     */
    private var listener: ItemClickListener? = null

    override fun onBindViewHolder(holder: FloorSwitcherViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorSwitcherViewHolder {
        val binding = DataBindingUtil.inflate<DetailItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.detail_item, parent, false)
        return FloorSwitcherViewHolder(binding)
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    internal inner class FloorSwitcherViewHolder(private val binding: DetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(floorSwitcherItem: FloorSwitcherItem) {
            binding.item = themeColors
            binding.setTitle(floorSwitcherItem.mpiMap.name)
            binding.setSelected(floorSwitcherItem.isSelected)
            // An unselected floor passes an empty string as the first format argument, so its
            // description carries no selection wording.
            val currentlySelectedString = if (floorSwitcherItem.isSelected) {
                resources.getString(R.string.button_description_current_selected)
            } else {
                ""
            }
            // Custom content description
            binding.container.contentDescription =
                resources.getString(
                    R.string.custommap_floor_switcher_button_description,
                    currentlySelectedString,
                    floorSwitcherItem.mpiMap.name)
            binding.container.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time. It can be
                // RecyclerView.NO_POSITION while the row is being removed.
                listener?.onItemClick(floorSwitcherItem, adapterPosition)
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: FloorSwitcherItem, position: Int)
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<FloorSwitcherItem>() {
                override fun areContentsTheSame(
                    oldItem: FloorSwitcherItem,
                    newItem: FloorSwitcherItem
                ) =
                    false

                override fun areItemsTheSame(
                    oldItem: FloorSwitcherItem,
                    newItem: FloorSwitcherItem
                ) =
                    false
            }
    }
}
