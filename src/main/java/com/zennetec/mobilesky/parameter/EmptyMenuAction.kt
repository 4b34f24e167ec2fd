package com.zennetec.mobilesky.parameter

import androidx.appcompat.widget.PopupMenu

/**
 * Popup menu action that does nothing.
 */
object EmptyMenuAction : (PopupMenu) -> Unit {
    /**
     * Used where a menu callback is required but nothing should happen.
     */
    override fun invoke(it: PopupMenu) {

    }

}
