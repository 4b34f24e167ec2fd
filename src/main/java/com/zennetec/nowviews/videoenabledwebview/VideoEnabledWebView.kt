package com.zennetec.nowviews.videoenabledwebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView whose HTML5 videos can go full screen; [VideoEnabledWebChromeClient] moves the video
 * into the activity's full-screen layout and back.
 */
open class VideoEnabledWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    /** True while one of this view's videos is shown full screen. */
    var isVideoFullscreen: Boolean = false
        internal set
}
