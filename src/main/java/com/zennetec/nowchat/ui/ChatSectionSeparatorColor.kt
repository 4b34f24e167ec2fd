/*
 * Maps a ThemeColorSupplier to its separator color, returning an empty string when that color is
 * null.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.helpers.ThemeColorSupplier

object ChatSectionSeparatorColor : Function1<ThemeColorSupplier, String> {
    /** Returns the separator color. */
    override fun invoke(colorInt: ThemeColorSupplier): String =
        colorInt.separatorColor.orEmpty()
}
