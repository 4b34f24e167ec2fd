/*
 * Maps a ThemeColorSupplier to its separator color, giving an empty string when that color is
 * null.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.helpers.ThemeColorSupplier

private object CarouselSeparatorColor : (ThemeColorSupplier) -> String {
    override fun invoke(color: ThemeColorSupplier) = color.separatorColor.orEmpty()
}
