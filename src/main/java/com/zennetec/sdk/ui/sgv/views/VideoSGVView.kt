/*
 * Renders one video block of a server-driven layout: it inflates a video player layout, resolves
 * its cell and override style from decoration maps, and then picks one of three player states.
 * Binding flows from bindDecoration to bindFromMaps to applyStyles, and applyStyles always ends in
 * renderMedia, so every rebind re-evaluates the state. The redirect URL, the full-screen flag and
 * the playback mode are kept in fields between these steps. createView must run first, because
 * every state method and the click listener write through the lateinit binding.
 */
package com.zennetec.sdk.ui.sgv.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import app.core2.DrawableIds
import app.core2.ServiceNowManager
import app.core2.StringIds
import app.databinding.VideoPlayerBinding
import app.rating.VideoPlayerCallback
import app.state.ThemeColors
import app.upload2.CleartextPolicy
import util.VideoUrlUtils
import com.zennetec.sdk.rest.models.general.MediaModel.PlaybackMode
import com.zennetec.sdk.rest.models.sgv.OverrideStyle
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoSGVModel
import javax.inject.Provider

/*
 * View binder for a [VideoSGVModel] block.
 */
class VideoSGVView(
    context: Context?,
    videoSGVModel: VideoSGVModel,
    parentOrientation: LinearLayoutSGVModel.Orientation?,
    parentKey: String?,
    themeColors: Provider<ThemeColors>,
) : SGVItemViewBinder(
    context,
    videoSGVModel,
    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT),
    parentOrientation,
    null,
    null,
    parentKey,
    themeColors,
) {
    /**
     * Narrows the base model by a cast, which throws if the base returns anything other than a
     * VideoSGVModel.
     */
    override fun getModel(): VideoSGVModel = super.getModel() as VideoSGVModel

    override fun createView(context: Context): View {
        binding = VideoPlayerBinding.inflate(LayoutInflater.from(context), null, false)
        // The flag is captured once at inflation from the manager's isSyncing value; while it is
        // true, renderMedia shows the unavailable state whatever the URL.
        isFullScreenEnabled = ServiceNowManager.getInstance().isSyncing
        return binding.root
    }

    /**
     * Replaces the constructor's WRAP_CONTENT height with MATCH_PARENT in both directions, so the
     * view fills its parent.
     */
    override fun applyLayoutParams() {
        view.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Assigned in createView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VideoPlayerBinding
    var controller: VideoPlayerCallback? = null
    private var redirectUrl: String? = null
    private var isFullScreenEnabled = false
    /**
     * Starts as FULL_SCREEN, but playVideo overwrites it with the cell's mode, which may be null;
     * the call site then falls back to FULL_SCREEN.
     */
    private var playbackMode: PlaybackMode? = PlaybackMode.FULL_SCREEN

    override fun setClickListener(onClickListener: View.OnClickListener?) {
        binding.root.setOnClickListener(onClickListener)
    }

    override fun bindFromMaps(
        cells: Map<String, Cell>?,
        overrideStyles: Map<String, OverrideStyle>?,
        themeMap: Map<String, String>,
    ) {
        // A missing map or a missing entry both leave cell null, which renderMedia turns into a
        // null URL and the unavailable state.
        val cell: Cell? = if (cells != null) cells[cellId] else null
        this.cell = cell
        // Override styles are looked up by the model id, while the cell is looked up by cellId.
        val overrideStyle: OverrideStyle? = if (overrideStyles != null) overrideStyles[getModelId()] else null
        this.overrideStyle = overrideStyle
        applyStyles()
    }

    /**
     * The base styling runs before renderMedia, so the media state is applied last on each call.
     */
    override fun applyStyles() {
        super.applyStyles()
        renderMedia()
    }

    override fun bindDecoration(sgvDecorationItem: SGVDecorationItem?, themeMap: Map<String, String>) {
        // associateBy keeps the last item when two share an id; a null decoration or null lists
        // give null maps, which bindFromMaps treats as no match.
        val cells = if (sgvDecorationItem != null)
            sgvDecorationItem.cells?.associateBy { it.id }
        else
            null
        val overrideStyles = sgvDecorationItem?.overrideStyles?.associateBy { it.id }
        bindFromMaps(cells, overrideStyles, themeMap)
    }

    private fun renderMedia() {
        // Only a MediaCell carries a URL; any other cell type yields null here.
        redirectUrl = ((cell as? MediaCell)?.media?.url?.redirectURL)
        val isValidUrl = VideoUrlUtils.isEmbeddable(redirectUrl)

        // The checks run in this order: full-screen-enabled, a context without a network, or a
        // missing URL all show the unavailable state before embeddability is checked. Only a
        // present, embeddable URL reaches playback.
        if (isFullScreenEnabled || (context != null && !CleartextPolicy.isCleartextBlocked(context)) || redirectUrl == null) {
            showUnavailable()
        } else if (!isValidUrl) {
            showPlaceholder()
        } else {
            playVideo()
        }
    }

    private fun showUnavailable() {
        binding.actions.visibility = View.INVISIBLE
        // Heights 1 through 107 hide the thumbnail; zero and the negative MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) markers fall outside the range, so those show the icon instead.
        if (binding.root.layoutParams.height in 1..<108) {
            binding.thumbnail.visibility = View.GONE
        } else {
            binding.thumbnail.setImageResource(DrawableIds.unavailableIcon)
        }
        binding.title.setText(StringIds.unavailableTitle)
        binding.footer.visibility = View.VISIBLE
        // The URL is handed to preloadVideo even in this state, including when it is null.
        binding.videoView.preloadVideo(redirectUrl)
    }

    private fun showPlaceholder() {
        binding.actions.visibility = View.INVISIBLE
        // Same height rule as showUnavailable, but no preload is started here.
        if (binding.root.layoutParams.height in 1..<108) {
            binding.thumbnail.visibility = View.GONE
        } else {
            binding.thumbnail.setImageResource(DrawableIds.placeholderIcon)
        }
        binding.title.setText(StringIds.placeholderTitle)
        binding.footer.visibility = View.VISIBLE
    }

    private fun playVideo() {
        binding.actions.visibility = View.VISIBLE
        binding.footer.visibility = View.GONE
        // The mode is re-read from the cell on every play, so a changed cell takes effect on the
        // next renderMedia.
        playbackMode = (cell as? MediaCell)?.media?.playbackMode
        binding.videoView.loadEmbeddedVideo(
            redirectUrl,
            label,
            playbackMode ?: PlaybackMode.FULL_SCREEN,
        )
    }
}
