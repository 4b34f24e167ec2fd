/*
 * Binds one media section card: a headline, description and optional action button fill the footer
 * texts, and the media area shows one of a thumbnail, a video view or a progress indicator.
 * bindMediaSection is the entry point. It sets the binding variables and resolves text visibility.
 * Offline it shows placeholders; online it starts asynchronous media validation. The async
 * callback compares binding.model with the section it was started for, so a holder rebound to
 * another section ignores late results. The button's click listener sits on the whole container
 * and is cleared on every bind before a new one may be set.
 */
package app.carousel

import android.widget.TextView
import app.databinding2.MediaSectionBinding
import app.homepage.ActionListener
import app.res.R2
import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.general.UrlModel
import app.upload2.ViewUtils
import androidx.core.view.isGone
import app.upload2.setGone
import app.upload2.setVisible

class MediaSectionViewHolder(
    binding: MediaSectionBinding,
    private val actionModelListener: ActionListener?,
    themeColors: Provider<ThemeColors>
) : OfflineAwareViewHolder<MediaSectionBinding>(binding, themeColors) {

    /**
     * Text is assigned even when the view will be hidden, so a recycled view never keeps an
     * earlier section's text; whitespace-only text counts as blank and hides the view.
     */
    private fun setTextOrHide(textView: TextView, text: String?) {
        textView.text = text
        if (text.isNullOrBlank()) {
            textView.setGone()
        } else {
            textView.setVisible()
        }
    }

    /**
     * The caption shows the title and is coloured by the button's style; it gets a click action
     * only when the button carries an actionModel.
     */
    private fun bindButton(button: ActionButtonModel) {
        val buttonT = binding.caption
        setTextOrHide(buttonT, button.title)
        applyButtonColor(button)
        button.actionModel?.let { setButtonAction(it) }
    }

    private fun bindUrlMedia(url: UrlModel) {
        val image = binding.thumbnail

        image.setVisible()
        binding.videoView.setGone()
        binding.progress.setGone()

        image.loadUrl(url)
    }

    /**
     * Shows a static placeholder: the image placeholder for IMAGE media, otherwise the video one.
     * Null media also gets the video placeholder, because media?.type is then null and not IMAGE.
     */
    private fun bindImageMedia(media: MediaModel?) {
        val image = binding.thumbnail

        image.setVisible()
        binding.videoView.setGone()
        binding.progress.setGone()

        if (media?.type == MediaModel.Type.IMAGE) {
            image.setImageResource(R2.ResourceIdsExtra.imagePlaceholder)
        } else {
            image.setImageResource(R2.ResourceIdsExtra.videoPlaceholder)
        }
    }

    /**
     * Only the progress indicator stays visible while validation runs.
     */
    private fun showLoading() {
        val image = binding.thumbnail

        image.setGone()
        binding.videoView.setGone()
        binding.progress.setVisible()
    }

    /**
     * The fullVideoUrl of the given UrlModel is passed to loadVideo together with the section id.
     */
    private fun bindVideoMedia(fullVideoUrl: UrlModel, id: String) {
        val image = binding.thumbnail

        image.setGone()
        binding.videoView.setVisible()
        binding.progress.setGone()

        binding.videoView.loadVideo(fullVideoUrl.fullVideoUrl, id)
    }

    /**
     * styleName wins over style: POSITIVE picks positiveColor even when style has a textColor.
     * Without styleName, style.textColor is parsed with defaultColor as its fallback. With neither
     * set, the -1 marker leads to defaultColor.
     */
    private fun applyButtonColor(button: ActionButtonModel) {
        val color: Int
        val st = button.styleName
        val style = button.style
        if (st != null) {
            when (st) {
                StyleName.SECONDARY -> color = themeColors.get().secondaryColor
                StyleName.POSITIVE -> color = themeColors.get().positiveColor()
                StyleName.DESTRUCTIVE -> color = themeColors.get().destructiveColor()
                else -> color = themeColors.get().defaultColor
            }
        } else {
            color = if (style != null) {
                ViewUtils.parseColor(style.textColor, themeColors.get().defaultColor)
            } else {
                -1
            }
        }
        // -1 falls back to the default color
        binding.caption.setTextColor(if (color == -1) themeColors.get().defaultColor else color)
    }

    /**
     * Each click forwards this action with two null arguments; nothing happens when no listener
     * was passed in.
     */
    private fun setButtonAction(action: ActionModel) {
        // The click listener goes on the whole container, not just the button. Without an
        // actionModel, the listener from an earlier bind is cleared in bindMediaSection.
        binding.container.setOnClickListener { actionModelListener?.onAction(action, null, null) }
    }


    fun bindMediaSection(
        mediaSectionModel: AlpMediaSectionModel,
        disableAlpOffline: Boolean,
        isOfflineMode: Boolean
    ) {
        // binding.model must be set before validateAsync starts, because the callback uses it to
        // tell whether this holder still shows the same section.
        binding.theme = themeColors.get()
        binding.model = mediaSectionModel
        binding.expanded = disableAlpOffline

        val titleT = binding.title
        setTextOrHide(titleT, mediaSectionModel.headLine)
        val descriptionT = binding.subtitle
        setTextOrHide(descriptionT, mediaSectionModel.description)
        val buttonT = binding.caption
        val button = mediaSectionModel.button
        // Cleared before bindButton, so a listener from an earlier section never survives, while
        // one set by bindButton below is kept.
        binding.container.setOnClickListener(null)
        if (button != null && !button.isHidden) {
            bindButton(button)
        } else {
            buttonT.setGone()
        }

        // The footer is visible when at least one of title, subtitle or caption is visible. These
        // checks read the visibility set just above, so they must run after the three text binds.
        val titleLL = binding.footer
        if (titleT.isGone) {
            if (descriptionT.isGone) {
                if (buttonT.isGone) {
                    // none of the texts are visible - hide the ll
                    titleLL.setGone()
                } else {
                    // only the media button is visible
                    titleLL.setVisible()
                }
            } else {
                // description is visible
                titleLL.setVisible()
            }
        } else {
            // title is visible
            titleLL.setVisible()
        }

        // Offline, no validation is attempted and only a placeholder is shown.
        if (isOfflineMode) {
            bindImageMedia(mediaSectionModel.media)
        } else {
            val media = mediaSectionModel.media
            if (media != null) {
                showLoading()
                // The callback may arrive after this holder has been rebound to another section,
                // in which case it leaves the views alone.
                media.validateAsync { isSuccess ->
                    if (binding.model !== mediaSectionModel) return@validateAsync
                    // On success, IMAGE media loads its URL into the thumbnail, and any other type
                    // plays in the video view under the section id.
                    if (isSuccess) {
                        if (media.type == MediaModel.Type.IMAGE) {
                            media.url?.let { bindUrlMedia(it) }
                        } else {
                            media.url?.let {
                                bindVideoMedia(
                                    it, mediaSectionModel.id
                                )
                            }
                        }
                    } else {
                        // Failed validation falls back to the placeholder for the media's type.
                        bindImageMedia(media)
                    }
                }
            } else {
                // media is `null`
                bindImageMedia(mediaSectionModel.media)
            }
        }
    }
}
