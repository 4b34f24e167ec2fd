/*
 * Maps a ThemeColorSupplier to its alertInfoZero color string, passable as a plain function value.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.helpers.ThemeColorSupplier

object ConversationItemAlertInfoZeroColor : Function1<ThemeColorSupplier, String> {
    /** Returns the alertInfoZero color. */
    override fun invoke(colorInt: ThemeColorSupplier): String =
        colorInt.alertInfoZero
}
