package app.cell

import android.content.res.Resources
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction
import android.widget.Button
import app.databinding2.OfflineCloudBinding
import app.cell.CellsAdapter.RatingListener
import app.res.ResourceIds3
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.nowchat.R
import com.zennetec.sdk.rest.models.sgv.cells.CellType
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell
import com.zennetec.sdk.ui.views.IconView

class RatingCellHolder(
    private val binding: OfflineCloudBinding,
    private val ratinglistener: RatingListener,
    themeColors: Provider<ThemeColors>,
) : BaseCellViewHolder<OfflineCloudBinding, RatingCell>(binding, null, themeColors) {
    lateinit var cell: RatingCell
    lateinit var resources: Resources

    /**
     * Positions are zero-based while ratings are one-based: position 0 is rating 1.
     */
    private fun nextRating(position: Int): Int =
        position + 1

    private fun previousRating(position: Int): Int =
        position - 1

    /**
     * Select highlighted icon for the rating bar.
     */
    private fun highlightedIconIndex(position: Int): Int =
        position % (cell.highlightedIcons?.size ?: 1)

    /**
     * Select unhighlighted icon for the rating bar.
     */
    private fun unhighlightedIconIndex(position: Int): Int =
        position % (cell.unhighlightedIcons?.size ?: 1)

    /**
     * Build ContentDescription for the title of the cell.<br>
     * If the user has not selected any rating for the cell, the title is returned unchanged.<br>
     * If the user has selected a rating for the cell, the description depends on the rating type:
     * - the selected rating and the span count, if the rating type is "Spannable Rating".
     * - the name of the selected icon, if the rating type is "Select Rating".
     */
    private fun buildCellTitle(cellTitle: String, position: Int): String {
        var title = cellTitle
        // A rating below 1 means nothing is selected, so the plain title is kept.
        if (position >= 1) {
            if (cell.type == CellType.SPANNABLE_RATING) {
                title = resources.getString(ResourceIds3.rating_cell_spannable_rating_content_description,
                                            title,
                                            position,
                                            cell.ratingSpanCount)
            } else if (cell.type == CellType.SELECT_RATING) {
                // The selected icon sits at one less than the rating, so rating 3 reads icon index
                // 2.
                val previousRating = iconForIndex(previousRating(position))
                title = resources.getString(ResourceIds3.rating_cell_select_rating_content_description,
                                            title,
                                            previousRating?.name ?: "")
            } else {
                // For any other rating type the description is left empty.
                title = ""
            }
        }
        return title
    }

    /**
     * Returns either a highlighted or unhighlighted icon,
     * depending on whether its index corresponds to the
     * selected rating.
     */
    private fun iconForIndex(position: Int) =
        if (cell.type == CellType.SPANNABLE_RATING) {
            // Spannable ratings highlight every icon up to the selected one; rating 3 highlights
            // positions 0 to 2.
            if (position <= previousRating(cell.lastSelectedRating)) {
                cell.highlightedIcons?.get(highlightedIconIndex(position))
            } else {
                cell.unhighlightedIcons?.get(unhighlightedIconIndex(position))
            }
        } else {
            // Select ratings highlight only the single selected icon.
            if (position == previousRating(cell.lastSelectedRating)) {
                cell.highlightedIcons?.get(highlightedIconIndex(position))
            } else {
                cell.unhighlightedIcons?.get(unhighlightedIconIndex(position))
            }
        }

    private fun onIconClicked(
        iconView: IconView,
        holder: RatingCellHolder,
        nextRating: Int,
        view: View?,
    ) {
        iconView.announceForAccessibility(
            holder.resources.getString(ResourceIds3.rating_cell_selected_rating_announcement)
        )
        // The rating reported is one-based, the clicked position plus one.
        holder.ratinglistener.onRatingChanged(holder.cell, nextRating)
    }

    private fun bindIcon(iconView: IconView, position: Int) {
        val icon = iconForIndex(position)

        val nextRating = nextRating(position)
        if (cell.type == CellType.SPANNABLE_RATING) {
            iconView.contentDescription =
                resources.getString(ResourceIds3.rating_cell_spannable_rating_bar_button, nextRating)
        } else if (cell.type == CellType.SELECT_RATING) {
            iconView.contentDescription = icon?.name ?: ""
        }

        // Called with 0 as the colour argument.
        iconView.bindIconWithColor(icon, 0)

        iconView.setOnClickListener { view: View? ->
            onIconClicked(
                iconView,
                this,
                nextRating,
                view
            )
        }
        // Announced as a button with a "select" click action so screen readers present the icon as
        // selectable.
        iconView.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
                info.addAction(
                    AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        resources.getString(R.string.select)
                    )
                )
            }
        })
    }

    private fun bindIcons() {
        for (i in 0 until binding.container.getChildCount()) {
            val iconView = binding.container.getChildAt(i) as IconView

            // Only the first ratingSpanCount views are bound and shown, and the rest are hidden.
            if (i < cell.ratingSpanCount) {
                iconView.setVisibility(View.VISIBLE)
                bindIcon(iconView, i)
            } else {
                iconView.setVisibility(View.GONE)
            }
        }
    }

    override fun bindContent(cell: RatingCell, binding: OfflineCloudBinding) {
        // These must be set before any helper runs, as they read both lateinit fields.
        this.cell = cell
        this.resources = binding.getRoot().getContext().getResources()
        binding.setItem(themeProvider.get())
        binding.title.setText(cell.title)
        // Set ContentDescription for the cell title
        binding.title.setContentDescription(buildCellTitle(cell.title, cell.lastSelectedRating))
        bindIcons()
    }
}
