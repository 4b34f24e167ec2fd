/*
 * Holds a top sheet template resource together with its distance and instruction text.
 */
package app.accessibility2

import androidx.annotation.StringRes

data class TopSheetContentDescription(
    @StringRes val topSheetContentDescriptionTemplate: Int,
    val distance: String,
    val instruction: String,
)
