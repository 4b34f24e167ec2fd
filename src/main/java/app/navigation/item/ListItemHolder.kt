/*
 * Binds one navigation entry to a detail row with an optional icon, a title, a count and a
 * divider, and shapes its background by its place in the group as the image rows do. At default or
 * smaller font scales the subtitle text view is limited to one line. The row's content description
 * uses either the card format or a row format that takes the title and the spoken count as
 * separate arguments, chosen by a debug preference.
 */
package app.navigation.item

import android.text.TextUtils
import android.view.View
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.general.IconModel
import app.databinding2.DetailItemBinding
import app.di.debug.DebugPreferences
import res.R
import app.state.ThemeColors
import app.navigation3.TextScale

class ListItemHolder(
    private val isOfflineMode: Boolean,
    private val debugPreferences: DebugPreferences,
    binding: DetailItemBinding
) : BindingViewHolder<DetailItemBinding>(binding) {

    fun bind(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        isLast: Boolean,
        displayIcon: Boolean,
        themeColors: ThemeColors
    ) {
        binding.item = themeColors
        binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
        // The font scale is read from the application context. At or below TextScale.Default the
        // subtitle is cut to one line, with an ellipsis at the end.
        if (getContext6().applicationContext.resources.configuration.fontScale
            <= TextScale.Default.value
        ) {
            binding.subtitleText.run {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        // The icon is bound only when displayIcon is set. Otherwise the view is hidden and not
        // rebound.
        if (displayIcon) {
            val icon = IconModel.removeBackgroundOrDefault(navigationModel.getIconModel())
            binding.icon.bindIconWithColor(icon, themeColors.iconColor)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }
        binding.subtitle = navigationModel.getTitle()
        val count =
            navigationModel.count.takeUnless {
                it.isNullOrBlank() || !shouldDisplayCount
            } ?: ""
        binding.title = count
        // The same offline-unavailable rule as the other holders, here bound as selected.
        binding.selected =
            (navigationModel.getActionModel()?.isAvailableOffline?.not() ?: true) && isOfflineMode
        // The same position rule as the image rows: a lone row is rounded at both ends, the first
        // at the start, the last at the end, and the others get a ripple.
        val drawableId = if (bindingAdapterPosition == 0 && isLast) {
            R.drawable.round_rectangle_start_end
        } else if (bindingAdapterPosition == 0) {
            R.drawable.round_rectangle_start
        } else if (isLast) {
            R.drawable.round_rectangle_end
        } else {
            R.drawable.ripple
        }
        binding.container.run {
            setBackgroundResource(drawableId)
            background.setTint(themeColors.itemBackgroundColor)
        }
        val context = binding.root.context
        val contentDesc = navigationModel.getTitle()

        // Only numeric counts are spoken: "5" becomes the plural text for 5, while an empty or
        // non-numeric count gives an empty string.
        val accessibilityContentDescription =
            count.toIntOrNull()?.let { countInt ->
                context.resources.getQuantityString(
                    R.plurals.alpAccessibilityAndroid_card_count_desc,
                    countInt,
                    countInt
                )
            } ?: ""

        if (debugPreferences.useAppiumContentDescription) {
            binding.container.contentDescription =
                context.getString(
                    R.string.alpAccessibilityAndroid_card_desc,
                    contentDesc
                ) + " " + accessibilityContentDescription
        } else {
            binding.container.contentDescription = context.getString(
                R.string.rowContentDescriptionNew,
                contentDesc,
                accessibilityContentDescription
            )
        }
    }
}
