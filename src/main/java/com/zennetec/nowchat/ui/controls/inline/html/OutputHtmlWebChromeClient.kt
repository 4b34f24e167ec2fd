package com.zennetec.nowchat.ui.controls.inline.html

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.WebView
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
        // Without a URL from the hit test there is nothing to open, so returning false declines
        // the new window.
        val url = view.hitTestResult.extra ?: return false
        linkLauncher.launch(view.context, Uri.parse(url))
        return true
    }
}
