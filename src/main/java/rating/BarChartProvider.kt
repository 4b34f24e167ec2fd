package rating

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell

/**
 * Accessibility of one icon of a rating cell: read with the cell's description for that position,
 * and checked when it is the selected rating.
 */
class BarChartProvider(private val ratingCell: RatingCell, private val index: Int) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        ratingCell.contentDescriptions?.getOrNull(index)?.let { info.contentDescription = it }
        info.isCheckable = true
        info.isChecked = toIndex(ratingCell.lastSelectedRating) == index
    }
}
