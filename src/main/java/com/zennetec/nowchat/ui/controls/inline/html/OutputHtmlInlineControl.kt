/*
 * Renders plain HTML output messages in a WebView, either from a URL or from inline HTML.
 * configure builds an inner holder that uses the control's clients, base URL and URL helper. Its
 * init configures the WebView once, bind loads the content, and theme paints the surrounding
 * container with the bot background. This control has no selection highlight or gesture handling.
 * Its WebView is always made transparent so the themed container shows through.
 */
package com.zennetec.nowchat.ui.controls.inline.html

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.LinearLayout
import android.webkit.CookieManager
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlHtmlBinding
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlViewModel

class OutputHtmlInlineControl(
    private val outputwebViewClient: OutputHtmlWebViewClient,
    private val chromeClient: OutputHtmlWebChromeClient,
    val baseUrl: String,
    val urlUtils: UrlUtils
) : InlineControl {

    @SuppressLint("SetJavaScriptEnabled")
    inner class OutputHtmlViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_html,
        composeView
    ) {
        private val binding = InlineControlHtmlBinding.bind(holderView)

        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            if (inlineViewModel is OutputHtmlViewModel) {
                // URL content is made absolute by urlUtils before loading.
                if (inlineViewModel.isUrl) {
                    binding.webview.loadUrl(urlUtils.absolutePathifyUrlString(inlineViewModel.content))
                } else {
                    // Inline HTML resolves relative references against baseUrl and is decoded as
                    // UTF-8.
                    binding.webview.loadDataWithBaseURL(
                        baseUrl,
                        inlineViewModel.content,
                        "text/html",
                        "utf-8",
                        null
                    )
                }
                // Applied after either load, so the bot background on the container behind the
                // WebView stays visible.
                binding.webview.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        override fun theme(themingManager: ThemingManager) {
            // The background is themed on the container, not the WebView, because the WebView is
            // kept transparent.
            val backgroundContainer: LinearLayout = binding.backgroundContainer
            themingManager.themeBackground(backgroundContainer,
                ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
        }

        init {
            // CookieManager is shared by the whole process, so enabling cookies here affects every
            // WebView.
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
        }
    }

    /**
     * Each call returns a new holder bound to this control's shared clients and settings.
     */
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): OutputHtmlViewHolder =
        OutputHtmlViewHolder(inlineControlContainerBinding, composeView)
}
