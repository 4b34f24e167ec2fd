package com.zennetec.nowchat.ui.controls.inline.html

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebChromeClient

class OutputHtmlWebChromeClient(
    activity: ChatActivity,
    private val linkLauncher: LinkLauncher
  ): VideoEnabledWebChromeClient(
    activity,
    activity.findViewById(R.id.view_container),
    activity.findViewById(R.id.full_screen_video_layout),
    null,
    null
) {
    /**
     * Always returns a non-null poster, using a 1x1 bitmap when the parent supplies none.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        return super.getDefaultVideoPoster()
            ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
    }

    // Links that would open a new window are handed to the link launcher instead
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // The new window is given a throwaway WebView whose first navigation carries the
        // address actually requested; that address goes to the link launcher.
        val newWebView = WebView(view.context)
        newWebView.webViewClient = object : WebViewClient() {
            @Suppress("OverridingDeprecatedMember", "DEPRECATION")
            override fun shouldOverrideUrlLoading(target: WebView, url: String): Boolean {
                linkLauncher.launch(view.context, Uri.parse(url))
                view.post { target.destroy() }
                return true
            }
        }
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newWebView
        resultMsg.sendToTarget()
        return true
    }
}
