/*
 * Maps a ThemeColorSupplier to its primary color string, passable as a plain function value.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.helpers.ThemeColorSupplier

object ChatSectionPrimaryColor : Function1<ThemeColorSupplier, String> {
    /** Returns the primary color. */
    override fun invoke(colorInt: ThemeColorSupplier): String =
        colorInt.primary
}
