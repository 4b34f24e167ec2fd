/*
 * Binds one navigation entry into a basic card, filling in the count, the title, a color from the
 * entry's style and the card's accessibility description. The offline flag is fixed when the
 * holder is built. bind does all the work and can run again on a recycled holder, since each call
 * overwrites every bound value except the card width, which it sets only when isHorizontal is
 * true.
 */
package app.navigation.item

import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import app.databinding2.CardItemBinding4
import app.di.debug.DebugPreferences
import app.res.R
import app.state.ThemeColors
import app.upload2.AccessibilityHelper.applyClickRole
import app.upload2.AccessibilityHelper.markChildrenNotImportant
import app.upload2.AccessibilityHelper.isNoAccessibilityServiceEnabled as noAccessibilityServiceEnabled
import app.util.KeyboardUtils2.dpToPxRounded
import app.util.ColorUtils2.parseColorOrDefault

class BasicNavigationItemViewHolder(
    private val isOfflineMode : Boolean,
    private val debugPreferences: DebugPreferences,
    binding: CardItemBinding4
)
    : BindingViewHolder<CardItemBinding4>(binding) {

    fun bind(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        isHorizontal: Boolean = false,
        themeColors: ThemeColors
    ) {
        binding.item = themeColors
        val actionModel = navigationModel.getActionModel()
        // True only in offline mode when the entry has no action or its action is not available
        // offline; for example, offline with an action available offline gives false.
        binding.selected = (actionModel == null || !actionModel.isAvailableOffline) && isOfflineMode

        // The count is shown only when requested and non-empty; otherwise an empty string is
        // bound, which later yields no unread text.
        val count = if (shouldDisplayCount && !navigationModel.count.isNullOrEmpty()) {
            navigationModel.count
        } else {
            ""
        }
        binding.title = count
        binding.subtitle = navigationModel.getTitle()

        val navStyle = navigationModel.getStyle()
        // The color comes from the style's background color, with the theme default passed as the
        // fallback for when the style is absent.
        binding.textColor = parseColorOrDefault(
            navStyle?.backgroundColor,
            themeColors.defaultColor
        )

        val context = binding.root.context

        // The width is set only for horizontal sections; otherwise the card keeps its inflated
        // layout width.
        if (isHorizontal) {
            val regularWidth = dpToPxRounded(132F, context.resources)
            binding.card.layoutParams.width = regularWidth
        }

        val name = navigationModel.getTitle()
        val button = getContext6().getString(R.string.button_accessibility)
        val finalTitle = "$name $button"

        if (noAccessibilityServiceEnabled(context)) {
            markChildrenNotImportant(binding.card)
        }

        applyClickRole(binding.card)

        // A count that is not an integer, such as "9+" or the empty string, gives null and so an
        // empty unread text; "3" gives the plural text for 3.
        val intCount = count?.toIntOrNull()
        val unreadText = if (intCount != null) {
            context.resources.getQuantityString(
                R.plurals.accessibility_count_unread,
                intCount,
                intCount
            )
        } else {
            ""
        }

        // In the debug always-disabled case, the unread text is appended after a space instead of
        // being passed into the label format.
        if (debugPreferences.isAlwaysDisabled()) {
            binding.card.contentDescription = context.getString(R.string.hint_accessibility_disabled_label, finalTitle) + " " + unreadText
        } else {
            binding.card.contentDescription = context.getString(R.string.hint_accessibility_label, finalTitle, unreadText)
        }
    }
}
