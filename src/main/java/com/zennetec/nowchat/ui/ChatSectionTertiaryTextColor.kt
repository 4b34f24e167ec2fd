/*
 * Maps a ThemeColorSupplier to its tertiary text color string, passable as a plain function value.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.helpers.ThemeColorSupplier

object ChatSectionTertiaryTextColor : Function1<ThemeColorSupplier, String> {
    /** Returns the tertiary text color. */
    override fun invoke(colorInt: ThemeColorSupplier): String =
        colorInt.textTertiary
}
