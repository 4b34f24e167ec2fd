/*
 * Maps a ThemeColorSupplier to its alertInfoTwo color string, passable as a plain function value.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.helpers.ThemeColorSupplier

object ConversationItemAlertInfoTwoColor : Function1<ThemeColorSupplier, String> {
    /** Returns the alertInfoTwo color. */
    override fun invoke(colorInt: ThemeColorSupplier): String =
        colorInt.alertInfoTwo
}
