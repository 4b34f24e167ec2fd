/*
 * Shows direction steps in a RecyclerView list. Each step's instruction, building, optional floor
 * and icon are bound into an ItemFooterBinding row. Glide loads the icon into the row. Once a row
 * is filled, the binding is handed to the injected ApiService.
 */
package bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import theming.ApiService
import fentelin.direction.DirectionUiModel
import app.databinding2.ItemFooterBinding

class FloorAdapter(private val directionThemingManager: ApiService) :
    ListAdapter<DirectionUiModel, FloorAdapter.FloorViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both callbacks use full equality, so any changed field makes DiffUtil treat the model as
         * a different item. It is then removed and inserted rather than updated in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DirectionUiModel>() {
            override fun areItemsTheSame(
                oldItem: DirectionUiModel,
                newItem: DirectionUiModel
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: DirectionUiModel,
                newItem: DirectionUiModel
            ) = oldItem == newItem
        }
    }

    inner class FloorViewHolder(private val binding : ItemFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(uiModel : DirectionUiModel) {
            binding.apply {
                labelOne.text = uiModel.instruction
                labelTwo.text = uiModel.buildingName
                // A null floorName hides the divider and the third label together, so the divider
                // never shows without a floor label beside it.
                dividerView.isVisible = uiModel.floorName != null
                labelThree.isVisible = uiModel.floorName != null
                labelThree.text = uiModel.floorName

                Glide.with(root.context)
                    .load(uiModel.stepIcon)
                    .into(icon)

            }
            // Runs after every field, including the Glide request, has been set for this row, so
            // the call sees the bound row.
            directionThemingManager.replaceStatusBar(binding)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorAdapter.FloorViewHolder {
        val binding = ItemFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FloorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FloorAdapter.FloorViewHolder, position: Int) {
        val currentItem =  getItem(position)
        holder.bind(currentItem)
    }
}
