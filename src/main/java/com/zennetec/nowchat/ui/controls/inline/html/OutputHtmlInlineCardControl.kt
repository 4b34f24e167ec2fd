/*
 * Renders an HTML card message in a WebView, either by loading a URL or by injecting HTML content.
 * configure builds an inner view holder that uses the control's web clients, base URL, URL helper
 * and long-click menu manager. The holder's init sets up cookies, clients and JavaScript once for
 * each WebView. bind loads the content and, for a selected card, adds a highlight. It either
 * styles the first card element in the HTML or tints the WebView itself. theme only stores the
 * ThemingManager. bind reads its separator color from there, falling back to a fixed string if
 * theme has not been called yet.
 */
package com.zennetec.nowchat.ui.controls.inline.html

import android.annotation.SuppressLint
import android.graphics.Color
import android.webkit.CookieManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlHtmlCardBinding
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel
import org.jsoup.Jsoup

class OutputHtmlInlineCardControl(
    private val outputwebViewClient: OutputHtmlWebViewClient,
    private val chromeClient: OutputHtmlWebChromeClient,
    val baseUrl: String,
    val urlUtils: UrlUtils,
    val longClickMenuManager: LongClickMenuManager
) : InlineControl {

    @SuppressLint("SetJavaScriptEnabled")
    inner class OutputHtmlCardViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_html_card,
        composeView,
        longClickMenuManager = longClickMenuManager
    ) {
        private val binding = InlineControlHtmlCardBinding.bind(holderView)
        /**
         * Stays null until theme runs; bind then uses the fallback color string.
         */
        private var themingManager: ThemingManager? = null

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            if (inlineViewModel is OutputHtmlCardViewModel) {
                // Raw content, replaced only when a card element inside it gets restyled.
                var htmlContent = inlineViewModel.content
                // The URL branch skips the selection highlight and leaves the WebView background
                // as it was.
                if (inlineViewModel.isUrl) {
                    binding.webview.loadUrl(urlUtils.absolutePathifyUrlString(inlineViewModel.content))
                } else {
                    var backgroundColor = Color.TRANSPARENT
                    if (inlineViewModel.isSelected) {
                        // This one string goes both into CSS and into Color.parseColor, which
                        // throws IllegalArgumentException on formats it does not recognize.
                        val selectedBackgroundColor =
                            themingManager?.themeColorSupplier?.separatorColor ?: "#00ffffff"
                        val jsoupDoc = Jsoup.parse(inlineViewModel.content)
                        // Only the first element matching either class selector is highlighted.
                        val cardElement = jsoupDoc.select("div.card-container,div.vac-card")
                            .firstOrNull()
                        if (cardElement != null) {
                            // attr replaces the element's whole existing style attribute, not just
                            // its background.
                            cardElement.attr(
                                "style",
                                "background-color: $selectedBackgroundColor"
                            )
                            htmlContent = jsoupDoc.toString()
                        } else {
                            // With no card element, the WebView background is tinted instead,
                            // which shows only where the page itself is transparent.
                            backgroundColor = Color.parseColor(selectedBackgroundColor)
                        }
                    }
                    // Set on every inline-HTML bind, so an unselected card clears a tint left in a
                    // recycled holder.
                    binding.webview.setBackgroundColor(backgroundColor)
                    // Relative links and resources in the content resolve against baseUrl.
                    binding.webview.loadDataWithBaseURL(
                        baseUrl,
                        htmlContent,
                        "text/html",
                        "utf-8",
                        null
                    )
                }

                // A new detector is built on each bind, so the listener holds the current view
                // model together with the control and holder.
                val gestureDetector = GestureDetectorCompat(
                    holderView.context,
                    OutputHtmlCardGestureListener(this@OutputHtmlInlineCardControl, this,
                        inlineViewModel)
                )
                // The detector's result is returned, so touches it does not consume still get the
                // WebView's normal handling.
                binding.webview.setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }

        init {
            // CookieManager is a process-wide singleton, so this applies to every WebView in the
            // app.
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true)
            binding.webview.webViewClient = outputwebViewClient
            // With multiple windows on, new-window requests reach chromeClient.onCreateWindow,
            // which passes the address to the link launcher.
            binding.webview.settings.setSupportMultipleWindows(true)
            binding.webview.webChromeClient = chromeClient
            binding.webview.isVerticalScrollBarEnabled = false
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.settings.setSupportZoom(false)
            // Returning true consumes the long press, so the WebView's default long-press handling
            // does not run.
            binding.webview.setOnLongClickListener { true }
        }
    }

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): OutputHtmlCardViewHolder =
        OutputHtmlCardViewHolder(inlineControlContainerBinding, composeView)
}
