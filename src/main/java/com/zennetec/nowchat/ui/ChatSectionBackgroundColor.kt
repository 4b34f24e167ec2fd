/*
 * Maps a ThemeColorSupplier to its primary background color string, passable as a plain function
 * value.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.helpers.ThemeColorSupplier

object ChatSectionBackgroundColor : Function1<ThemeColorSupplier, String> {
    /** Returns the primary background color. */
    override fun invoke(colorInt: ThemeColorSupplier): String =
        colorInt.backgroundPrimary
}
