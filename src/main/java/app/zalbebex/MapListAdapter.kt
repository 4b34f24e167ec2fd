/*
 * Shows CustomMapCarouselItem rows in a RecyclerView, each row holding a checkbox beside a card
 * view built by SGVViewFactory and styled with the current theme colors. Settings flags decide the
 * card's palette mapping, its advanced mode and whether it follows the device's 24-hour clock. A
 * tap on the card or on the checkbox reports the row's item to a listener set through
 * setClickListener. New lists arrive through submitList.
 */
package app.zalbebex

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory
import app.databinding2.CheckableRowBinding
import res.R
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.theme4.ThemeColorKey

class MapListAdapter(
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
    private val mobileCardsPropertyProvider: SettingsFlags,
) : ListAdapter<CustomMapCarouselItem, MapListAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    inner class ItemViewHolder(private val binding: CheckableRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CustomMapCarouselItem) {
            binding.setItem(themeColors.get())
            val context = binding.root.context
            val rootView = item.itemView?.rootView
            val sgvView = context?.let {
                // The card view is built afresh on every bind. Its time format is 24-hour unless
                // the flag is set, in which case it follows the device setting.
                SGVViewFactory.createWithOptions(
                    it,
                    rootView,
                    themeColors,
                    mobileCardsPropertyProvider.isColorPaletteMappingEnabled(),
                    mobileCardsPropertyProvider.isAdvancedEnabled,
                    if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(it) else true,
                    SGVViewFactory.LayoutParamType.MATCH_BOTH,
                    appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider,
                )
            }
            sgvView?.decorate(item.customMapTemplateItem, ThemeColorKey.toHexStrings(themeColors))

            // Clear prior SGVs
            binding.container.removeAllViews()
            binding.container.addView(sgvView)

            // Check box
            binding.checkBox.isChecked = item.isSelected
            binding.checkBox.contentDescription = context.getString(R.string.selectAccessibilityDescription)
            // A tap anywhere on the card clicks the checkbox, which toggles it and runs the
            // checkbox listener, so both paths report the item once.
            binding.container.setOnClickListener {
                binding.checkBox.performClick()
            }

            binding.checkBox.setOnClickListener {
                // The toggled state is not written back to the item; the next bind resets the
                // checkbox from item.isSelected.
                clickListener?.onItemChanged(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val updatedItem = getItem(position)
        holder.bind(updatedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemViewBinding = CheckableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(itemViewBinding)
    }

    /**
     * This is null until setClickListener is called, so clicks before then reach no listener.
     */
    private var clickListener: CarouselItemListener? = null

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CustomMapCarouselItem> =
            object : DiffUtil.ItemCallback<CustomMapCarouselItem>() {
                // Items count as the same only when they are fully equal, so a changed item is
                // handled as one row removed and another inserted, not as an update in place.
                override fun areItemsTheSame(
                    oldItem: CustomMapCarouselItem,
                    newItem: CustomMapCarouselItem,
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: CustomMapCarouselItem,
                    newItem: CustomMapCarouselItem,
                ): Boolean = oldItem == newItem
            }
    }

    fun setClickListener(listener: CarouselItemListener) {
        clickListener = listener
    }

    // Submits an empty list first, then a copy of the new list, so the
    // submitted list is never the same instance as the current one.
    override fun submitList(list: MutableList<CustomMapCarouselItem>?) {
        super.submitList(listOf())
        super.submitList(list?.let { ArrayList(it) })
    }
}
