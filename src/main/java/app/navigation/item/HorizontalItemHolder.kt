/*
 * Binds one navigation entry to a card that is used either in a horizontal strip or as a
 * full-width item. The image is loaded from local files in offline mode or from its URL otherwise,
 * with a placeholder as the fallback. Count, theme, title and the offline-unavailable flag are
 * bound first, then the image, the width and the accessibility description. The isHorizontal flag
 * chooses between a fixed card width and a root that fills its parent.
 */
package app.navigation.item

import app.upload2.AccessibilityHelper
import android.view.ViewGroup
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.OfflineImageLoader
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import app.databinding2.CardItemBinding
import dimens.toPx
import res.R
import app.state.ThemeColors

class HorizontalItemHolder(
    private val isOfflineMode: Boolean,
    binding: CardItemBinding
) : BindingViewHolder<CardItemBinding>(binding) {

    fun bind(
        navigationModel: AlpNavigationModel,
        shouldDisplayCount: Boolean,
        isHorizontal: Boolean,
        offlineAttachmentUtils: OfflineImageLoader,
        themeColors: ThemeColors
    ) {
        val count = navigationModel.count.takeIf {
            shouldDisplayCount && !it.isNullOrEmpty()
        } ?: ""
        binding.title = count
        binding.item = themeColors
        binding.subtitle = navigationModel.getTitle()
        // A blank URL is turned into null, so it takes the placeholder path instead of a load
        // attempt.
        navigationModel.imageUrl?.fullUrl?.ifBlank {
            null
        }?.let { url ->
            binding.imageView.setPlaceholder(R.drawable.card_placeholder)
            binding.imageView.setErrorDrawable(R.drawable.card_placeholder)
            // Offline, the URL is resolved to a local file. If no file is found the placeholder is
            // shown; otherwise every path resolved from that file is passed to loadFiles.
            if (isOfflineMode) {
                offlineAttachmentUtils.resolveOfflineFilePath(url)?.let {
                    binding.imageView.loadFiles(*offlineAttachmentUtils.resolveOfflinePaths(it))
                }
                    ?: binding.imageView.setImageResource(R.drawable.card_placeholder)
            } else {
                binding.imageView.loadUrl(navigationModel.imageUrl)
            }
        } ?: binding.imageView.setImageResource(R.drawable.card_placeholder)
        // True only in offline mode for entries whose action is missing or not marked available
        // offline.
        binding.enabled =
            (navigationModel.getActionModel()?.isAvailableOffline?.not() ?: true) && isOfflineMode
        val context = binding.root.context
        if (isHorizontal) {
            // The value 92 is converted with toPx using this context's resources before it is set
            // as the card width.
            binding.cardView.layoutParams.width =
                context.resources.run {
                    92f.toPx(this)
                }
        } else {
            binding.root.layoutParams.width =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
        val contentDesc = navigationModel.getTitle() + " " + getContext6().getString(
            R.string.alp_accessibility_button
        )
        // When no accessibility service is running, the children are marked not important. The
        // default action delegate is applied in either case.
        if (AccessibilityHelper.isNoAccessibilityServiceEnabled(context)) {
            AccessibilityHelper.markChildrenNotImportant(binding.root)
        }
        AccessibilityHelper.applyDefaultActionDelegate(binding.root)
        // Only numeric counts get a spoken quantity
        val accessibilityContentDescription =
            count.toIntOrNull()?.let { countInt ->
                context.resources.getQuantityString(
                    R.plurals.alpAccessibilityAndroid_card_count_desc,
                    countInt,
                    countInt
                )
            } ?: ""
        binding.root.contentDescription =
            context.getString(
                R.string.alpAccessibilityAndroid_card_desc,
                contentDesc
            ) + " " + accessibilityContentDescription
    }
}
