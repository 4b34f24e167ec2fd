/*
 * Shows map legend entries in a RecyclerView. Each row has a title and an icon loaded either from
 * a URL or from a drawable resource. Every row also gets the same theme-colors LiveData, which the
 * row's data binding observes through the parent's view-tree lifecycle owner.
 */
package ui.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import databinding.IconBinding
import map.legend.ImageType
import map.legend.MapLegendUiModel
import app.state.ThemeColors

internal class ThemeColorsAdapter(private val themeColorsLiveData: LiveData<ThemeColors>) :
    ListAdapter<MapLegendUiModel, ThemeColorsAdapter.ItemViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MapLegendUiModel> =
            object : DiffUtil.ItemCallback<MapLegendUiModel>() {
                override fun areContentsTheSame(
                    oldItem: MapLegendUiModel,
                    newItem: MapLegendUiModel
                ): Boolean = oldItem == newItem

                // Both callbacks compare whole items, so an edited entry counts as a different
                // item. It is animated as a removal plus an insertion rather than an in-place
                // change.
                override fun areItemsTheSame(
                    oldItem: MapLegendUiModel,
                    newItem: MapLegendUiModel
                ): Boolean = oldItem == newItem
            }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = IconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Without a lifecycle owner, the binding would not observe the LiveData set in bind, so
        // theme colour changes would not reach the row.
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val binding: IconBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MapLegendUiModel) {
            binding.label.text = item.title
            binding.liveItem = themeColorsLiveData
            when (val imageType = item.imageType) {
                is ImageType.Url -> Glide.with(binding.root)
                    .load(imageType.url)
                    .into(binding.icon)
                is ImageType.Resource -> {
                    // A recycled holder may still have a pending URL load. Clearing it stops that
                    // load from later replacing the resource image.
                    Glide.with(binding.root).clear(binding.icon)
                    binding.icon.setImageResource(imageType.resourceId)
                }
            }
        }
    }
}
