/*
 * Shows selectable template cards in a RecyclerView list. Each bind builds a new SGV view from the
 * item's view model, then themes and decorates it and swaps it into the card frame. A card tap is
 * forwarded to the checkbox, whose click reports the item to the registered listener. submitList
 * clears the list before each new one, so rows are rebuilt instead of diffed.
 */
package app.zalbebex

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CheckableCardBinding
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.theme4.ThemeColorKey
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory
import logging.Logger2

class CarouselAdapter(
    private val themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
    private val mobileCardsPropertyProvider: SettingsFlags
) : ListAdapter<CustomMapCarouselItem, CarouselAdapter.CarouselViewHolder>(
    DIFF_CALLBACK
) {
    /**
     * This is optional, and checkbox clicks do nothing until setListener is called.
     */
    private var listener: CarouselItemListener? = null

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val binding: CheckableCardBinding =
            CheckableCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    fun setListener(listener: CarouselItemListener) {
        this.listener = listener
    }

    override fun submitList(list: List<CustomMapCarouselItem>?) {
        // An empty list is submitted first so the new list is never diffed against the old one
        super.submitList(emptyList())
        // A null list clears the adapter. Otherwise an ArrayList copy is submitted, so later
        // changes to the caller's list do not reach the adapter.
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    inner class CarouselViewHolder(private val binding: CheckableCardBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: CustomMapCarouselItem, position: Int) {
            binding.setTheme(themeColors.get())
            val context: Context? = binding.getRoot().context
            val viewGroup: SGVModel? = item.itemView?.rootView
            val sgView = context?.let {
                // The 24-hour flag follows the device setting only when
                // shouldHonorDeviceTimeFormat is true; otherwise it is always true.
                SGVViewFactory.createWithOptions(
                    it,
                    viewGroup,
                    themeColors,
                    mobileCardsPropertyProvider.isColorPaletteMappingEnabled(),
                    mobileCardsPropertyProvider.isAdvancedEnabled,
                    if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(
                        it
                    ) else true,
                    SGVViewFactory.LayoutParamType.MATCH_BOTH,
                    appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider,
                )
            }
            sgView?.decorate(
                item.customMapTemplateItem,
                ThemeColorKey.toHexStrings(themeColors)
            )
            // Old content is removed first because each bind adds a newly created view, so
            // rebinding a recycled holder would otherwise stack views.
            binding.frame.removeAllViews()
            binding.frame.addView(sgView)
            // The checkbox is set from the item on each bind, and clicks are passed to the
            // listener rather than stored here.
            binding.checkBox.isChecked = item.isSelected
            binding.checkBox.contentDescription =
                if (item.customMapTemplateItem != null) item.customMapTemplateItem!!.coordinateId else null
            // The logged position is the one captured at bind time.
            binding.card.setOnClickListener { view: View? ->
                Logger2.AppLogger.debug("Carousel Item Selected at $position")
                // performClick toggles the checkbox and runs its click listener, so a card tap and
                // a checkbox tap both reach onItemChanged.
                binding.checkBox.performClick()
            }
            binding.checkBox.setOnClickListener { view: View? ->
                if (listener != null) {
                    listener!!.onItemChanged(item)
                }
            }
        }
    }

    companion object {
        /**
         * Items match only when fully equal, so any changed field counts as a different item.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CustomMapCarouselItem> =
            object : DiffUtil.ItemCallback<CustomMapCarouselItem>() {
                override fun areItemsTheSame(
                    oldItem: CustomMapCarouselItem,
                    newItem: CustomMapCarouselItem
                ): Boolean {

                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: CustomMapCarouselItem,
                    newItem: CustomMapCarouselItem
                ): Boolean {

                    return oldItem == newItem
                }
            }
    }
}
