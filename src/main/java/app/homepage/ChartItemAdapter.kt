/*
 * Creates legend rows for a chart by inflating one of three data-binding layouts, chosen by view
 * type, and wrapping the result in a holder from LegendAdapter's holder family. View type 3
 * inflates image_row into a DashedChartLegendViewHolder, type 1 inflates icon_label into a
 * SimpleChartLegendViewHolder, and any other value inflates image_text_row into the parent's
 * TextLegendViewHolder. The two nested holders extend the parent holders only to set a one-step
 * end margin on their badge and icon views, once, at construction. Theme colors, preference
 * manager, click listener, item count and dark-theme flag come from LegendAdapter and are handed
 * unchanged to every holder.
 */
package app.homepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.chart.ChartType
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import app.databinding2.IconLabelBinding
import app.databinding2.ImageRowBinding
import app.databinding2.ImageTextRowBinding
import javax.inject.Provider
import res.R
import app.state.ThemeColors

/**
 * The constructor arguments go straight to LegendAdapter; onCreateViewHolder reads them back
 * through its inherited members themeColors, preferenceManager, itemClickListener and isDarkTheme.
 */
class ChartItemAdapter(
    context: Context, chartType: ChartType, themeColors: Provider<ThemeColors>,
    chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
    isDarkTheme: Boolean
) : LegendAdapter(context, chartType, themeColors, chartAccessibilityPreferenceManager, isDarkTheme) {
    /**
     * getItemCount() is read when each holder is created, so a holder keeps the count from that
     * moment and not any later count.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        val binding: ViewDataBinding?
        when (viewType) {
            3 -> {
                binding = DataBindingUtil.inflate(inflater, R.layout.image_row, parent, false)
                // The cast with !! throws if inflate returns null or a binding of another class,
                // so image_row must generate ImageRowBinding.
                return DashedChartLegendViewHolder(
                    (binding as ImageRowBinding?)!!,
                    themeColors,
                    preferenceManager,
                    itemClickListener,
                    getItemCount(),
                    isDarkTheme
                )
            }
            1 -> {
                binding = DataBindingUtil.inflate(inflater, R.layout.icon_label, parent, false)
                return SimpleChartLegendViewHolder(
                    (binding as IconLabelBinding?)!!,
                    themeColors,
                    preferenceManager,
                    itemClickListener,
                    getItemCount(),
                    isDarkTheme
                )
            }
            else -> {
                // Every view type other than 1 and 3, unknown values included, gets the text row.
                binding = DataBindingUtil.inflate(inflater, R.layout.image_text_row, parent, false)
                return LegendAdapter.TextLegendViewHolder(
                    (binding as ImageTextRowBinding?)!!,
                    themeColors,
                    preferenceManager,
                    itemClickListener,
                    getItemCount(),
                    isDarkTheme
                )
            }
        }
    }

    /**
     * Adds only margin setup to the parent dashed holder; binding and click handling are
     * inherited.
     */
    class DashedChartLegendViewHolder(
        binding: ImageRowBinding, themeColors: Provider<ThemeColors>,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        onItemClickListener: View.OnClickListener?, itemCount: Int, isDarkTheme: Boolean
    ) : LegendAdapter.DashedLegendViewHolder(
        binding,
        themeColors,
        chartAccessibilityPreferenceManager,
        onItemClickListener,
        itemCount,
        isDarkTheme
    ) {
        init {
            // The margin is set only when the parent layout supplies MarginLayoutParams; with any
            // other params type the badge keeps its margins. The dimension in pixels is truncated
            // by toInt, so 8.75 becomes 8.
            val layoutParams: ViewGroup.LayoutParams = binding.badge.getLayoutParams()
            val marginParams: ViewGroup.MarginLayoutParams? = if (
                layoutParams is ViewGroup.MarginLayoutParams
            ) layoutParams else null
            if (marginParams != null) {
                // This runs in the constructor, before the row has been laid out, so the changed
                // params are used on the first layout pass.
                marginParams.setMarginEnd(
                    binding.getRoot()
                        .getResources().getDimension(R.dimen.sky_spacing_1x)
                        .toInt()
                )
            }
            // Same end margin for the icon, under the same MarginLayoutParams condition.
            val iconLayoutParams: ViewGroup.LayoutParams = binding.icon.getLayoutParams()
            val iconMarginParams: ViewGroup.MarginLayoutParams? = if (
                iconLayoutParams is ViewGroup.MarginLayoutParams
            ) iconLayoutParams else null
            if (iconMarginParams != null) {
                iconMarginParams.setMarginEnd(
                    binding.getRoot()
                        .getResources().getDimension(R.dimen.sky_spacing_1x)
                        .toInt()
                )
            }
        }
    }

    /**
     * Applies the same badge and icon end margins as the dashed holder, to the icon-and-label
     * layout.
     */
    class SimpleChartLegendViewHolder(
        binding: IconLabelBinding, themeColors: Provider<ThemeColors>,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        onItemClickListener: View.OnClickListener?, itemCount: Int, isDarkTheme: Boolean
    ) : LegendAdapter.SimpleLegendViewHolder(
        binding,
        themeColors,
        chartAccessibilityPreferenceManager,
        onItemClickListener,
        itemCount,
        isDarkTheme
    ) {
        init {
            // Without MarginLayoutParams the badge is left as the layout defines it.
            val badgelayoutParams: ViewGroup.LayoutParams = binding.badge.getLayoutParams()
            val badgeMarginParams: ViewGroup.MarginLayoutParams? = if (
                badgelayoutParams is ViewGroup.MarginLayoutParams
            ) badgelayoutParams else null
            if (badgeMarginParams != null) {
                badgeMarginParams.setMarginEnd(
                    binding.getRoot()
                        .getResources().getDimension(R.dimen.sky_spacing_1x)
                        .toInt()
                )
            }
            // The icon gets the same one-step end margin, again truncated to whole pixels.
            val iconLayoutParams: ViewGroup.LayoutParams = binding.icon.getLayoutParams()
            val iconMarginParams: ViewGroup.MarginLayoutParams? = if (
                iconLayoutParams is ViewGroup.MarginLayoutParams
            ) iconLayoutParams else null
            if (iconMarginParams != null) {
                iconMarginParams.setMarginEnd(
                    binding.getRoot()
                        .getResources().getDimension(R.dimen.sky_spacing_1x)
                        .toInt()
                )
            }
        }
    }
}
