/*
 * Shows floors as theme-colored buttons in a RecyclerView and reports taps to the caller. The list
 * arrives through submitList, and DiffUtil matches old and new entries with diffCallback. Each row
 * gets a ButtonCardBinding from onCreateViewHolder, then FloorViewHolder sets its title, shows the
 * dropdown icon only for the selected floor, and adds a click listener that passes that row's
 * model to onItemClick.
 */
package floor.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ButtonCardBinding
import app.state.ThemeColors
import app.ui.R
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel

class FloorSelectorAdapter(
    private val themeColors: ThemeColors,
    private val onItemClick: (FloorSelectorUiModel) -> Unit
) : ListAdapter<FloorSelectorUiModel, FloorSelectorAdapter.FloorViewHolder>(diffCallback) {

    /**
     * The theme colors are the same for every row, so they are set on the binding once per holder
     * rather than on each bind; attachToParent is false because RecyclerView adds the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorViewHolder {
        return FloorViewHolder(
            ButtonCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                item = themeColors
            }
        )
    }

    override fun onBindViewHolder(holder: FloorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun AppCompatButton.setDropdownIcon() {
        this.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_dropdown, 0
        )
    }

    inner class FloorViewHolder(private val binding: ButtonCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FloorSelectorUiModel) {
            binding.actionButton.text = item.title
            // The icon is cleared for an unselected floor, so a recycled holder drops the icon it
            // showed for a selected one.
            if (item.isSelected) binding.actionButton.setDropdownIcon()
            else binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // The listener is replaced on each bind, so a recycled holder reports the item it now
            // shows and not the one it was first bound to.
            binding.actionButton.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    companion object {
        /**
         * Item identity uses full equality, while content sameness compares only floorSysId.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<FloorSelectorUiModel>() {
            override fun areItemsTheSame(
                oldItem: FloorSelectorUiModel,
                newItem: FloorSelectorUiModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: FloorSelectorUiModel,
                newItem: FloorSelectorUiModel
            ): Boolean {
                return oldItem.floorSysId == newItem.floorSysId
            }
        }
    }
}
