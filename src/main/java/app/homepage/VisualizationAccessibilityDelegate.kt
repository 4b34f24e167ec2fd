package app.homepage

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import res.R

/**
 * Accessibility of a home chart card: the header title is spoken, and a card with a redirection
 * offers a click action with the link role. With useAppiumContentDescription the card view also
 * carries its visualization type as content description, for UI automation.
 */
class VisualizationAccessibilityDelegate(
    private val itemView: View,
    private val visualizationType: VisualizationType,
    private val headerTitle: String?,
    private val useAppiumContentDescription: Boolean,
    private val hasRedirection: Boolean
) : AccessibilityDelegateCompat() {

    init {
        if (useAppiumContentDescription) {
            itemView.contentDescription = visualizationType.name
        }
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setCollectionItemInfo(null)
        if (hasRedirection) {
            val context = itemView.context
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    context.getString(R.string.sky_customview_csw_general_more_info_button)
                )
            )
            info.roleDescription = context.getString(R.string.skydash_fe_talkback_chart_item_link)
        }
        info.contentDescription = headerTitle
    }
}
