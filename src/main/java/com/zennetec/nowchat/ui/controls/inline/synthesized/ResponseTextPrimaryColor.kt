/*
 * Maps a ThemeColorSupplier to its textPrimary color string, as a reusable function object.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.helpers.ThemeColorSupplier

private object ResponseTextPrimaryColor : (ThemeColorSupplier) -> String {
    override fun invoke(colorTheme: ThemeColorSupplier) = colorTheme.textPrimary
}
