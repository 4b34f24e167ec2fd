/*
 * Replaces media in HTML that cannot be shown offline with a placeholder card. rewriteHtml parses
 * the markup and reads the source of each video, img or iframe. It skips empty, data and
 * placeholder-icon sources and resolves relative ones against the environment URL. It then asks
 * the attachment downloader's cache for that URL, and a cache miss swaps the element for a newly
 * built card.
 */
package offline

import android.text.TextUtils
import javax.inject.Provider
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/**
 * Utility responsible for rewriting HTML content for offline use.
 *
 * Video, image, and iframe elements that reference media not available offline
 * are swapped for a placeholder.
 */
class HtmlOfflineRewriter(
    private val offlineAttachmentsRepository: Provider<AttachmentDownloader>
) {

    private fun buildPlaceholder(offlineString: String, offlineCloud: String): Element {
        return Element("div").attr(
            "style",
            "background-color:#f1f1f1; text-align:center; border-radius:8px; padding-top:46px; padding-bottom:46px; max-width:343px; margin-top: 8px; margin-bottom: 8px"
        ).appendChild(
            Element("img").attr(
                "src",
                offlineCloud
            ).attr(
                "width",
                "60px"
            )
        ).appendChild(
            Element("div").attr(
                "style",
                "margin-top: 20px; font-family: sans-serif; color: #637274; font-weight: normal"
            ).text(
                offlineString
            )
        )
    }

    /**
     * Jsoup takes the first nested source tag that has a src, and none gives an empty string.
     */
    private fun getSourceSrc(mediaTag: Element): String = mediaTag.select("source")
        .attr("src")

    private fun getMediaSource(mediaTag: Element): String? {
        val sourceAttr = mediaTag.attr("src")
        if (!TextUtils.isEmpty(sourceAttr)) {
            return sourceAttr
        }
        return getSourceSrc(mediaTag)
    }

    private fun isAbsoluteUrl(src: String): Boolean {
        return src.contains(":")
    }

    private fun isAttachmentCached(attachmentId: String): Boolean {
        return offlineAttachmentsRepository.get().findCachedFile(attachmentId) != null
    }

    private fun needsOfflineReplacement(environmentURl: String, src: String?, offlineCloud: String): Boolean {
        // Inline data URIs and the placeholder's own icon are kept, so an inserted card is not
        // replaced again.
        if (src == null || src == "" || src.startsWith("data") || src == offlineCloud) {
            return false
        }
        if (isAbsoluteUrl(src)) {
            return !isAttachmentCached(src)
        }
        return !isAttachmentCached(resolveUrl(src, environmentURl))
    }

    /**
     * Makes sure [src] is a full url.
     * Prepends [environmentURl] if [src] is relative
     */
    private fun resolveUrl(src: String, environmentURl: String): String {
        return environmentURl + (if (src.startsWith("/")) "" else "/") + src
    }

    /**
     * Rewrites [html] replacing every media element whose source is not available offline with a placeholder.
     */
    fun rewriteHtml(html: String, environmentURl: String, offlineString: String, offlineCloud: String): String {
        val document = Jsoup.parse(html)
        val mediaElements = document.select("video,img,iframe")
        for (element in mediaElements) {
            val src = getMediaSource(element)
            if (needsOfflineReplacement(environmentURl, src, offlineCloud)) {
                // Each element gets a new card, since a Jsoup node can sit under only one parent.
                element.replaceWith(buildPlaceholder(offlineString, offlineCloud))
            }
        }
        // Returns the whole serialized document, so a fragment comes back wrapped in html, head
        // and body tags.
        return document.html()
    }
}
