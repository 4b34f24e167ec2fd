package com.zennetec.mobilesky.parameter

import androidx.appcompat.widget.PopupMenu
import app.databinding2.ParameterBinding

/**
 * Clears the selected state of the toolbar title.
 */
class DeselectMenuAction(val binding: ParameterBinding) :
    (PopupMenu) -> Unit {
    fun clearSelection(it: PopupMenu) {
        binding.title.isSelected = false
    }

    /**
     * Used as a popup menu callback; the menu argument is ignored and only the toolbar title loses
     * its selected state.
     */
    override fun invoke(it: PopupMenu) {
        clearSelection(it)
    }
}
