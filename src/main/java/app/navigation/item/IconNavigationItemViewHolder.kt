/*
 * Binds one navigation entry into a fixed-width icon card: the description, an optional count, a
 * tinted icon, an offline state flag and the frame's accessibility description. Unlike the basic
 * card, the frame's children are hidden from accessibility only in the debug always-disabled case,
 * not when no accessibility service is running.
 */
package app.navigation.item

import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.general.IconModel
import app.databinding2.CardDetailBinding
import app.di.debug.DebugPreferences
import app.res.R
import app.state.ThemeColors
import app.upload2.AccessibilityHelper.applyClickRole
import app.upload2.AccessibilityHelper.markChildrenNotImportant
import app.util.KeyboardUtils2.dpToPxRounded

class IconNavigationItemViewHolder(
    private val isOfflineMode : Boolean,
    private val debugPreferences: DebugPreferences,
    binding: CardDetailBinding
)
    : BindingViewHolder<CardDetailBinding>(binding) {


    fun bind(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        themeColors: ThemeColors
    ) {
        binding.item = themeColors
        binding.description = navigationModel.getTitle()


        val count = if (shouldDisplayCount && !navigationModel.count.isNullOrEmpty()) {
            navigationModel.count
        } else {
            ""
        }
        // Both branches give a non-null value: either the checked non-empty count or an empty
        // string.
        binding.name = count!!
        val iconModel = IconModel.removeBackgroundOrDefault(navigationModel.getIconModel())

        // The icon is tinted with the theme's button text color.
        binding.icon.bindIconWithColor(
            iconModel,
            themeColors.buttonTextColor
        )

        val actionModel = navigationModel.getActionModel()
        // True only when offline and the action is absent or not available offline; offline with
        // isAvailableOffline false gives !(false || false), which is true, and online always gives
        // false.
        binding.checked = !((actionModel?.isAvailableOffline ?: false) || !isOfflineMode)

        val context = binding.root.context
        // The width is fixed at 92dp whatever the section orientation.
        val regularWidth = dpToPxRounded(92F, context.resources)
        binding.card.layoutParams.width = regularWidth

        val name = navigationModel.getTitle()
        val finalTitle = "$name ${getContext6().getString(R.string.button_accessibility)}"
        val intCount = count.toIntOrNull()
        val unreadText = if (intCount != null) {
            context.resources.getQuantityString(
                R.plurals.accessibility_count_unread,
                intCount,
                intCount
            )
        } else {
            ""
        }

        // The normal description is set first and replaced below in the debug case, which appends
        // the unread text after a space.
        binding.frame.contentDescription = context.getString(R.string.hint_accessibility_label, finalTitle, unreadText)

        if (debugPreferences.isAlwaysDisabled()) {
            markChildrenNotImportant(binding.frame)
            binding.frame.contentDescription = context.getString(R.string.hint_accessibility_disabled_label, finalTitle) + " " + unreadText
        }

        applyClickRole(binding.frame)
    }

}
