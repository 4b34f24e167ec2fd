/*
 * Builds a video campaign card from a single VideoCellBinding. bindDecoration finds the title and
 * subtitle cells by the model's ids and stores them. applyStyles then sets the theme, shows or
 * hides both texts, and loads the media cell's URL into the embedded player. Any playback mode
 * that is absent falls back to full screen.
 */
package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import app.databinding.VideoCellBinding
import app.rating.VideoPlayerCallback
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.general.MediaModel.PlaybackMode
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.CampaignVideoSGVModel
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import javax.inject.Provider

/**
 * Campaign card with a video: the media cell's video in a 16:9 player, with the title and subtitle
 * cells under it.
 */
class CampaignVideoSGVView(
    context: Context?,
    campaignVideoSGVModel: CampaignVideoSGVModel,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    parentKey: String?,
    themeColors: Provider<ThemeColors>,
) : SGVItemViewBinder(
    context,
    campaignVideoSGVModel,
    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT),
    parentOrientation,
    null,
    null,
    parentKey,
    themeColors,
) {
    /**
     * Assigned in createView and read by applyStyles, so createView has to run first.
     */
    lateinit var binding: VideoCellBinding
    private var videoCallback: VideoPlayerCallback? = null
    private var titleCell: Cell? = null
    private var subtitleCell: Cell? = null

    override fun getModel(): CampaignVideoSGVModel = super.getModel() as CampaignVideoSGVModel

    override fun createView(context: Context): View {
        binding = VideoCellBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    fun setVideoCallback(callback: VideoPlayerCallback?) {
        videoCallback = callback
    }

    override fun bindDecoration(sgvDecorationItem: SGVDecorationItem?, themeMap: Map<String, String>) {
        val cells = sgvDecorationItem?.cells
        // When ids repeat, the first matching cell is used; a null decoration leaves both cells
        // null.
        titleCell = cells?.firstOrNull { it.id == model.titleCellId }
        subtitleCell = cells?.firstOrNull { it.id == model.subtitleCellId }
        super.bindDecoration(sgvDecorationItem, themeMap)
    }

    override fun applyStyles() {
        super.applyStyles()
        // Theme colors are set only when callback provides a non-null value.
        callback?.get()?.let { binding.setItem(it) }
        bindText(binding.title, titleCell)
        bindText(binding.subtitle, subtitleCell)
        val media = (cell as? MediaCell)?.media
        // When the item's cell is not a MediaCell, the media is null, so a null URL is passed and
        // the playback mode defaults to FULL_SCREEN.
        binding.video.loadEmbeddedVideo(media?.url?.redirectURL, label, media?.playbackMode ?: PlaybackMode.FULL_SCREEN)
    }

    private fun bindText(textView: android.widget.TextView, textCell: Cell?) {
        // A cell that is not a TextCell, or empty text, leaves the view GONE.
        val text = (textCell as? TextCell)?.getText(textView.context)
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
