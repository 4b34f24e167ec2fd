/*
 * Builds and binds one tile for the single-select and multi-select image choice grids. create lays
 * the tile out in code as a vertical column: a square image 96 dp on a side, with a label of the
 * same width below it. bind then fills the tile for one choice and sends taps to the adapter's
 * callback.
 */
package app.choice

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.NowImageView

/**
 * One image choice tile: the choice's image above its label. A selected tile shows the selected
 * image when the choice has one, and is marked activated.
 */
class ChoiceImageViewHolder(
    private val tile: LinearLayout,
    private val imageView: NowImageView,
    private val labelView: TextView
) : RecyclerView.ViewHolder(tile) {

    fun bind(choice: Choice, isSelected: Boolean, isEnabled: Boolean, themeColors: ThemeColors?, onClick: () -> Unit) {
        // A selected choice falls back to its plain image when it has no selected image; an
        // unselected choice uses the plain image.
        val url = if (isSelected) choice.selectedImageUrl ?: choice.imageUrl else choice.imageUrl
        imageView.loadUrl(UrlModel(url))
        imageView.contentDescription = choice.label
        labelView.text = choice.label
        tile.isActivated = isSelected
        tile.isSelected = isSelected
        tile.isEnabled = isEnabled
        // Until a theme is loaded, the label keeps the TextView's default color.
        themeColors?.let {
            labelView.setTextColor(if (isSelected) it.primaryColor else it.textColor)
        }
        // The listener is set even on a read-only tile, but taps there do nothing.
        tile.setOnClickListener { if (isEnabled) onClick() }
    }

    companion object {
        fun create(parent: ViewGroup): ChoiceImageViewHolder {
            val context = parent.context
            // Turns 96 dp into pixels; at a density of 2.0 the image is 192 by 192 pixels, and the
            // label gets the same width.
            val size = (96 * context.resources.displayMetrics.density).toInt()
            val imageView = NowImageView(context)
            val labelView = TextView(context).apply { gravity = Gravity.CENTER_HORIZONTAL }
            val tile = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(imageView, LinearLayout.LayoutParams(size, size))
                addView(labelView, LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            return ChoiceImageViewHolder(tile, imageView, labelView)
        }
    }
}
