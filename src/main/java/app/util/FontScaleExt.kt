package app.util

import android.content.Context

/**
 * Whether the user's font size setting is at the large end (130% or more of the default).
 */
fun Context.isLargeFontScale(): Boolean = resources.configuration.fontScale >= 1.3f
