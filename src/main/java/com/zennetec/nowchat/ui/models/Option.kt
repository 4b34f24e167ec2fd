package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

/**
 * One choice of a picker control: the text shown, the value sent back and whether it is selected.
 */
@JsonClass(generateAdapter = true)
data class Option<T>(
    val displayValue: String,
    val value: T,
    var selected: Boolean = false,
    val priority: Double? = null,
    var attachment: String? = null,
    val description: String? = null,
    val promoted: Boolean? = null,
) {
    fun toggle() {
        selected = !selected
    }
}
