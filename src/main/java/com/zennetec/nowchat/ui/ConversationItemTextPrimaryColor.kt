/*
 * Maps a ThemeColorSupplier to its primary text color string, passable as a plain function value.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.helpers.ThemeColorSupplier

object ConversationItemTextPrimaryColor : Function1<ThemeColorSupplier, String> {
    /** Returns the primary text color. */
    override fun invoke(colorInt: ThemeColorSupplier): String =
        colorInt.textPrimary
}
