/*
 * Maps a ThemeColorSupplier to its tertiary text color string, usable wherever a function is
 * expected.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.helpers.ThemeColorSupplier

object ChatScreenTertiaryTextColor : Function1<ThemeColorSupplier, String> {
    /** Returns the tertiary text color. */
    override fun invoke(colorInt: ThemeColorSupplier): String =
        colorInt.textTertiary
}
