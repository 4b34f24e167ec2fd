package com.zennetec.nowchat.utilities

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span drawn in [color] without an underline.
 */
open class URLSpanNoUnderline(url: String, private val color: Int) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = color
    }
}
