/*
 * Exposes the theme supplier's primary color string as one shared, stateless single-argument
 * function object, with no per-call allocation.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.helpers.ThemeColorSupplier
import kotlin.jvm.internal.Lambda

/** Returns the card primary theme color. */
internal object CardPrimaryColor : Lambda<String>(1), (ThemeColorSupplier) -> String {
  override fun invoke(supplier: ThemeColorSupplier) = supplier.primary
}
