/*
 * Maps a ThemeColorSupplier to its brand background color string, passable as a plain function
 * value.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.helpers.ThemeColorSupplier

object ChatSectionBrandBackgroundColor : Function1<ThemeColorSupplier, String> {
    /** Returns the brand background color. */
    override fun invoke(colorInt: ThemeColorSupplier): String =
        colorInt.brandBackground
}
