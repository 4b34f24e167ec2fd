/*
 * Binds one navigation entry to a card: its title, an optional count, theme colours, an icon with
 * its background removed, and a flag for entries that are unavailable offline. It then builds the
 * card's spoken description from the title and any numeric count.
 */
package app.navigation.item

import app.upload2.AccessibilityHelper
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.general.IconModel
import app.databinding2.CardItemBinding6
import res.R
import app.state.ThemeColors

class CardItemHolder(
    private val isOfflineMode: Boolean,
    binding: CardItemBinding6
) : BindingViewHolder<CardItemBinding6>(binding) {

    fun bind(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        themeColors: ThemeColors
    ) {
        binding.style = themeColors
        binding.placeholder = navigationModel.getTitle()
        // The count is shown only when the section asks for it and the model has a non-empty
        // value. Otherwise an empty string is bound, which also leaves the spoken count below
        // empty.
        val count = navigationModel.count
            .takeIf { shouldDisplayCount && !it.isNullOrEmpty() } ?: ""
        binding.label = count

        // True only in offline mode for entries whose action is not marked available offline. A
        // missing action or a null flag falls back to false, so such an entry counts as
        // unavailable.
        binding.required =
            (navigationModel.getActionModel()?.isAvailableOffline ?: false).not() && isOfflineMode

        val icon = IconModel.removeBackgroundOrDefault(navigationModel.getIconModel())
        binding.icon.bindIconWithColor(icon, themeColors.iconColor)
        val context = binding.root.context
        val contentDesc = navigationModel.getTitle() + " " + getContext6().getString(
            R.string.alp_accessibility_button
        )
        if (AccessibilityHelper.isNoAccessibilityServiceEnabled(context)) {
            AccessibilityHelper.markChildrenNotImportant(binding.cardView)
        }
        AccessibilityHelper.applyDefaultActionDelegate(binding.cardView)

        // Only numeric counts get a spoken quantity
        val accessibilityContentDescription =
            count.toIntOrNull()?.let { countInt ->
                context.resources.getQuantityString(
                    R.plurals.alpAccessibilityAndroid_card_count_desc,
                    countInt,
                    countInt
                )
            } ?: ""

        // Example: count "12" gives the card description followed by the plural text for 12. Count
        // "" or "9+" fails toIntOrNull, so only a trailing space follows.
        binding.cardView.contentDescription =
            context.getString(
                R.string.alpAccessibilityAndroid_card_desc,
                contentDesc
            ) + " " + accessibilityContentDescription
    }

}
