/*
 * Binds one navigation entry to a row in a grouped list with an avatar image, a title, a count and
 * a divider, and picks a rounded or plain background from the row's place in the group. Image
 * loading follows the same online, offline and placeholder path as the horizontal cards. The
 * container's content description depends on a debug preference: a bullet-list string when it is
 * on, otherwise the card description with a spoken count.
 */
package app.navigation.item

import android.view.View
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import app.databinding2.CardInfoBinding
import app.di.debug.DebugPreferences
import res.R
import app.state.ThemeColors

class ImageItemHolder(
    private val isOfflineMode: Boolean,
    private val debugPreferences: DebugPreferences,
    binding: CardInfoBinding
) : BindingViewHolder<CardInfoBinding>(binding) {

    fun bind(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        isLast: Boolean, offlineAttachmentUtils: OfflineImageLoader,
        themeColors: ThemeColors
    ) {
        binding.style = themeColors
        // The last row drops its divider, so the group ends without a trailing line.
        binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
        navigationModel.imageUrl?.fullUrl?.ifBlank {
            null
        }?.let { url ->
            binding.avatar.setPlaceholder(R.drawable.card_placeholder)
            binding.avatar.setErrorDrawable(R.drawable.card_placeholder)
            if (isOfflineMode) {
                offlineAttachmentUtils.resolveOfflineFilePath(url)?.let {
                    binding.avatar.loadFiles(*offlineAttachmentUtils.resolveOfflinePaths(it))
                }
                    ?: binding.avatar.setImageResource(R.drawable.card_placeholder)
            } else {
                binding.avatar.loadUrl(navigationModel.imageUrl)
            }
        } ?: binding.avatar.setImageResource(R.drawable.card_placeholder)
        binding.bodyText = navigationModel.getTitle()
        val count =
            navigationModel.count.takeUnless {
                it.isNullOrBlank() || !shouldDisplayCount
            } ?: ""
        binding.headerText = count
        // True only in offline mode for entries whose action is missing or not marked available
        // offline.
        binding.enabled =
            (navigationModel.getActionModel()?.isAvailableOffline?.not() ?: true) && isOfflineMode
        // A lone row (position 0 and last) gets start_end, the first row gets start, the last row
        // gets end, and middle rows get a ripple. For example, a three-row group gets start,
        // ripple, end.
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
            // The tint is applied after the background is set, so every shape variant takes the
            // theme's item colour.
            background.setTint(themeColors.itemBackgroundColor)
        }
        val context = binding.root.context
        val contentDesc = navigationModel.getTitle()
        // This bullet-list description is used whenever the preference is enabled.
        if (debugPreferences.useAppiumContentDescription) {
            binding.container.contentDescription =
                context.getString(R.string.alpAccessibilityAndroid_bullet_list_desc, contentDesc)
        }

        // Only numeric counts get a spoken quantity
        val accessibilityContentDescription =
            count.toIntOrNull()?.let { countInt ->
                context.resources.getQuantityString(
                    R.plurals.alpAccessibilityAndroid_card_count_desc,
                    countInt,
                    countInt
                )
            } ?: ""

        if (!debugPreferences.useAppiumContentDescription) {
            binding.container.contentDescription = context.getString(
                R.string.alpAccessibilityAndroid_card_desc,
                contentDesc
            ) + " " + accessibilityContentDescription
        }
    }
}
