/*
 * Returns the theme's separator color, with a null color turned into an empty string.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.helpers.ThemeColorSupplier

object ThemeSeparatorColor: (ThemeColorSupplier) -> String {
    override fun invoke(themeColorSupplier: ThemeColorSupplier): String {
        return themeColorSupplier.separatorColor.orEmpty()
    }
}
