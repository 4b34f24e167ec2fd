package com.zennetec.nowchat.ui.controls.listpicker

import com.zennetec.nowchat.ui.models.Option

/**
 * Listener for handling clicks on options.
 */
interface OnOptionClickListener {
    /**
     * Called when an option is clicked.
     *
     * @param option The clicked [Option].
     */
    fun onOptionClick(option: Option<*>)
}
