/*
 * Maps a ThemeColorSupplier to its primary color string, usable wherever a function is expected.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.helpers.ThemeColorSupplier

object ChatScreenPrimaryColor : Function1<ThemeColorSupplier, String> {
    /** Returns the primary color. */
    override fun invoke(colorInt: ThemeColorSupplier): String =
        colorInt.primary
}
