/*
 * Lists route preference rows. Rows are diffed by whole-object equality. Each inflated binding
 * gets the shared theme colors LiveData once, when it is created. Every bind rewrites the text,
 * selection mark, icon and click listener, so recycled rows never keep an older item's data.
 */
package route.preference

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.InputDescriptionBinding
import app.route.RoutePreferenceUiModel
import app.state.ThemeColors
import com.bumptech.glide.Glide

/**
 * Adapter for displaying route preference options in a RecyclerView.
 *
 * Each item shows its name, its icon loaded with Glide and a selection
 * indicator that is visible only for the selected item. Clicking an item
 * passes it to [onItemClick].
 */
class RoutePreferenceAdapter(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val onItemClick: (RoutePreferenceUiModel) -> Unit

) : ListAdapter<RoutePreferenceUiModel, RoutePreferenceAdapter.RoutePreferenceViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RoutePreferenceUiModel>() {
            override fun areItemsTheSame(
                oldItem: RoutePreferenceUiModel,
                newItem: RoutePreferenceUiModel
            ): Boolean {
                // Identity is full equality. An item whose isSelected flips counts as a different
                // item, so DiffUtil dispatches it as a removal plus an insertion, not a change.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: RoutePreferenceUiModel,
                newItem: RoutePreferenceUiModel
            ): Boolean {
                // DiffUtil calls this only after areItemsTheSame returned true, so here it always
                // returns true.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePreferenceViewHolder {
        val binding = InputDescriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // This is set once per inflated row; rebinding a recycled holder does not touch it.
        binding.setItem(themeColorsLiveData)
        return RoutePreferenceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoutePreferenceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * ViewHolder for route preference items.
     */
    inner class RoutePreferenceViewHolder(
        private val binding: InputDescriptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RoutePreferenceUiModel) {
            binding.titleView.text = item.name
            // GONE removes the mark from layout, so unselected rows reserve no space for it.
            binding.actionIcon.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            Glide.with(binding.root)
                .load(item.imageUrl)
                .into(binding.dropIcon)

            // The listener is replaced on every bind so a recycled row reports the item it now
            // shows.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
