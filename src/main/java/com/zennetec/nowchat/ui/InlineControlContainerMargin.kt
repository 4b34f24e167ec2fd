package com.zennetec.nowchat.ui

import android.view.ViewGroup
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding

/**
 * Turns the space above a chat item on or off; an item that sits flush against the one above it
 * turns it off.
 */
fun InlineControlContainerBinding.enableTopMargin(enable: Boolean) {
    val params = root.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = if (enable) root.resources.getDimensionPixelSize(R.dimen.inline_control_margin) else 0
    root.layoutParams = params
}
