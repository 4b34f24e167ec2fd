/*
 * Builds a campaign card from one of two layouts, chosen by the model's display type, and keeps
 * the inflated binding for later styling. bindDecoration looks up the title and subtitle cells by
 * the model's cell ids and stores them. applyStyles then reads those stored cells and this item's
 * own cell to set the theme, the texts, their visibility and the image. The companion's
 * measureHeight does the same inflation off screen for every card of a carousel section and
 * returns the height of the tallest card.
 */
package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBinding
import app.databinding.OverlayImageBinding
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.ImageCell
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.ui.views.NowImageView
import javax.inject.Provider

/**
 * Campaign card with an image in a 16:9 frame; the title and subtitle cells are drawn over the
 * image (display type OVER) or under it (UNDER).
 */
class CampaignImageSGVView(
    context: Context?,
    campaignImageSGVModel: CampaignImageSGVModel,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    parentKey: String?,
    themeColors: Provider<ThemeColors>,
) : SGVItemViewBinder(
    context,
    campaignImageSGVModel,
    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT),
    parentOrientation,
    null,
    null,
    parentKey,
    themeColors,
) {
    /**
     * Readable from outside; only createView assigns it, and reading it before createView throws
     * because it is lateinit.
     */
    lateinit var titleTextView: TextView
        private set
    private lateinit var subtitleTextView: TextView
    private lateinit var imageView: NowImageView
    /**
     * Holds either an OverlayImageBinding or an ImageBinding, and applyStyles branches on which
     * one it is.
     */
    private lateinit var binding: ViewDataBinding
    /**
     * Stays null until bindDecoration finds a cell with the model's title id, and a null cell
     * leaves the title hidden.
     */
    private var titleCell: Cell? = null
    private var subtitleCell: Cell? = null

    override fun getModel(): CampaignImageSGVModel = super.getModel() as CampaignImageSGVModel

    override fun createView(context: Context): View {
        val inflater = LayoutInflater.from(context)
        // Any display type other than OVER, including null, falls through to the UNDER layout.
        if (model.displayType == CampaignImageSGVModel.DisplayType.OVER) {
            // Inflated without a parent; the root view is what createView returns.
            val overlay = OverlayImageBinding.inflate(inflater, null, false)
            overlay.setDisplayTheme(model.displayTheme)
            titleTextView = overlay.title
            subtitleTextView = overlay.subtitle
            imageView = overlay.image
            binding = overlay
        } else {
            val under = ImageBinding.inflate(inflater, null, false)
            titleTextView = under.title
            subtitleTextView = under.subtitle
            imageView = under.image
            binding = under
        }
        return binding.root
    }

    override fun bindDecoration(sgvDecorationItem: SGVDecorationItem?, themeMap: Map<String, String>) {
        val cells = sgvDecorationItem?.cells
        // When several cells share the id, the first one wins; a null decoration leaves both cells
        // null.
        titleCell = cells?.firstOrNull { it.id == model.titleCellId }
        subtitleCell = cells?.firstOrNull { it.id == model.subtitleCellId }
        // The cells are stored before the base call, so they are already set if that call leads to
        // applyStyles.
        super.bindDecoration(sgvDecorationItem, themeMap)
    }

    override fun applyStyles() {
        super.applyStyles()
        // Theme colors go to the binding only when callback and the value it provides are both
        // non-null.
        callback?.get()?.let { themeColors ->
            when (val b = binding) {
                is OverlayImageBinding -> b.setItem(themeColors)
                is ImageBinding -> b.setItem(themeColors)
            }
        }
        // The non-short-circuit or makes both calls run; with || the subtitle would stay unbound
        // whenever the title has text.
        val hasText = bindText(titleTextView, titleCell) or bindText(subtitleTextView, subtitleCell)
        (binding as? OverlayImageBinding)?.setVisible(hasText)
        // A MediaCell gives an image only when its media type is IMAGE; any other cell clears the
        // image, so no earlier one stays.
        when (val c = cell) {
            is ImageCell -> imageView.loadUrl(c.imageUrl)
            is MediaCell -> if (c.media?.type == MediaModel.Type.IMAGE) imageView.loadUrl(c.media?.url) else imageView.setImageDrawable(null)
            else -> imageView.setImageDrawable(null)
        }
    }

    /** Shows [textCell]'s text in [textView]; true when there is text. */
    private fun bindText(textView: TextView, textCell: Cell?): Boolean {
        // Any cell that is not a TextCell, and a null cell, yields null text.
        val text = (textCell as? TextCell)?.getText(textView.context)
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // An empty string counts as no text, the same as null.
        return !text.isNullOrEmpty()
    }

    companion object {
        /**
         * Height for a carousel showing [span] cards side by side: the tallest campaign image card
         * of [section], each measured at the card width with its own title and subtitle.
         */
        @JvmStatic
        fun measureHeight(recyclerView: RecyclerView, section: AlpCarouselSectionModel, span: Int): Int {
            val context = recyclerView.context
            // Before layout the RecyclerView's width is 0, so the screen width is used instead.
            val totalWidth = recyclerView.width.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
            // For example, 1080 px with span 3 gives cards 360 px wide; a span of 0 or less is
            // treated as 1.
            val cardWidth = totalWidth / span.coerceAtLeast(1)
            // If two views share an id, associateBy keeps the later one.
            val viewsById = section.itemViews.associateBy { it.id }
            val inflater = LayoutInflater.from(context)
            var height = 0
            section.validItems.forEach { item ->
                val model = viewsById[item.viewId]?.rootView as? CampaignImageSGVModel ?: return@forEach
                val cells = item.cells
                val title = (cells.firstOrNull { it.id == model.titleCellId } as? TextCell)?.getText(context)
                val subtitle = (cells.firstOrNull { it.id == model.subtitleCellId } as? TextCell)?.getText(context)
                val root: View
                if (model.displayType == CampaignImageSGVModel.DisplayType.OVER) {
                    // The RecyclerView is passed only so the root gets its layout params;
                    // attachToParent is false, so nothing is added to it.
                    val b = OverlayImageBinding.inflate(inflater, recyclerView, false)
                    b.title.text = title; b.subtitle.text = subtitle
                    b.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
                    b.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                    root = b.root
                } else {
                    val b = ImageBinding.inflate(inflater, recyclerView, false)
                    b.title.text = title; b.subtitle.text = subtitle
                    b.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
                    b.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                    root = b.root
                }
                // Width is fixed at the card width and height is unspecified, so the card reports
                // its natural height for that width.
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
                height = maxOf(height, root.measuredHeight)
            }
            // If no card was measured, or every card measured 0, the WRAP_CONTENT constant is
            // returned in place of a pixel height.
            return if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
