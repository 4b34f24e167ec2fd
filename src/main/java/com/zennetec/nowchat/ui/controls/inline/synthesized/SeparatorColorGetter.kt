package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.helpers.ThemeColorSupplier

/**
 * Specifies how to get the separator color from [ThemeColorSupplier].
 */
object SeparatorColorGetter : (ThemeColorSupplier) -> String {
    /**
     * Returns the supplier's separatorColor string unchanged, read at the moment of each call.
     */
    override fun invoke(themeColorSupplier: ThemeColorSupplier): String {
        return themeColorSupplier.separatorColor.orEmpty()
    }
}
