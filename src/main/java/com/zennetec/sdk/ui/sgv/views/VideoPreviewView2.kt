/*
 * Shows a video placeholder built from an inflated image layout. createView picks one of three
 * outcomes: load a preview image, show the no-preview state, or show the offline state. A failed
 * image load switches to the no-preview state. bindDecoration turns the decoration's cells and
 * override styles into id maps, and bindFromMaps then picks this view's cell and style and
 * restyles it. binding and nowImageView are lateinit and set in createView, so initViews and the
 * state helpers need createView to have run first.
 */
package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import javax.inject.Provider
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoPreviewSGVModel
import com.zennetec.sdk.ui.views.ImageLoadView
import com.zennetec.sdk.ui.views.NowImageView
import app.core2.DrawableIds
import app.core2.ServiceNowManager
import app.core2.StringIds
import app.databinding.NowImageLayoutBinding
import logging.Logger2
import app.upload2.CleartextPolicy
import app.upload2.ScrollTracker
import media.VideoPreviewUrlHelper
import app.state.ThemeColors

class VideoPreviewView2(
    context: Context?,
    videoPreviewSGVModel: VideoPreviewSGVModel,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    parentKey: String?,
    themeColors: Provider<ThemeColors>
) : SGVItemViewBinder(
    context, videoPreviewSGVModel, LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ),
    parentOrientation,
    null,
    null,
    parentKey,
    themeColors
) {
    private var videoUrl: String? = null
    /**
     * Set from the manager's isSyncing flag, so a sync in progress is treated as offline here.
     */
    private var isOfflineMode = false
    lateinit var binding: NowImageLayoutBinding
    private lateinit var nowImageView: NowImageView
    override fun applyStyles() {
        super.applyStyles()
    }

    override fun applyLayoutParams() {
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bindDecoration(
        sgvDecoration: SGVDecorationItem?, themeToColorMap: MutableMap<String?, String?>
    ) {
        // associateBy keeps the last entry when ids repeat; a null decoration gives null maps.
        val cells: Map<String?, Cell?>? = sgvDecoration?.cells?.associateBy { it.id }
        val overrideStyles: Map<String?, OverrideStyle?>? = sgvDecoration?.overrideStyles?.associateBy { it.id }
        bindFromMaps(cells, overrideStyles, themeToColorMap)
    }

    override fun getModel(): VideoPreviewSGVModel {
        return super.getModel() as VideoPreviewSGVModel
    }

    override fun initViews() {
        super.initViews()

        // Needs nowImageView already assigned by createView, otherwise the lateinit access throws.
        nowImageView.scaleType = ImageView.ScaleType.CENTER
    }

    override fun createView(context: Context?): View {
        binding = NowImageLayoutBinding.inflate(LayoutInflater.from(context), null, false)

        videoUrl = model.getVideoUrl()
        nowImageView = binding.nowImage

        isOfflineMode = ServiceNowManager.getInstance().isSyncing
        val hasVideoPreviewUrl: Boolean = VideoPreviewUrlHelper.hasImageUrl(videoUrl)
        // A null context skips the network check, so the preview is still attempted.
        if (!isOfflineMode && (context == null || CleartextPolicy.isCleartextBlocked(
                context
            ))
        ) {
            if (!hasVideoPreviewUrl) {
                showNoPreviewState()
            } else {
                binding.leftPanel.visibility = View.VISIBLE
                binding.footer.visibility = View.GONE
                loadVideoPreview()
            }
        } else {
            showOfflineState()
        }

        return binding.root
    }

    private fun loadVideoPreview() {
        // Determine the image request size based on the available view size.

        val horizontalSize = binding.root.measuredWidth
        // Called from createView on a freshly inflated, unmeasured root, so both sizes are 0 here
        // and resizedUrl receives 0 by 0.
        val verticalSize = binding.root.measuredHeight

        val imageUrl = VideoPreviewUrlHelper.resizedUrl(videoUrl, horizontalSize, verticalSize)

        // A disabled view shows the no-preview state even when the URL is valid.
        if (imageUrl == null || imageUrl.isEmpty() || !getEnabled()) {
            // url invalid or view disabled
            showNoPreviewState()
        } else {
            nowImageView.setLoadListener(object : ImageLoadView.LoadListener {
                override fun onError(e: Exception?) {
                    val originalUrl = VideoPreviewUrlHelper.originalUrl(videoUrl)
                    Logger2.debug("nowImageView onFailed $originalUrl")
                    // Stores an empty string for the original URL in ScrollTracker's preview cache
                    // before switching state.
                    ScrollTracker.cachePreviewUrl(originalUrl, "")
                    // Immediately show no preview state
                    showNoPreviewState()
                }

                override fun onComplete() {
                    // Do nothing
                }
            })
            nowImageView.loadUrl(UrlModel(imageUrl))
        }
    }

    private fun showNoPreviewState() {
        binding.leftPanel.visibility = View.INVISIBLE
        // show or hide cover icon
        if (binding.root.measuredHeight in 1..107) {
            binding.coverImage.visibility = View.GONE
        } else {
            binding.coverImage.setImageResource(DrawableIds.videoNoPreview)
        }
        binding.title.setText(StringIds.videoNoPreview)
        binding.footer.visibility = View.VISIBLE
    }

    private fun showOfflineState() {
        binding.leftPanel.visibility = View.INVISIBLE
        // show or hide cover icon
        if (binding.root.measuredHeight in 1..107) {
            binding.coverImage.visibility = View.GONE
        } else {
            binding.coverImage.setImageResource(DrawableIds.videoOffline)
        }
        binding.title.setText(StringIds.videoOffline)
        binding.footer.visibility = View.VISIBLE
    }

    override fun bindFromMaps(
        cells: Map<String?, Cell?>?,
        overrideStyles: Map<String?, OverrideStyle?>?,
        themeMap: Map<String?, String?>
    ) { // Bind cell
        // Does not call the superclass version. The cell and style are looked up by cellId and
        // modelId, and a null map leaves each as null before restyling.
        cell = if (cells != null) cells[cellId] else null

        // Bind override style
        overrideStyle = if (overrideStyles != null) overrideStyles[modelId] else null
        applyStyles()
    }
}
