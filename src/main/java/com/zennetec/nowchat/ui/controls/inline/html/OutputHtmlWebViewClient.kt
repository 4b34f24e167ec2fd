/*
 * Handles link clicks, page loads and HTTP traffic for a WebView that shows HTML output. Link
 * navigations are handed to LinkLauncher and never load inside the WebView. When a page finishes,
 * the bundled script at MD2HTML is read from the AssetManager as UTF-8 text through getContent and
 * run with evaluateJavascript. HTTP error responses and intercepted requests are reported to the
 * NowChat callback.
 */
package com.zennetec.nowchat.ui.controls.inline.html

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.LinkLauncher
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader

@SuppressLint("MAMProgrammaticViewDerivationIssue")
class OutputHtmlWebViewClient(private val linkLauncher: LinkLauncher, private val assets: AssetManager,
                                       private val nowChat: NowChat) : WebViewClient() {

    /**
     * Returning true after launching stops the WebView from loading the URL itself; this older
     * string overload and the request overload below act the same way.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        linkLauncher.launch(view.context, Uri.parse(url))
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        linkLauncher.launch(view.context, request.url)
        return true
    }

    /**
     * Reads the whole reader line by line and puts the platform line separator after every line,
     * the last one too, so "a\nb" becomes "a", separator, "b", separator. Empty input gives an
     * empty builder, and the reader is closed when reading ends.
     */
    internal fun getContent(inputReader: Reader): StringBuilder {
        BufferedReader(inputReader).use { bufReader ->
            return StringBuilder().also { readContent ->
                var line = bufReader.readLine()
                while (line != null) {
                    readContent.append(line).append(System.getProperty("line.separator"))
                    line = bufReader.readLine()
                }
            }
        }
    }

    /**
     * A null view is skipped, and a failure to open or read the asset is only logged, so the page
     * stays shown without the script.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        if (view != null) {
            try {
                // The asset stream is closed only after the script text has been read and passed
                // to evaluateJavascript.
                assets.open(MD2HTML).also {
                    view.evaluateJavascript(
                        getContent(
                            InputStreamReader(
                                it,
                                Charsets.UTF_8
                            )
                        ).toString(), null
                    )
                }.close()
            } catch (e: IOException) {
                NowChatLog.e("OutputHtmlInlineControl: $e")
            }
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        // The callback's result decides whether it has handled the error; only unhandled errors
        // reach the default WebViewClient handling.
        val handled = nowChat.nowChatCallback.onReceivedWebViewErrorResponse(errorResponse)
        if (!handled) {
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun shouldInterceptRequest(view: WebView,
                                        request: WebResourceRequest): WebResourceResponse? {
        // The callback is told about every request but cannot replace the response, because the
        // default result is returned either way.
        nowChat.nowChatCallback.onWebViewInterceptRequest(request)
        return super.shouldInterceptRequest(view, request)
    }

    companion object {
        const val MD2HTML = "js/MD2HTML.js"
    }
}
