/*
 * Lists floors in a RecyclerView using data binding, binding the theme colors and each item into
 * the row layout. Each row gets a spoken description with an optional selected marker and the
 * item's display value. A click reports the item and the holder's adapter position to the
 * listener.
 */
package app.zalbebex

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FloorSwitcherItemBinding
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.state.ThemeColors

class FloorSwitcherAdapter constructor(private val resources: Resources, private val themeColors: ThemeColors) : ListAdapter<FloorSwitcherItem, FloorSwitcherAdapter.FloorSwitcherViewHolder>(DIFF_CALLBACK) {
    /**
     * Clicks are ignored while no listener is set.
     */
    private var listener: FloorSwitcherListener? = null
    override fun onBindViewHolder(holder: FloorSwitcherViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorSwitcherViewHolder {
        val binding: FloorSwitcherItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            ResourceIds2.floorSwitcherItem,
            parent,
            false
        )
        return FloorSwitcherViewHolder(binding)
    }

    fun setListener(listener: FloorSwitcherListener) {
        this.listener = listener
    }

    /**
     * Receives the clicked item and the holder's adapter position as read at click time.
     */
    interface FloorSwitcherListener {
        fun onFloorSelected(
            item: FloorSwitcherItem?,
            position: Int
        )
    }

    inner class FloorSwitcherViewHolder constructor(private val binding: FloorSwitcherItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(parameterCustomMapFloorSwitcherItem: FloorSwitcherItem) {
            binding.viewModel = themeColors
            binding.itemData = parameterCustomMapFloorSwitcherItem
            // Unselected items put an empty string into the description's first format argument.
            val selectedText: String =
                if ((parameterCustomMapFloorSwitcherItem.isSelected())) (resources.getString(ResourceIds3.floorSwitcherSelected)) else ""
            binding.container.contentDescription = resources.getString(
                ResourceIds3.floorSwitcherItemDescription,
                selectedText,
                parameterCustomMapFloorSwitcherItem.getReferenceListItem()?.item?.displayValue
            )
            // getAdapterPosition is read when the click happens, so the reported position reflects
            // any moves since binding.
            binding.container.setOnClickListener(View.OnClickListener { view: View? ->
                if (listener != null) {
                    listener!!.onFloorSelected(
                        parameterCustomMapFloorSwitcherItem,
                        getAdapterPosition()
                    )
                }
            })
        }
    }

    companion object {
        /**
         * Both checks return false, so on every new list ListAdapter treats each old row as
         * removed and each new row as inserted. As a result, all rows are rebound.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<FloorSwitcherItem> =
            object : DiffUtil.ItemCallback<FloorSwitcherItem>() {
                override fun areItemsTheSame(
                    oldItem: FloorSwitcherItem,
                    newItem: FloorSwitcherItem
                ): Boolean {
                    return false
                }

                override fun areContentsTheSame(
                    oldItem: FloorSwitcherItem,
                    newItem: FloorSwitcherItem
                ): Boolean {
                    return false
                }
            }
    }
}
