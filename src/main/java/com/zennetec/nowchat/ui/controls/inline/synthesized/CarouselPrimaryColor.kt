/*
 * Maps a ThemeColorSupplier to its primary color string, as a reusable function object.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.helpers.ThemeColorSupplier

private object CarouselPrimaryColor : (ThemeColorSupplier) -> String {
    override fun invoke(color: ThemeColorSupplier) = color.primary
}
