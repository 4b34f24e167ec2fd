/*
 * Picks the primary text color string from a theme supplier, as a shared singleton function with
 * no state of its own.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.helpers.ThemeColorSupplier
import kotlin.jvm.internal.Lambda

/** Returns the expandable description primary text color. */
internal object ExpandableDescriptionTextPrimary : Lambda<String>(1), (ThemeColorSupplier) -> String {
  override fun invoke(supplier: ThemeColorSupplier) = supplier.textPrimary
}
