/*
 * Holds text as a formatted string resource, a literal string or nothing, and turns it into a
 * String through a Context or inside a composable. Both overloads return an empty string for
 * Empty.
 */
package com.zennetec.nowchat.providers

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class StringValue {
    class StringResource(val resId: Int, vararg val args: Any) : StringValue()
    data class DynamicString(val value: String) : StringValue()
    object Empty : StringValue()

    fun asString(context: Context?): String {
        return when (this) {
            is StringResource -> {
                // A resource cannot be resolved without a Context, so a null context gives an
                // empty string instead of failing.
                if (context != null) {
                    context.getString(resId, *args)
                } else {
                    ""
                }
            }
            is DynamicString -> value
            is Empty -> ""
        }
    }

    @Composable
    fun asString(): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> stringResource(id = resId, formatArgs = args)
            is Empty -> ""
        }
    }
}
